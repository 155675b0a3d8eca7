/*
 * Screen that loads the activity_grid_detail layout and reads an event type id from the Bundle
 * passed to initData; its view and business hooks are empty.
 */
package prinenor.com.trafficlaw.ui.publishcase.activity;

import android.content.Context;
import android.os.Bundle;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

/**
 * 网格详情activity
 */

public class GridDetailActivity extends BaseActivity {

    public static final String KEY_CASE_EVENT_ID = "CASE_EVENT_ID";
    private int eventTypeId;

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Falls back to 0 when the key is missing; a null Bundle also leaves the field at its
            // default of 0.
            eventTypeId = savedInstanceState.getInt(KEY_CASE_EVENT_ID, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
