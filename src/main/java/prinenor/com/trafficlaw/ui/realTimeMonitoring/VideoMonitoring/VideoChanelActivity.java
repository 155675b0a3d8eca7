/*
 * Shows the vehicle number as the title and makes one tappable entry visible per video channel the
 * vehicle reports, from one to four. initData reads the device number, channel count and vehicle
 * number from the launching bundle, which VideoMonitoringVehicleListActivity fills under the same
 * keys, and initView then uses them. Tapping a channel starts PlayVideoActivity with the device
 * and vehicle numbers, the chosen channel as a string, and the access name and id read from
 * BaseApplication.mPref. Tapping the title's left text closes the screen.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

//视频通道选择界面
public class VideoChanelActivity extends BaseActivity {


    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.chanel_1)
    TextView chanel1;
    @BindView(R.id.chanel_2)
    TextView chanel2;
    @BindView(R.id.chanel_3)
    TextView chanel3;
    @BindView(R.id.chanel_4)
    TextView chanel4;
    /**
     * These three fields are filled in initData. When the bundle lacks a key, the default applies:
     * "" for the two strings and 0 for the count. When the bundle itself is null, all three keep
     * their Java defaults of null, 0 and null.
     */
    private String mDeviceNumber;
    private int mChanelCount;
    private String mVehicleNumber;

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            mDeviceNumber = bundle.getString("monitoring_device_number","");
            mChanelCount = bundle.getInt("monitoring_chanel_count",0);
            mVehicleNumber = bundle.getString("monitoring_vehicle_number","");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chanel;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleCenterText.setText(mVehicleNumber);
        // Each count shows the channels from 1 up to that count. For 3, chanel1 to chanel3 become
        // visible and chanel4 is left as the layout has it. Any other count, such as the default 0
        // or a value above 4, changes none of the four.
        if (mChanelCount == 1) {
            chanel1.setVisibility(View.VISIBLE);
        } else if (mChanelCount == 2) {
            chanel1.setVisibility(View.VISIBLE);
            chanel2.setVisibility(View.VISIBLE);
        } else if (mChanelCount == 3) {
            chanel1.setVisibility(View.VISIBLE);
            chanel2.setVisibility(View.VISIBLE);
            chanel3.setVisibility(View.VISIBLE);
        } else if (mChanelCount == 4) {
            chanel1.setVisibility(View.VISIBLE);
            chanel2.setVisibility(View.VISIBLE);
            chanel3.setVisibility(View.VISIBLE);
            chanel4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding resolves the @BindView fields and the @OnClick handler for this activity through
        // VideoChanelActivity_ViewBinding. The view fields stay null until it runs.
        ButterKnife.bind(this);
    }

    /**
     * All five ids route here, and the switch picks the action by the clicked view's id. The four
     * channel cases build the same bundle apart from the channel value, which is passed as the
     * text "1" to "4" and not as an int.
     */
    @OnClick({R.id.title_left_text, R.id.chanel_1, R.id.chanel_2, R.id.chanel_3, R.id.chanel_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.chanel_1:
                Bundle bundle = new Bundle();
                // The name and id are read from preferences at click time, so they reflect
                // whatever is stored then. They default to "" and 0 when absent.
                bundle.putString("monitoring_name",BaseApplication.mPref.get("access_name",""));
                bundle.putInt("monitoring_id",BaseApplication.mPref.getInt("id",0));
                bundle.putString("monitoring_device_number",mDeviceNumber);
                bundle.putString("monitoring_vehicle_number",mVehicleNumber);
                bundle.putString("monitoring_chanel_number","1");
                startActivity(PlayVideoActivity.class, bundle);
                break;
            case R.id.chanel_2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("monitoring_name",BaseApplication.mPref.get("access_name",""));
                bundle2.putInt("monitoring_id",BaseApplication.mPref.getInt("id",0));
                bundle2.putString("monitoring_vehicle_number",mVehicleNumber);
                bundle2.putString("monitoring_device_number",mDeviceNumber);
                bundle2.putString("monitoring_chanel_number","2");
                startActivity(PlayVideoActivity.class, bundle2);
                break;
            case R.id.chanel_3:
                Bundle bundle3 = new Bundle();
                bundle3.putString("monitoring_name",BaseApplication.mPref.get("access_name",""));
                bundle3.putInt("monitoring_id",BaseApplication.mPref.getInt("id",0));
                bundle3.putString("monitoring_vehicle_number",mVehicleNumber);
                bundle3.putString("monitoring_device_number",mDeviceNumber);
                bundle3.putString("monitoring_chanel_number","3");
                startActivity(PlayVideoActivity.class, bundle3);
                break;
            case R.id.chanel_4:
                Bundle bundle4 = new Bundle();
                bundle4.putString("monitoring_name",BaseApplication.mPref.get("access_name",""));
                bundle4.putInt("monitoring_id",BaseApplication.mPref.getInt("id",0));
                bundle4.putString("monitoring_vehicle_number",mVehicleNumber);
                bundle4.putString("monitoring_device_number",mDeviceNumber);
                bundle4.putString("monitoring_chanel_number","4");
                startActivity(PlayVideoActivity.class, bundle4);
                break;
        }
    }
}
