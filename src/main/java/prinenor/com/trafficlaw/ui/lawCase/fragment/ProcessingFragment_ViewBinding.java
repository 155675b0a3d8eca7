package prinenor.com.trafficlaw.ui.lawCase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 4 views of ProcessingFragment by id and sends taps on 1 views to its click method.
 * Written by hand in the form of ButterKnife 8.5 bindings: ButterKnife.bind finds this class by
 * the name ProcessingFragment_ViewBinding and calls its (target, View) constructor. A missing id
 * or a view of another type throws IllegalStateException.
 */
public class ProcessingFragment_ViewBinding<T extends ProcessingFragment> implements Unbinder {
    protected T target;

    private View searchVoiceBtnView;

    @UiThread
    public ProcessingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.search_voice_btn, "field 'searchVoiceBtn' and method 'onViewClicked'");
        target.searchVoiceBtn = Utils.castView(view, R.id.search_voice_btn, "field 'searchVoiceBtn'", ImageView.class);
        searchVoiceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.swipeRefresh = null;
        target.searchVoiceBtn = null;
        target.searchBtn = null;

        // The listeners hold the target, so they are taken off the views too.
        searchVoiceBtnView.setOnClickListener(null);
        searchVoiceBtnView = null;

        this.target = null;
    }
}
