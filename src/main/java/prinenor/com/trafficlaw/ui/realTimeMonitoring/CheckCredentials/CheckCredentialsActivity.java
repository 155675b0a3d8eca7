/*
 * Scans a QR code as soon as the screen is set up, queries the server with the decoded text, and
 * fills a read-only form with the first record returned. initView starts CaptureActivity for a
 * result. onActivityResult checks the request code and the extras, then either calls
 * getCredentialsData with the scanned string or closes the screen. getCredentialsData maps the
 * reply through HttpResultFunc to a list of CheckCredentialsResEntity.DataBean, schedules it with
 * RxSchedulers.io_main(), and writes the text fields in onNext. The title bar's left text and back
 * area both just finish the activity.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.CheckCredentials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.ApiService;
import prinenor.com.trafficlaw.data.network.Retrofits;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.data.network.rx.HttpResultFunc;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.base.RxSchedulers;

import java.util.List;

public class CheckCredentialsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.transport_enterprise)
    TextView transportEnterprise;
    @BindView(R.id.tv_transport_enterprise)
    TextView tvTransportEnterprise;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.disposal_point)
    TextView disposalPoint;
    @BindView(R.id.tv_disposal_point)
    TextView tvDisposalPoint;
    @BindView(R.id.driver)
    TextView driver;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.validity)
    TextView validity;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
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
    /**
     * Tags the scan request; onActivityResult acts only on replies carrying this same value.
     */
    private int REQUEST_CODE = 1;
    /**
     * Holds the most recent scanned text that was sent to the server.
     */
    private String result;

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_credentials;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // The left text starts hidden in the title bar's layout and is shown here; like the back
        // area, a tap on it only finishes the activity.
        titleLeftText.setVisibility(View.VISIBLE);
        titleCenterText.setText("建筑弃土处置证");
        titleLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCredentialsActivity.this.finish();
            }
        });
        titleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckCredentialsActivity.this.finish();
            }
        });
        //打开二维码扫描
        Intent intent = new Intent(CheckCredentialsActivity.this, CaptureActivity.class);
        // The scanner opens every time initView runs, so the form shows no record until a scan
        // comes back and the query succeeds.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void doBusiness(Context context) {

    }

    //接收二维码返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies with another request code, a null Intent or no extras are ignored, and the
        // screen stays open with its fields unchanged.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The branch depends on the int under "result_type": 1 sends "result_string"
                    // to the server, 2 closes the screen with a toast, and any other value does
                    // nothing.
                    if (bundle.getInt("result_type") == 1) {
                        result = bundle.getString("result_string");
                        getCredentialsData(result);
                    } else if (bundle.getInt("result_type") == 2) {
                        // finish() only schedules the close, so the toast created after it still
                        // appears.
                        finish();
                        Toast.makeText(CheckCredentialsActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    //根据二维码结果返回当前证的数据
    private void getCredentialsData(String result) {
        ApiService apiService;
        // A new service proxy is built for each scan.
        apiService = Retrofits.createService(ApiService.class);
        apiService.getCredentialsData(result).map(new HttpResultFunc<List<CheckCredentialsResEntity.DataBean>>())
                .compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<CheckCredentialsResEntity.DataBean>>() {
            @Override
            protected void onErrorMsg(String msg) {
                // Errors are logged and shown (an unknown code's message too), and the fields keep
                // whatever they showed before.
                Log.e("Credentials", msg);
                Toast.makeText(CheckCredentialsActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<CheckCredentialsResEntity.DataBean> dataBeanList) {
                // Only element 0 is displayed, so the reply list must hold at least one record;
                // any further records are ignored.
                tvVehicleNumber.setText(dataBeanList.get(0).getVehicleNo());
                tvNumber.setText(dataBeanList.get(0).getSerialNum());
                // When Points is null, tvPath keeps its previous text.
                if (dataBeanList.get(0).getPoints() != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (CheckCredentialsResEntity.DataBean.PointsBean pointsBean : dataBeanList.get(0).getPoints()) {
                        // Every name gets "---" appended, the last one included: points named A
                        // and B show as "A---B---". Points appear in list order, and Order is not
                        // consulted.
                        stringBuffer.append(pointsBean.getName() + "---");
                    }
                    tvPath.setText(stringBuffer);
                }
                tvTransportEnterprise.setText(dataBeanList.get(0).getEnterpriseName());
                tvProjectName.setText(dataBeanList.get(0).getSiteName());
                tvDisposalPoint.setText(dataBeanList.get(0).getUnloadName());
                // DriverName is an Object, so it is shown through toString(); when it is null the
                // driver field keeps its previous text.
                if (dataBeanList.get(0).getDriverName() != null) {
                    tvDriver.setText(dataBeanList.get(0).getDriverName().toString());
                }
                // Start and end go on two lines with every "T" replaced by a space, so a value
                // shaped like "dateThh:mm" shows as "date hh:mm"; both values are expected to be
                // present.
                tvValidity.setText(dataBeanList.get(0).getDayStart().replace("T", " ") + "\n" + dataBeanList.get(0).getDayEnd().replace("T", " "));
                Log.e("Credentials", "chenggong");

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) fills the @BindView fields through
        // CheckCredentialsActivity_ViewBinding by looking up their ids in the activity's views, so
        // those fields hold views only after this call.
        ButterKnife.bind(this);
    }
}
