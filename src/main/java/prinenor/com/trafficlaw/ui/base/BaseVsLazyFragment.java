/*
 * Loads a fragment's real layout lazily. onCreateView inflates a base layout whose ViewStub points
 * at the subclass's layout, and that stub is inflated only when the fragment is first visible.
 * doBusiness and setUserVisibleHint share isInit, isGetData and mHasInflated to decide whether to
 * inflate, bind ButterKnife to the inflated view and call visibleToPerform. onDestroyView releases
 * the binding and onDetach clears mHasInflated.
 */
package prinenor.com.trafficlaw.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import prinenor.com.trafficlaw.R;

/**
 * 懒加载的fragment
 * 通过ViewStub进行加载
 */
public abstract class  BaseVsLazyFragment extends BaseFragment {
    private static final String TAG = "BaseLazyFragment";
    protected boolean isInit = false;
    protected boolean isGetData = false;
    protected ViewStub mViewStub;

    private Unbinder bind;

    /**
     * 设置填充到ViewStub中的布局，实现这个方法
     *
     * @return
     */
    @LayoutRes
    protected abstract int getViewStubLayoutResource();

    /**
     * 是否创建过视图
     */
    private boolean mHasInflated = false;
    /**
     * Root returned by the stub's inflate. It is kept for rebinding because a ViewStub can be
     * inflated only once.
     */
    private View inflatedView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A contentView kept from an earlier call is returned unchanged, so the stub lookup and
        // its layout resource are set only on the first call.
        if (null == contentView) {
            // 避免重复onCreateView
            contentView = inflater.inflate(R.layout.fg_base_vs, container, false);
            mViewStub = (ViewStub) contentView.findViewById(R.id.fragmentViewStub);
            // 设置ViewStub要填充的布局
            mViewStub.setLayoutResource(getViewStubLayoutResource());
        }

        // 创建Presenter
        initPresenter();
        return contentView;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
        if (this.getUserVisibleHint()) {
            if (!mHasInflated) {
                // The mHasInflated guard keeps a second inflate from hitting a stub that has
                // already replaced itself.
                inflatedView = mViewStub.inflate();
            }
            bind = ButterKnife.bind(this, inflatedView);
            visibleToPerform();
            mHasInflated = true;
        } else if (mHasInflated) {
            bind = ButterKnife.bind(this, inflatedView);
        }
        isInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first time the fragment turns visible after doBusiness, with the stub not yet
        // inflated, the stub is inflated and bound before visibleToPerform.
        if (this.getUserVisibleHint() && isInit && (!isGetData) && mViewStub != null && !mHasInflated) {
            inflatedView = mViewStub.inflate();
            bind = ButterKnife.bind(this, inflatedView);
            visibleToPerform();
            mHasInflated = true;
        } else if (this.getUserVisibleHint() && isInit && (!isGetData) && mViewStub != null && mHasInflated) {
            visibleToPerform();
            mHasInflated = true;
        }

    }

    /**
     * 当前fragment可见时执行
     */
    public abstract void visibleToPerform();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind stays null if the stub was never inflated, because every assignment follows an
        // inflate or needs mHasInflated.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset so that, after the next attach, doBusiness or setUserVisibleHint inflates the stub
        // again.
        mHasInflated=false;
    }
}
