/*
 * Binds nine views of MineActivity into its fields and gives six views click listeners that all
 * call target.onViewClicked with the tapped view. Five of the clickable views are also stored in
 * target fields, while center_tv is bound for clicks only and is reachable just through this
 * class's private field. The constructor runs the lookups in the order written, so an exception
 * partway through leaves the earlier fields and listeners in place. unbind nulls the nine target
 * fields, takes the listeners off the six saved views and clears the target, and a second call
 * throws.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.widget.CircleImageView;

/**
 * Binds the 9 views of MineActivity by id and sends taps on 6 views to its click method. Written
 * by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by the name
 * MineActivity_ViewBinding and calls its (target, View) constructor. A missing id or a view of
 * another type throws IllegalStateException.
 */
public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the six private view fields exists only so unbind can detach the listener set on
     * that view.
     */
    private View titleBackIvView;

    private View personalInfoView;

    private View userFedBackView;

    private View contactServiceView;

    private View settingView;

    private View centerTvView;

    @UiThread
    public MineActivity_ViewBinding(T target) {
        // Searches from the decor view, so the content view must be set before binding or the
        // required ids are absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // title_back_iv is cast to ImageView here, while MessageDetailActivity's binding expects a
        // RelativeLayout for the same id; each check applies only to its own activity's layout.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onViewClicked'");
        target.titleBackIv = Utils.castView(view, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
        titleBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this activity goes to this one handler, which must
                // branch on p0's id.
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups with no listener; a missing account_tv throws after the back button
        // already has its listener.
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
        target.trueNameTv = Utils.findRequiredViewAsType(source, R.id.true_name_tv, "field 'trueNameTv'", TextView.class);
        target.userTagTv = Utils.findRequiredViewAsType(source, R.id.user_tag_tv, "field 'userTagTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_info, "field 'personalInfo' and method 'onViewClicked'");
        target.personalInfo = Utils.castView(view, R.id.personal_info, "field 'personalInfo'", LinearLayout.class);
        personalInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_fed_back, "field 'userFedBack' and method 'onViewClicked'");
        target.userFedBack = Utils.castView(view, R.id.user_fed_back, "field 'userFedBack'", LinearLayout.class);
        userFedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_service, "field 'contactService' and method 'onViewClicked'");
        target.contactService = Utils.castView(view, R.id.contact_service, "field 'contactService'", LinearLayout.class);
        contactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
        target.setting = Utils.castView(view, R.id.setting, "field 'setting'", LinearLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A project view type, bound as a field only, with no click handling set here.
        target.circleImageview = Utils.findRequiredViewAsType(source, R.id.circle_imageview, "field 'circleImageview'", CircleImageView.class);
        // Bound by method only: no target field exists for center_tv, so centerTvView is the one
        // reference unbind can use to clear its listener.
        view = Utils.findRequiredView(source, R.id.center_tv, "method 'onViewClicked'");
        centerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws when unbind has already run, because the target was cleared at the end of that
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBackIv = null;
        target.accountTv = null;
        target.trueNameTv = null;
        target.userTagTv = null;
        target.personalInfo = null;
        target.userFedBack = null;
        target.contactService = null;
        target.setting = null;
        // The nine target fields are nulled first; the six listeners are removed in the block
        // below.
        target.circleImageview = null;

        // The listeners hold the target, so they are taken off the views too.
        titleBackIvView.setOnClickListener(null);
        titleBackIvView = null;
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
        userFedBackView.setOnClickListener(null);
        userFedBackView = null;
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        centerTvView.setOnClickListener(null);
        // After this line no reference from this binding to any listener view remains.
        centerTvView = null;

        // Cleared last so that any later unbind call fails at the null check rather than acting on
        // the views again.
        this.target = null;
    }
}
