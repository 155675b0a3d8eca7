/*
 * Base for lazily loading statistic fragments: it creates a StatisticPresenter bound to this view
 * and the shared rxManager, and detaches it when the fragment's view is destroyed.
 */
package prinenor.com.trafficlaw.ui.statisticalReport;

import prinenor.com.trafficlaw.ui.base.BaseLazyFragment;

public abstract class BaseStatisticFg extends BaseLazyFragment  implements StatisticView{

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
