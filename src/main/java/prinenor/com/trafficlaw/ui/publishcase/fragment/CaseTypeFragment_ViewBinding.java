package prinenor.com.trafficlaw.ui.publishcase.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

/**
 * Binds the 1 views of CaseTypeFragment by id. Written by hand in the form of ButterKnife 8.5
 * bindings: ButterKnife.bind finds this class by the name CaseTypeFragment_ViewBinding and calls
 * its (target, View) constructor. A missing id or a view of another type throws
 * IllegalStateException.
 */
public class CaseTypeFragment_ViewBinding<T extends CaseTypeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CaseTypeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
