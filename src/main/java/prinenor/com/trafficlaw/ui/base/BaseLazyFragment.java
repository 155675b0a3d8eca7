/*
 * Defers a subclass's visible-only work until the fragment is both set up and shown, for hosts
 * that report visibility through setUserVisibleHint. doBusiness calls visibleToPerform at once if
 * the fragment is already visible and then sets isInit. From then on, setUserVisibleHint calls
 * visibleToPerform each time the fragment turns visible while isGetData stays false.
 */
package prinenor.com.trafficlaw.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 懒加载的fragment
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private static final String TAG = "BaseLazyFragment";
    protected boolean isInit = false;
    protected boolean isGetData = false;


    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }



    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void doBusiness(Context mContext) {
        if (this.getUserVisibleHint()) {
            visibleToPerform();

        }
        // Set after the visibility check, so a hint arriving before doBusiness runs never triggers
        // visibleToPerform.
        isInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint() && isInit && (!isGetData)) {
            visibleToPerform();
        }
    }
    /**
     * 当前fragment可见时执行
     */
    public abstract void visibleToPerform();

}
