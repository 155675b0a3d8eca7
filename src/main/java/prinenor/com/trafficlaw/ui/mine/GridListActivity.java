/*
 * Shows a screen with two grid rows under a title bar. It uses the layout from getLayoutId and
 * fields filled by ButterKnife, and taps on either row are routed to onViewClicked.
 */
package prinenor.com.trafficlaw.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

/**
 * 网格列表
 */

public class GridListActivity extends BaseActivity {

    /**
     * The title bar views are bound but not wired to clicks. Only the two rows further down are.
     */
    @BindView(R.id.title_back_iv)
    RelativeLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.grid_name_tv_1)
    TextView gridNameTv1;
    @BindView(R.id.grid_name_rl_1)
    RelativeLayout gridNameRl1;
    @BindView(R.id.grid_name_tv_2)
    TextView gridNameTv2;
    @BindView(R.id.grid_name_rl_2)
    RelativeLayout gridNameRl2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the lookups search the activity's window and
        // throw if a required id cannot be found there.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grid_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle intent) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Both row ids share this handler, and the switch on getId tells them apart. Any other id
     * passes through the switch with no effect.
     */
    @OnClick({R.id.grid_name_rl_1, R.id.grid_name_rl_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.grid_name_rl_1:
                break;
            case R.id.grid_name_rl_2:
                break;
        }
    }
}
