/*
 * Binds GridListActivity's eight annotated fields to views found under a source view and attaches
 * click handling to its two grid rows. The constructor fills the fields in order and keeps the two
 * row views for later. unbind uses those kept views to remove the listeners, nulls the fields and
 * drops the target. Calling unbind a second time throws IllegalStateException.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class GridListActivity_ViewBinding<T extends GridListActivity> implements Unbinder {
    protected T target;

    private View view2131755415;
    private View view2131755417;

    /**
     * Lookups throw on a missing id or the wrong widget type, leaving any earlier fields already
     * set on the target.
     */
    @UiThread
    public GridListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.gridNameTv1 = Utils.findRequiredViewAsType(source, R.id.grid_name_tv_1, "field 'gridNameTv1'", TextView.class);
        View view;
        // The row's RelativeLayout is kept in this class as well as on the target, so unbind can
        // still reach it after the target's field has been nulled.
        view = Utils.findRequiredView(source, R.id.grid_name_rl_1, "field 'gridNameRl1' and method 'onViewClicked'");
        target.gridNameRl1 = Utils.castView(view, R.id.grid_name_rl_1, "field 'gridNameRl1'", RelativeLayout.class);
        view2131755415 = view;
        // Repeated taps made before the debounce resets reach onViewClicked only once. The handler
        // tells the two rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gridNameTv2 = Utils.findRequiredViewAsType(source, R.id.grid_name_tv_2, "field 'gridNameTv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.grid_name_rl_2, "field 'gridNameRl2' and method 'onViewClicked'");
        target.gridNameRl2 = Utils.castView(view, R.id.grid_name_rl_2, "field 'gridNameRl2'", RelativeLayout.class);
        view2131755417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the fields before clearing the listeners and clears target last. A null target
     * therefore marks the bindings as gone, and a repeated call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.titleRightIv = null;
        target.gridNameTv1 = null;
        target.gridNameRl1 = null;
        target.gridNameTv2 = null;
        target.gridNameRl2 = null;

        view2131755415.setOnClickListener(null);
        view2131755415 = null;
        view2131755417.setOnClickListener(null);
        view2131755417 = null;

        this.target = null;
    }
}
