/*
 * Base for the app's fragments: onAttach stores the host activity and a data cache, onCreateView
 * inflates the layout once and reuses it later, binds views and calls initPresenter, and
 * onViewCreated then calls initData with the arguments, initView and doBusiness. The view is kept
 * across onDestroyView, so its state survives a trip through the back stack, while bindings are
 * dropped there and rxManager is cleared only in onDestroy. A tip dialog created on first use and
 * a startActivity helper match the activity base.
 */
package prinenor.com.trafficlaw.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import prinenor.com.trafficlaw.data.cache.DataCacheManager;

/**
 * Describe : 所有Fragment的基类
 * onCreateView：布局(只填充一次) -> 绑定控件 -> initPresenter；
 * onViewCreated：initData(参数) -> initView -> doBusiness
 */
public abstract class BaseFragment extends Fragment {
    protected View contentView;
    protected Activity mActivity;
    public RxManager rxManager = new RxManager();
    // 区域列表等数据的本地缓存
    protected DataCacheManager mDataCache;
    private TipLoadDialog tipLoadDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast without a check, so the fragment must be attached to an Activity or this throws
        // ClassCastException.
        mActivity = (Activity) context;
        mDataCache = new DataCacheManager(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates; later calls, after onDestroyView, get the same view back.
        if (contentView == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        } else if (contentView.getParent() != null) {
            // 复用的布局先从上一次的父容器移除
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Bound again on every onCreateView, because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, contentView);
        // Runs on every view creation, not once per fragment, since the reused-view path reaches
        // it too.
        initPresenter();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments returns null when no arguments were set, so initData has to accept null.
        initData(getArguments());
        initView(savedInstanceState, view);
        // The activity stored in onAttach is passed as the context.
        doBusiness(mActivity);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState, View view);

    public abstract void initData(Bundle bundle);

    public abstract void doBusiness(Context mContext);

    public void showDialog(@StringRes int resId, int type) {
        showDialog(getString(resId), type);
    }

    public void showDialog(String msg, int type) {
        if (tipLoadDialog == null) {
            // Built on the host activity, created on first use and reused afterwards.
            tipLoadDialog = new TipLoadDialog(mActivity);
        }
        tipLoadDialog.setMsgAndType(msg, type).show();
    }

    public void dismissDialog() {
        if (tipLoadDialog != null) {
            tipLoadDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog goes with the view, while contentView itself is kept for the next
        // onCreateView.
        dismissDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a later onDestroyView does not unbind a second time.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only when the fragment itself is destroyed, so rxManager stays live while the
        // fragment sits on the back stack without a view.
        rxManager.clear();
        super.onDestroy();
    }
}
