/*
 * Lets the user pick any mix of five numbered work-site statuses (codes 1 to 5), plus an "all"
 * button that selects or clears every one, and hands the pick back to the caller. The pick is held
 * in three places that onViewClicked keeps in step: status_id, a map whose keys equal their
 * values; one boolean flag per button; and the running count index. Each toggle also swaps the
 * button's background and text colour. doBusiness restores an earlier pick from
 * BaseApplication.mPref. The left title text and the back key always save it back under the same
 * two keys, and the confirm text saves it only when it is not empty.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchWorkPlace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.frame.network.exception.ApiException;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextListener;
import com.prinenor.commonlibrary.utils.log.LogUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * onNext, onError and onClick have empty bodies, so the real tap handling is in onViewClicked,
 * which the ButterKnife bindings call.
 */
public class SearchWorkSiteTypeActivity extends BaseActivity implements HttpOnNextListener, View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate. The five status buttons below map
     * to codes 1 to 5 in the order they are declared: advanceOutSoil=1, unreportOutSoil=2,
     * reportUnoutSoil=3, approveSite=4, reportOutSoil=5.
     */
    @BindView(R.id.all)
    Button all;
    @BindView(R.id.advance_out_soil)
    Button advanceOutSoil;
    @BindView(R.id.unreport_out_soil)
    Button unreportOutSoil;
    @BindView(R.id.report_unout_soil)
    Button reportUnoutSoil;
    @BindView(R.id.approve_site)
    Button approveSite;
    @BindView(R.id.report_out_soil)
    Button reportOutSoil;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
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
     * Selected flags, one per button. For the five statuses, each flag must agree with the
     * button's colours and with whether its code is a key in status_id.
     */
    private boolean isAll = false;
    private boolean isAdvanceOutSoil=false;
    private boolean isUnreportOutSoil=false;
    private boolean isReportUnoutSoil=false;
    private boolean isApproveSite=false;
    private boolean isReportOutSoil=false;
    /**
     * Filled from status_id's values on confirm and sent back as the "chosed_status_site" extra.
     * It is only appended to and never cleared.
     */
    private ArrayList<Integer> statusId = new ArrayList<>();
    /**
     * The current pick. Key and value are both the status code, so remove(code) and the values
     * give the same numbers. It is saved whole under "all_status_site".
     */
    private HashMap<Integer, Integer> status_id = new HashMap<>();
    /**
     * Count of selected statuses, kept by hand next to status_id: +1 for each select, −1 for each
     * deselect, exactly 5 after "all" is turned on, and 0 after it is turned off. It is a long
     * because it is stored under "status_index_site" and read back with a long cast.
     */
    private long index=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_work_site_type;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText("选择类型");
        titleRightText.setVisibility(View.VISIBLE);
        // The centre title reads "选择类型" (choose type). This right-hand "确定" (confirm) text is
        // handled as title_right_text in onViewClicked.
        titleRightText.setText("确定");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleRightText.setTextColor(ContextCompat.getColor(this, R.color.color_3179e2));
        titleRightText.setOnClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {

        // Restores the last saved pick. If nothing is stored, status_id stays the empty map from
        // its initializer and index stays 0.
        if ((HashMap<Integer, Integer>) BaseApplication.mPref.get("all_status_site") != null) {
            status_id = (HashMap<Integer, Integer>) BaseApplication.mPref.get("all_status_site");
            // The saved count is taken as-is with a 0L default; it is not recounted from the map.
            index= (long) BaseApplication.mPref.get("status_index_site",0L);
            // HashMap.toString gives "{}" only for an empty map, so an empty saved pick skips the
            // loop.
            if (!status_id.toString().equals("{}")){
                Iterator<Map.Entry<Integer, Integer>> iter = status_id.entrySet().iterator();
                while (iter.hasNext()){
                    // Each check below matches one entry's value against a code and highlights
                    // that button. Example: a saved map {1=1, 4=4} lights advanceOutSoil and
                    // approveSite and sets their flags. The other buttons, including "all", stay
                    // unselected, because isAll is never restored.
                    Map.Entry entry= iter.next();
                    if (entry.getValue().equals(1)){
                        advanceOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                        advanceOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isAdvanceOutSoil=true;
                        // In a map this class wrote, key 1 already holds 1. The put therefore
                        // replaces a value without adding a key, and the map's structure does not
                        // change during the iteration.
                        status_id.put(1,1);
                    }
                    if (entry.getValue().equals(2)){
                        unreportOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                        unreportOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isUnreportOutSoil=true;
                        status_id.put(2,2);
                    }
                    if (entry.getValue().equals(3)){
                        reportUnoutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                        reportUnoutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isReportUnoutSoil=true;
                        status_id.put(3,3);
                    }
                    if (entry.getValue().equals(4)){
                        approveSite.setBackgroundResource(R.drawable.search_area_bg_touch);
                        approveSite.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isApproveSite=true;
                        status_id.put(4,4);
                    }
                    if (entry.getValue().equals(5)){
                        reportOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                        reportOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isReportOutSoil=true;
                        status_id.put(5,5);
                    }



                }
            }

        }


    }

    @Override
    public void onNext(String resulte, String method) {

    }

    @Override
    public void onError(ApiException e, String method) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires every listed click to onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * One handler for the six selection buttons and both title texts. Each selection branch flips
     * its flag and sets the look: search_area_bg_touch with white text when selected,
     * search_area_bg with color_7b7d87 when not. It then updates status_id and index and logs
     * both.
     */
    @OnClick({R.id.all, R.id.title_left_text, R.id.advance_out_soil, R.id.approve_site, R.id.report_out_soil,
            R.id.title_right_text, R.id.report_unout_soil,R.id.unreport_out_soil})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.all:
                // Turning "all" off deselects every button, empties status_id and resets index to
                // 0.
                if (isAll) {
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                    advanceOutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    advanceOutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAdvanceOutSoil=false;
                    unreportOutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    unreportOutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isUnreportOutSoil=false;
                    reportUnoutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    reportUnoutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isReportUnoutSoil=false;
                    approveSite.setBackgroundResource(R.drawable.search_area_bg);
                    approveSite.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isApproveSite=false;
                    reportOutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    reportOutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isReportOutSoil=false;
                    status_id.clear();
                    index=0;

                } else {
                    // Turning "all" on rebuilds status_id as {1=1, ..., 5=5} and sets index to
                    // exactly 5, whatever was picked before. Incrementing here would count
                    // already-selected statuses twice.
                    all.setBackgroundResource(R.drawable.search_area_bg_touch);
                    all.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isAll = true;
                    status_id.clear();
                    status_id.put(1, 1);
                    status_id.put(2, 2);
                    status_id.put(3, 3);
                    status_id.put(4, 4);
                    status_id.put(5, 5);
                    index=5;
                    advanceOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    advanceOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isAdvanceOutSoil=true;
                    unreportOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    unreportOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isUnreportOutSoil=true;
                    reportUnoutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    reportUnoutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isReportUnoutSoil=true;
                    approveSite.setBackgroundResource(R.drawable.search_area_bg_touch);
                    approveSite.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isApproveSite=true;
                    reportOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    reportOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isReportOutSoil=true;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            case R.id.advance_out_soil:
                // Deselecting status 1 also turns "all" off. Selecting it never turns "all" on,
                // even when that makes five of five. Example: from "all" (index 5), a tap here
                // leaves index 4 and a map without key 1.
                if (isAdvanceOutSoil) {
                    advanceOutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    advanceOutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAdvanceOutSoil = false;
                    status_id.remove(1);
                    // If the restored count matched the restored map, index stays equal to
                    // status_id.size() because every change here moves both together.
                    index--;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    advanceOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    advanceOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isAdvanceOutSoil = true;
                    status_id.put(1, 1);
                    index++;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            case R.id.unreport_out_soil:
                // Same pattern as status 1, for code 2; the next three cases repeat it for codes
                // 3, 4 and 5.
                if (isUnreportOutSoil) {
                    unreportOutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    unreportOutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isUnreportOutSoil = false;
                    status_id.remove(2);
                    index--;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    unreportOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    unreportOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isUnreportOutSoil = true;
                    status_id.put(2, 2);
                    index++;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            case R.id.report_unout_soil:
                if (isReportUnoutSoil) {
                    reportUnoutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    reportUnoutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isReportUnoutSoil = false;
                    status_id.remove(3);
                    index--;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    reportUnoutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    reportUnoutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isReportUnoutSoil = true;
                    status_id.put(3, 3);
                    index++;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            case R.id.approve_site:
                if (isApproveSite) {
                    approveSite.setBackgroundResource(R.drawable.search_area_bg);
                    approveSite.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isApproveSite = false;
                    status_id.remove(4);
                    index--;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    approveSite.setBackgroundResource(R.drawable.search_area_bg_touch);
                    approveSite.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isApproveSite = true;
                    status_id.put(4, 4);
                    index++;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            case R.id.report_out_soil:
                if (isReportOutSoil) {
                    reportOutSoil.setBackgroundResource(R.drawable.search_area_bg);
                    reportOutSoil.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isReportOutSoil = false;
                    status_id.remove(5);
                    index--;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    reportOutSoil.setBackgroundResource(R.drawable.search_area_bg_touch);
                    reportOutSoil.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isReportOutSoil = true;
                    status_id.put(5, 5);
                    index++;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            // The left title text saves the current pick under both keys and closes without
            // setting a result.
            case R.id.title_left_text:
                BaseApplication.mPref.put("all_status_site", status_id);
                BaseApplication.mPref.put("status_index_site",index);
                finish();
                break;
            case R.id.title_right_text:
                // Confirm needs at least one selected status. With an empty map it shows the
                // "请选择状态" toast and the activity stays open.
                if (!status_id.toString().equals("{}")) {
                    Iterator<Map.Entry<Integer, Integer>> iter = status_id.entrySet().iterator();
                    while (iter.hasNext()) {
                        // Codes are added in HashMap iteration order, not in tap order.
                        statusId.add(iter.next().getValue());
                        LogUtils.e(statusId);
                    }
                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("chosed_status_site", statusId);
                    LogUtils.e(index);
                    // The count goes out as a long extra, so the receiver must read it as a long.
                    intent.putExtra("chosed_status_count_site",index);
                    // 65432 is the result code the caller receives together with the codes list
                    // and the count.
                    setResult(65432, intent);
                    // The pick is also saved so that doBusiness restores it the next time the
                    // screen opens.
                    BaseApplication.mPref.put("all_status_site", status_id);
                    BaseApplication.mPref.put("status_index_site",index);
                    finish();
                } else {
                    Toasts.showSingleShort("请选择状态");
                    break;
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The back key saves the pick the same way as the left title text, before the default back
        // handling closes the activity.
        BaseApplication.mPref.put("all_status_site", status_id);
        BaseApplication.mPref.put("status_index_site",index);
        super.onBackPressed();
    }
}
