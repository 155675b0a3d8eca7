package prinenor.com.trafficlaw.ui.checkEnterprise.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 1 views of AllFragment by id. Written by hand in the form of ButterKnife 8.5 bindings:
 * ButterKnife.bind finds this class by the name AllFragment_ViewBinding and calls its (target,
 * View) constructor. A missing id or a view of another type throws IllegalStateException.
 */
public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AllFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycler_view, "field 'allRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allRecyclerView = null;

        this.target = null;
    }
}
