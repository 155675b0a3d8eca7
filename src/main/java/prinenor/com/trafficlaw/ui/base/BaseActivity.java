/*
 * Base for the app's activities: onCreate stores the context, creates the data cache, sets the
 * layout and status bar colour and binds views, then calls initPresenter, initData with the launch
 * extras, initMap, initView and doBusiness in that fixed order. It also offers a tip dialog
 * created on first use and startActivity shortcuts that take a class and an optional bundle.
 * onDestroy dismisses the dialog, calls rxManager.clear() and unbinds the views before the
 * superclass teardown.
 */
package prinenor.com.trafficlaw.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.prinenor.commonlibrary.utils.StatusBarUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import butterknife.ButterKnife;
import prinenor.com.trafficlaw.data.cache.DataCacheManager;
import butterknife.Unbinder;
import prinenor.com.trafficlaw.R;

/**
 * Describe : 所有页面的基类
 * 依次：布局 -> 绑定控件 -> initPresenter -> initData(启动参数) -> initMap -> initView -> doBusiness
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Context mContext;
    public RxManager rxManager = new RxManager();
    protected TipLoadDialog tipLoadDialog;
    // 区域列表等数据的本地缓存
    protected DataCacheManager mDataCache;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created before the layout, so every init hook below can use the cache.
        mDataCache = new DataCacheManager(this);
        setContentView(getLayoutId());
        setStatusBar();
        // Binding has to follow setContentView so the annotated views exist; every hook after this
        // line can use them.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        // getExtras returns null when the activity was started without extras, for example through
        // startActivity(cls), so initData has to accept null.
        initData(getIntent().getExtras());
        // Only initMap receives the saved state; the other hooks do not get it.
        initMap(savedInstanceState);
        initView();
        doBusiness(this);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    public abstract void initData(Bundle bundle);

    public abstract void initView();

    public abstract void doBusiness(Context mContext);

    /**
     * 有地图的页面在这里把 savedInstanceState 交给 MapView
     */
    protected void initMap(Bundle savedInstanceState) {
    }

    /**
     * 状态栏颜色，子类可覆盖
     */
    public void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
    }

    public void showDialog(@StringRes int resId, int type) {
        showDialog(getString(resId), type);
    }

    /**
     * @param type TipLoadDialog 的状态：1 加载中，2 失败，3 信息，4 成功
     */
    public void showDialog(String msg, int type) {
        // One dialog per activity, created on first use and reused for every later message.
        if (tipLoadDialog == null) {
            tipLoadDialog = new TipLoadDialog(this);
        }
        tipLoadDialog.setMsgAndType(msg, type).show();
    }

    public void dismissDialog() {
        if (tipLoadDialog != null) {
            tipLoadDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle adds no extras, so a BaseActivity target receives null in initData.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so a dialog still showing does not outlive the activity's window.
        dismissDialog();
        rxManager.clear();
        // Null only when onCreate did not reach the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
