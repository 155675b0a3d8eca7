/*
 * Binds the activity's annotated view fields to views found in a source view, in the ButterKnife
 * manner. The constructor looks up each id and assigns the result to the target's package-visible
 * field, and a required view that is missing or of the wrong type fails the binding. unbind nulls
 * every field and the stored target, which marks the binding as cleared.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class CarTransferCountListActivity_ViewBinding<T extends CarTransferCountListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CarTransferCountListActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The quoted field description goes into the exception message if this id is absent from
        // source or the view is not a TextView.
        target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'",
                TextView.class);
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'",
                FrameLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'",
                TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'",
                TextView.class);
        target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'",
                ImageView.class);
        // Typed as a plain View, so no cast is needed.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.titleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'titleRoot'",
                RelativeLayout.class);
        target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'",
                RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftText = null;
        target.leftImg = null;
        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightText = null;
        target.rightImage = null;
        target.separateLine = null;
        target.titleRoot = null;
        target.historyList = null;

        // Clearing the target releases the activity and makes later unbind calls fail the check
        // above.
        this.target = null;
    }
}
