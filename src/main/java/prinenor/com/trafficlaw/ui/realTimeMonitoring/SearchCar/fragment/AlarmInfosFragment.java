/*
 * Shows vehicle alarm records by loading a local HTML page into a WebView and bridging it to
 * native code. getInstance puts the vehicle number into the arguments, initData reads it back, and
 * initView sizes and configures the WebView before loading the page. When the page finishes
 * loading, the host and the stored access token are pushed in first, then the query for that
 * vehicle is started. Clicks in the page come back through the "toAndroid" bridge and open
 * AlarmInfosActivity with the parsed alarm fields plus the same vehicle number.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.DimenUtils;
import com.prinenor.commonlibrary.utils.log.LogUtils;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.ui.base.BaseFragment;
import prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.AlarmInfosActivity;

public class AlarmInfosFragment extends BaseFragment implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener {
    private RecyclerView recyclerView;
    private int pageIndex = 1;
    private int pageSize = 20;
    private float movedX;
    private float movedY;
    private float offsetX;
    private float offsetY;
    private float startX;
    private float startY;
    private String resulte;
    private float offsetsByX;
    private float offsetsByY;
    private WebView alarmInfos;
    private WebSettings mWebSettings;
    private LinearLayout.LayoutParams layoutParams;
    private String vehicleNumber;
    private LinearLayout mLinearLayoutAI;
    private LinearLayout.LayoutParams params;

    /**
     * The "alarm_vehicle_no" key must match the one initData reads; the same key also carries the
     * vehicle number on to AlarmInfosActivity.
     */
    public static AlarmInfosFragment getInstance(String mVehicleNo) {
        Bundle args = new Bundle();
        args.putString("alarm_vehicle_no",mVehicleNo);
        AlarmInfosFragment mAlarmInfosFragment = new AlarmInfosFragment();
        mAlarmInfosFragment.setArguments(args);
        return mAlarmInfosFragment;
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_alarm_infos;}

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {
        // With no arguments vehicleNumber stays null, which escapeJs passes through, so the
        // handelAjax call embeds the text null.
        if(bundle!=null){
            vehicleNumber = bundle.getString("alarm_vehicle_no");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // 获取屏幕当前的高度，计算 WebView 的高度

        int webHeight = 0;
        DisplayMetrics displaysMetrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay().getMetrics(displaysMetrics);
        int pixHeight = displaysMetrics.heightPixels;
        // The WebView height is the display height less two fixed bar heights; if dpToPxInt
        // returns 132 and 60 on a 1920-pixel display, the WebView gets 1728 pixels.
        webHeight = pixHeight - DimenUtils.dpToPxInt(44) -DimenUtils.dpToPxInt(20);
        alarmInfos = (WebView) view.findViewById(R.id.alarm_infos);
        layoutParams = (LinearLayout.LayoutParams) alarmInfos.getLayoutParams();
        layoutParams.height = webHeight;
        alarmInfos.setLayoutParams(layoutParams);
        mWebSettings = alarmInfos.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
// 设置支持本地存储
        mWebSettings.setDomStorageEnabled(true);
// 设置默认编码
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // 重写 WebViewClient，保证所有的链接都在 WebView 中打开
        alarmInfos.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Exposes MyJavaScriptInterface to page scripts as window.toAndroid; only its
        // @JavascriptInterface methods can be called.
        alarmInfos.addJavascriptInterface(new MyJavaScriptInterface(), "toAndroid");
        alarmInfos.loadUrl("file:///android_asset/html/alerm_info.html");
        // 页面加载完成后，传入服务器地址、token 和车牌号
        alarmInfos.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {


                Log.e("车牌号1",vehicleNumber);
                String token = BaseApplication.mPref.get("access_token","");
                // The token defaults to an empty string when none is stored, and is escaped so a
                // quote in it cannot end the single-quoted JavaScript literal.
                alarmInfos.loadUrl("javascript:mainBox.getHostUrl('"+ GlobalUrls.HOST+"','"+ escapeJs(token) +"');");
                Log.e("车牌号3",vehicleNumber);

                // Runs after getHostUrl so the page already holds the host and token when it
                // issues the request for this vehicle.
                alarmInfos.loadUrl("javascript:mainBox.handelAjax(0,'"+ escapeJs(vehicleNumber)+"');");

            }
        });

    }

    // 转义单引号字符串中的特殊字符；null 原样返回
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, otherwise the backslash added before
        // each quote would itself be doubled; for example a\b'c becomes a\\b\'c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void doBusiness(Context context) {

    }

    private void initAdapter(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }



    private void animToStatisticsList() {
        int screenHeight = DimenUtils.getScreenHeight();
        // Counts from 0 to the screen height over 500 ms, handing each frame to onAnimationUpdate.
        ValueAnimator anim = ValueAnimator.ofInt(0,screenHeight);
        anim.addUpdateListener(this);
        anim.setDuration(500);
        anim.start();
}
    private void animToMileageStatistics() {
        int h = mLinearLayoutAI.getHeight();
        // Counts down from the layout's current height to 0 over 500 ms through the same listener.
        ValueAnimator anim = ValueAnimator.ofInt(h,0);
        anim.addUpdateListener(this);
        anim.setDuration(500);
        anim.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }


    public class MyJavaScriptInterface{

        @JavascriptInterface
        public void click(String JSstr) {
            // js 传回的数据格式：报警类型,结束时间,标题
            LogUtils.e(JSstr);
            // Expects at least three comma-separated fields. Fewer throws
            // ArrayIndexOutOfBoundsException; any commas after the second stay in the title.
            String[] jsStr = JSstr.split(",", 3);
            String alarmTypeId = jsStr[0];
            String endDateTime = jsStr[1];
            String title = jsStr[2];
            // WebView calls this method on a background thread, not the UI thread; the vehicle
            // number added below comes from the fragment, not from the page.
            Intent intent = new Intent(mActivity, AlarmInfosActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("alarm_end_date_time",endDateTime);
            bundle.putString("alarm_type_id",alarmTypeId);
            bundle.putString("alarm_vehicle_no",vehicleNumber);
            bundle.putString("alarm_title",title);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


}
