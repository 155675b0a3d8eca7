/*
 * Shows one monitoring area's detail screen: a static starter packs an area id and title into the
 * launch Intent, `initData` reads them back, and `initView` styles the blue title bar and places a
 * `KeyMonitoringAreaFg` built for that area id into the container. `initData` must run before
 * `initView`, or the title is null and the fragment gets area id 0. The back text closes the
 * screen, and the status bar is tinted to the same blue as the title bar.
 */
package prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.StatusBarUtil;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.statisticalReport.specialtopic.fragment.KeyMonitoringAreaFg;
import prinenor.com.trafficlaw.utils.ActivityUtils;
import prinenor.com.trafficlaw.utils.util;

/**
 * 监测区域页面
 */

public class KeyMonitorAreaActivity extends BaseActivity {

    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;

    /**
     * Extra keys shared by the starter and `initData`; both must use the same constants or the
     * values come back as defaults.
     */
    private static final String KEY_MONITOR_AREA_ID = "MONITOR_AREA_ID";
    private static final String KEY_MONITOR_TITLE = "MONITOR_TITLE";
    private int areaId;
    private String title;
    private KeyMonitoringAreaFg keyMonitoringAreaFg;

    /**
     * Callers such as the special-topic list pass the area id and the display title; the title
     * becomes the centre text of the title bar.
     */
    public static void startKeyMonitorAreaActivity(Activity act,int areaId,String title) {
        Intent intent = new Intent(act, KeyMonitorAreaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MONITOR_AREA_ID,areaId);
        bundle.putString(KEY_MONITOR_TITLE,title);
        intent.putExtras(bundle);
        // A null options bundle starts the screen with no extra transition options.
        ActivityCompat.startActivity(act, intent,null);
    }

    @Override
    public void initData(Bundle bundle) {
        // With no extras, `areaId` stays 0 and `title` stays null; with extras, a missing title
        // falls back to "" so `setText` gets an empty string.
        if (bundle!=null) {
            areaId = bundle.getInt(KEY_MONITOR_AREA_ID);
            title = bundle.getString(KEY_MONITOR_TITLE, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_monitor_area;
    }

    @Override
    protected void initPresenter() {
        //not need
    }

    @Override
    public void initView() {
        initTitleBar();
        initFg();
    }

    private void initTitleBar() {
        // Reads `title`, so it depends on `initData` having filled it.
        titleCenterText.setText(title);
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setTextColor(Color.WHITE);
        util.setTextDrawable(titleRightText,mContext, R.mipmap.commonreport_areaselection_icon,1,DimenUtils.dpToPxInt(5));
        titleRightText.setText("武汉市");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        titleRightText.setVisibility(View.GONE);

        titleLeftText.setTextColor(getResources().getColor(R.color.white));
        util.setTextDrawable(titleLeftText,this, R.mipmap.commonreport_back_icon,1,DimenUtils.dpToPxInt(3));

        titleCenterText.setTextColor(getResources().getColor(R.color.white));
        titleRoot.setBackgroundResource(R.color.color_3a62ac);
        separateLine.setVisibility(View.GONE);
    }

    /**
     * The fragment is created only once and reused if this runs again; it is then added into
     * `R.id.container`.
     */
    private void initFg() {
        if (keyMonitoringAreaFg==null) {
            keyMonitoringAreaFg = KeyMonitoringAreaFg.newInstance(areaId);
        }
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),keyMonitoringAreaFg,R.id.container);
    }

    @Override
    public void doBusiness(Context mContext) {
//not need
    }

    /**
     * Bound to the left title text, which acts as the back button.
     */
    @OnClick(R.id.title_left_text)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setStatusBar() {
        // Uses the same `color_3a62ac` as the title bar background so the two read as one bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_3a62ac), 0);
    }
}
