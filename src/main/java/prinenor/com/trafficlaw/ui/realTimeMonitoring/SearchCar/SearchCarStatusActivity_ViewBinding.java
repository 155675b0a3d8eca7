/*
 * Binds the views of the search-car status screen to the fields of a SearchCarStatusActivity and
 * routes clicks on nine of them to the activity's onViewClicked. The constructor finds each view
 * in the source view, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps the view in a private field so that unbind can detach the listener later.
 * unbind must be called at most once: it clears every bound field, removes every listener it added
 * and then drops the target, so a second call throws.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class SearchCarStatusActivity_ViewBinding<T extends SearchCarStatusActivity> implements Unbinder {
    /**
     * The bound activity; it stays non-null from construction until unbind, and unbind uses a null
     * value here to detect a repeated call.
     */
    protected T target;

    /**
     * Each of these private fields holds one clickable view taken from the layout, kept only so
     * unbind can reach the same view and remove its click listener after the target's own field
     * has been nulled.
     */
    private View view2131755056;

    private View view2131755649;

    private View view2131755650;

    private View view2131755651;

    private View view2131755652;

    private View view2131755653;

    private View view2131755698;

    private View view2131756137;

    private View view2131755061;

    /**
     * Must run on the UI thread. Every lookup is a required one, so the layout passed as source
     * must contain every listed id with a view of the expected type, or binding fails before the
     * activity can use any field.
     */
    @UiThread
    public SearchCarStatusActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        View view;
        // Clickable views follow a four-step pattern: find the view, cast it into the target
        // field, remember it in a private field, then attach a click listener; the same local
        // variable is reused for each one.
        view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
        target.all = Utils.castView(view, R.id.all, "field 'all'", Button.class);
        view2131755056 = view;
        // The debouncing listener filters out rapid repeat clicks, so one tap cannot fire
        // onViewClicked several times in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine clickable views (the six status buttons, both title texts and the
                // normal button) call the same onViewClicked, so the activity must tell them apart
                // by the view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unsealed, "field 'unsealed' and method 'onViewClicked'");
        target.unsealed = Utils.castView(view, R.id.unsealed, "field 'unsealed'", Button.class);
        view2131755649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.overspeed, "field 'overspeed' and method 'onViewClicked'");
        target.overspeed = Utils.castView(view, R.id.overspeed, "field 'overspeed'", Button.class);
        view2131755650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.overload, "field 'overload' and method 'onViewClicked'");
        target.overload = Utils.castView(view, R.id.overload, "field 'overload'", Button.class);
        view2131755651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_fail, "field 'locationFail' and method 'onViewClicked'");
        target.locationFail = Utils.castView(view, R.id.location_fail, "field 'locationFail'", Button.class);
        view2131755652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.comloss, "field 'comloss' and method 'onViewClicked'");
        target.comloss = Utils.castView(view, R.id.comloss, "field 'comloss'", Button.class);
        view2131755653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        view2131755698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views from here to the status layout are bound as fields only, with no listener, so
        // unbind only has to null them.
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
        target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        view2131756137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
        // The separator is bound as a plain View with no cast, so any view type with this id is
        // accepted.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'", RelativeLayout.class);
        target.areaImg = Utils.findRequiredViewAsType(source, R.id.area_img, "field 'areaImg'", ImageView.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", LinearLayout.class);
        target.companyImg = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'companyImg'", ImageView.class);
        target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyText'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", LinearLayout.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", LinearLayout.class);
        // The normal status button is bound last, after the title bar and the area and company
        // filters, but it is wired exactly like the other status buttons.
        view = Utils.findRequiredView(source, R.id.normal, "field 'normal' and method 'onViewClicked'");
        target.normal = Utils.castView(view, R.id.normal, "field 'normal'", Button.class);
        view2131755061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation, because it is the only place
     * the listeners added in the constructor are removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice is an error rather than a no-op: after the first call the target is null
        // and this check throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields lets the views be released even if the activity object
        // itself is still referenced elsewhere.
        target.statusImg = null;
        target.statusText = null;
        target.all = null;
        target.unsealed = null;
        target.overspeed = null;
        target.overload = null;
        target.locationFail = null;
        target.comloss = null;
        target.titleLeftText = null;
        target.leftImg = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.rightImage = null;
        target.separateLine = null;
        target.titleRoot = null;
        target.areaImg = null;
        target.areaText = null;
        target.area = null;
        target.companyImg = null;
        target.companyText = null;
        target.company = null;
        target.status = null;
        target.normal = null;

        // Listeners are removed through the private fields, not the target's fields, because the
        // target's fields were nulled just above.
        view2131755056.setOnClickListener(null);
        view2131755056 = null;
        view2131755649.setOnClickListener(null);
        view2131755649 = null;
        view2131755650.setOnClickListener(null);
        view2131755650 = null;
        view2131755651.setOnClickListener(null);
        view2131755651 = null;
        view2131755652.setOnClickListener(null);
        view2131755652 = null;
        view2131755653.setOnClickListener(null);
        view2131755653 = null;
        view2131755698.setOnClickListener(null);
        view2131755698 = null;
        view2131756137.setOnClickListener(null);
        view2131756137 = null;
        view2131755061.setOnClickListener(null);
        view2131755061 = null;

        // The target is cleared last, which turns any further unbind call into the exception
        // above.
        this.target = null;
    }
}
