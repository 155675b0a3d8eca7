/*
 * Finds eight header and content views for MessageDetailActivity and stores them in its fields,
 * then binds four image views that are both stored in fields and given click listeners. Each image
 * listener calls target.onViewClicked with the tapped image, so one handler serves all four and
 * must branch on the view id. Lookups run in the order written, so if a later id is missing, the
 * fields set before it stay assigned and the exception leaves the binding half done. unbind clears
 * the fields, detaches the four listeners and then drops the target, so it can run once only.
 */
package prinenor.com.trafficlaw.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 12 views of MessageDetailActivity by id and sends taps on 4 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name MessageDetailActivity_ViewBinding and calls its (target, View) constructor. A missing
 * id or a view of another type throws IllegalStateException.
 */
public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the first image view so that unbind can remove its listener; the other three image
     * fields serve the same purpose.
     */
    private View img1View;

    private View img2View;

    private View img3View;

    private View img4View;

    @UiThread
    public MessageDetailActivity_ViewBinding(T target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title_back_iv id is checked against RelativeLayout here, so this activity's layout
        // must declare it as that type or the lookup fails.
        target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", RelativeLayout.class);
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.firstRow = Utils.findRequiredViewAsType(source, R.id.first_row, "field 'firstRow'", LinearLayout.class);
        target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
        // One lookup serves both the field and the click binding: the view is found once as a
        // plain View, then cast for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
        // Fails if img_1 is not an ImageView, and in that case no listener is set on it.
        target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
        img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four image listeners call this same method, so the handler receives p0 to
                // see which image was tapped.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
        target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
        img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onViewClicked'");
        target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
        img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onViewClicked'");
        target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
        img4View = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBackIv = null;
        target.titleCenterText = null;
        target.titleRightIv = null;
        target.titleRightText = null;
        target.time = null;
        target.title = null;
        target.firstRow = null;
        target.messageContentTv = null;
        // Only the target's field is cleared here; the listener on the same view is removed below
        // through img1View.
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;

        // The listeners hold the target, so they are taken off the views too.
        img1View.setOnClickListener(null);
        img1View = null;
        img2View.setOnClickListener(null);
        img2View = null;
        img3View.setOnClickListener(null);
        img3View = null;
        img4View.setOnClickListener(null);
        img4View = null;

        // Set to null after everything else, so a second unbind call throws at the null check
        // instead of repeating the work.
        this.target = null;
    }
}
