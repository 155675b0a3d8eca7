/*
 * Shows the vehicle install details for one request. A caller opens the screen through the static
 * starter with a title and a request entity. initData reads both back from a bundle under the same
 * keys. initView then shows the title and places a detail fragment, built from the entity, in the
 * container. The left title text acts as the back button.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.vehicle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.model.requestEntity.VehicleInstallReqEntity;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.vehicle.fragment.VehicleInstallDetailFg;
import prinenor.com.trafficlaw.utils.ActivityUtils;

/**
 * 车辆统计分析界面
 */
public class VehicleInstallDetailActivity extends BaseActivity {


    /**
     * These keys are used both when the starter writes the extras and when initData reads the
     * bundle, so they must stay in step.
     */
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_REQ_ENTITY = "REQ_ENTITY";


    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;

    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.container)
    FrameLayout container;

    private String title;
    private VehicleInstallReqEntity reqEntity;

    private VehicleInstallDetailFg vehicleInstallDetailFg;

    /**
     * Puts the title and the entity into the intent extras under the shared keys, which is why the
     * entity must be Serializable. Passing null options starts the activity without a custom
     * transition.
     */
    public static void startVehicleInstallImgActivity(Activity activity, String title, VehicleInstallReqEntity reqEntity) {
        Intent intent = new Intent(activity, VehicleInstallDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString(KEY_TITLE, title);
        mBundle.putSerializable(KEY_REQ_ENTITY, reqEntity);
        intent.putExtras(mBundle);
        ActivityCompat.startActivity(activity, intent, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With a null bundle, both fields stay null. A missing title key falls back to an empty
        // string.
        if (savedInstanceState != null) {
            reqEntity = (VehicleInstallReqEntity) savedInstanceState.getSerializable(KEY_REQ_ENTITY);
            title = savedInstanceState.getString(KEY_TITLE, "");

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_install_img;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        titleCenterText.setText(title);
        separateLine.setVisibility(View.VISIBLE);
        // Creates the fragment only once, so a second call to initView reuses the same instance
        // instead of building a new one.
        if (vehicleInstallDetailFg == null) {
            vehicleInstallDetailFg = VehicleInstallDetailFg.newInstance(reqEntity);
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), vehicleInstallDetailFg, R.id.container);

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Tapping the left title text closes this screen.
     */
    @OnClick({R.id.title_left_text})
    public void onViewClicked() {
        finish();
    }
}
