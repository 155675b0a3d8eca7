/*
 * Same presenter wiring as the plain statistic fragment base, but over BaseVsLazyFragment:
 * initPresenter makes the StatisticPresenter with rxManager, and onDestroyView detaches it if it
 * was created.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import prinenor.com.trafficlaw.ui.base.BaseVsLazyFragment;

public abstract class BaseStatisticVpFg extends BaseVsLazyFragment implements StatisticView{

    protected StatisticPresenter mPresenter;
    protected String appKey = "wh_ztc";

    @Override
    protected void initPresenter() {
        mPresenter = new StatisticPresenter<>(this, rxManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachV();
        }
    }
}
