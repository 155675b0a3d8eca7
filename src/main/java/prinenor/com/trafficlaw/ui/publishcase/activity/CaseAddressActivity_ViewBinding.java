/*
 * Connects CaseAddressActivity's views to its fields: ten lookups, of which the left and right
 * title texts and the voice search image also forward taps to onViewClicked. Each tappable view is
 * kept in a private field as well, because unbind nulls the target's fields before it detaches the
 * listeners through those kept views. After unbind the target reference is dropped, and a second
 * call throws.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 10 views of CaseAddressActivity by id and sends taps on 3 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name CaseAddressActivity_ViewBinding and calls its (target, View) constructor. A missing id
 * or a view of another type throws IllegalStateException.
 */
public class CaseAddressActivity_ViewBinding<T extends CaseAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the three click listeners after the target's fields are
     * cleared.
     */
    private View titleLeftTextView;

    private View titleRightTextView;

    private View voiceSearchImgView;

    @UiThread
    public CaseAddressActivity_ViewBinding(T target) {
        // Looks up ids in the activity's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        titleLeftTextView = view;
        // Taps are debounced and passed with the tapped view, so onViewClicked must tell the three
        // sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'titleCenterText'", TextView.class);
        // separateLine is taken with findRequiredView and no cast, so any View type at
        // separate_line is accepted.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
        target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        titleRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_search_img, "field 'voiceSearchImg' and method 'onViewClicked'");
        target.voiceSearchImg = Utils.castView(view, R.id.voice_search_img, "field 'voiceSearchImg'", ImageView.class);
        voiceSearchImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The AMap MapView is only stored on the target here; nothing in this class drives its
        // lifecycle.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        target.poiRv = Utils.findRequiredViewAsType(source, R.id.poi_rv, "field 'poiRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching the nulled kept
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftText = null;
        target.titleCenterText = null;
        target.separateLine = null;
        target.titleRightText = null;
        target.voiceSearchImg = null;
        target.searchEt = null;
        target.errorTv = null;
        target.recyclerView = null;
        target.map = null;
        target.poiRv = null;

        // The listeners hold the target, so they are taken off the views too.
        titleLeftTextView.setOnClickListener(null);
        titleLeftTextView = null;
        titleRightTextView.setOnClickListener(null);
        titleRightTextView = null;
        voiceSearchImgView.setOnClickListener(null);
        voiceSearchImgView = null;

        // Cleared last so that a later unbind hits the check at the top.
        this.target = null;
    }
}
