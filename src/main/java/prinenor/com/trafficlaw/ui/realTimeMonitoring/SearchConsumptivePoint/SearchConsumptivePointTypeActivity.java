/*
 * Lets the user pick which consumption-point statuses (1, 2, 3) to filter by and returns them to
 * the screen that opened it. Three status buttons and an "all" button toggle boolean flags,
 * entries in status_id and the selection count index, all handled in onViewClicked. doBusiness
 * restores the last selection from BaseApplication.mPref under the keys all_status_consumptive and
 * status_index_consumptive, and back navigation and confirm write both keys back. Confirm sends
 * the chosen numbers and their count as Intent extras with result code 76543, or shows a toast if
 * nothing is chosen.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchConsumptivePoint;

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
 * 消纳点--查询筛选
 */
public class SearchConsumptivePointTypeActivity extends BaseActivity implements HttpOnNextListener, View.OnClickListener {

    /**
     * ButterKnife fills these view fields when onCreate calls ButterKnife.bind, so they are null
     * before that call.
     */
    @BindView(R.id.all)
    Button all;
    @BindView(R.id.approve_consumptive)
    Button approveConsumptive;
    @BindView(R.id.start_consumptive)
    Button startConsumptive;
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
    @BindView(R.id.backfill_use_point_bt)
    Button backfillUsePointBt;
    /**
     * True only after the all button has selected everything; deselecting any single status clears
     * it again.
     */
    private boolean isAll = false;
    /**
     * Each flag mirrors whether its button shows the highlighted background, and decides whether
     * the next tap selects or clears that status.
     */
    private boolean isApproveConsumptive = false;//通过
    private boolean isStartConsumptive = false;//进行中
    private boolean isBackfillConsumptive = false;//回填
    /**
     * Filled from status_id only on confirm and sent as the integer list extra.
     */
    private ArrayList<Integer> statusId = new ArrayList<>();
    /**
     * Every write stores a status under its own number as key, so the map acts as a set; choosing
     * approve and backfill gives {1=1, 3=3}.
     */
    private HashMap<Integer, Integer> status_id = new HashMap<>();//存放选中的状态
    /**
     * Kept apart from status_id.size() and moved by +1 or -1 on each toggle; it is the long count
     * that is saved and sent back.
     */
    private long index = 0;//最大为3

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_consumptive_point_type;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        // The left title text acts as back and the right one as confirm; their taps reach
        // onViewClicked through the click binding, while the onClick registered here has an empty
        // body.
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText("选择类型");
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("确定");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleRightText.setTextColor(ContextCompat.getColor(this, R.color.color_3179e2));
        titleRightText.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context context) {
        // Restores only when an earlier visit saved a map; on a first open every button stays
        // unselected and index stays 0.
        if (BaseApplication.mPref.get("all_status_consumptive") != null) {//判断是否有保存的状态
            status_id = (HashMap<Integer, Integer>) BaseApplication.mPref.get("all_status_consumptive");//取出获得的status_id
            // Falls back to 0 when no count was saved.
            index = BaseApplication.mPref.get("status_index_consumptive", 0L);
            // Comparing toString with "{}" is an emptiness check, since an empty HashMap prints as
            // {}.
            if (!status_id.toString().equals("{}")) {
                Iterator<Map.Entry<Integer, Integer>> iter = status_id.entrySet().iterator();//获取status_id的迭代器
                while (iter.hasNext()) {
                    Map.Entry entry = iter.next();
                    // The put replaces an entry already stored under that number, so the map's
                    // structure does not change while it is being iterated. Only the three status
                    // buttons are restored; isAll stays false even when all three were saved.
                    if (entry.getValue().equals(1)) {//当请求1时
                        approveConsumptive.setBackgroundResource(R.drawable.search_area_bg_touch);
                        approveConsumptive.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isApproveConsumptive = true;
                        status_id.put(1, 1);
                    }
                    if (entry.getValue().equals(2)) {//当请求2时
                        startConsumptive.setBackgroundResource(R.drawable.search_area_bg_touch);
                        startConsumptive.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isStartConsumptive = true;
                        status_id.put(2, 2);
                    }
                    if (entry.getValue().equals(3)) {//当请求3时
                        backfillUsePointBt.setBackgroundResource(R.drawable.search_area_bg_touch);
                        backfillUsePointBt.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isBackfillConsumptive = true;
                        status_id.put(3, 3);
                    }
                }
            }
        }
    }

    /**
     * Required by HttpOnNextListener; no request is made in this class, so both callbacks do
     * nothing.
     */
    @Override
    public void onNext(String resulte, String method) {

    }

    @Override
    public void onError(ApiException e, String method) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the onViewClicked handler; it must run before any bound field
        // is used.
        ButterKnife.bind(this);
    }

    /**
     * One handler for all six clickable views; each status case flips its flag, button style, map
     * entry and count together.
     */
    @OnClick({R.id.title_left_text, R.id.title_right_text, R.id.all, R.id.approve_consumptive, R.id.start_consumptive, R.id.backfill_use_point_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all:
                // Tapping all while it is on clears every button, empties status_id and resets
                // index to 0.
                if (isAll) {
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                    approveConsumptive.setBackgroundResource(R.drawable.search_area_bg);
                    approveConsumptive.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isApproveConsumptive = false;

                    startConsumptive.setBackgroundResource(R.drawable.search_area_bg);
                    startConsumptive.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isStartConsumptive = false;

                    backfillUsePointBt.setBackgroundResource(R.drawable.search_area_bg);
                    backfillUsePointBt.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isBackfillConsumptive = false;

                    status_id.clear();
                    index = 0;
                } else {
                    all.setBackgroundResource(R.drawable.search_area_bg_touch);
                    all.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isAll = true;

                    status_id.clear();
                    status_id.put(1, 1);
                    status_id.put(2, 2);
                    status_id.put(3, 3);
                    index = 3;
                    approveConsumptive.setBackgroundResource(R.drawable.search_area_bg_touch);
                    approveConsumptive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isApproveConsumptive = true;

                    startConsumptive.setBackgroundResource(R.drawable.search_area_bg_touch);
                    startConsumptive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isStartConsumptive = true;

                    backfillUsePointBt.setBackgroundResource(R.drawable.search_area_bg_touch);
                    backfillUsePointBt.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isBackfillConsumptive = true;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            case R.id.approve_consumptive:
                // Deselecting removes key 1, lowers the count and also turns off the all button,
                // since not everything is selected any more. Selecting adds key 1 and raises the
                // count but does not turn all back on, even when all three end up selected.
                if (isApproveConsumptive) {
                    approveConsumptive.setBackgroundResource(R.drawable.search_area_bg);
                    approveConsumptive.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isApproveConsumptive = false;
                    status_id.remove(1);
                    index = index - 1;

                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                } else {
                    approveConsumptive.setBackgroundResource(R.drawable.search_area_bg_touch);
                    approveConsumptive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isApproveConsumptive = true;
                    status_id.put(1, 1);
                    index = index + 1;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            // Same toggle pattern for status 2.
            case R.id.start_consumptive:
                if (isStartConsumptive) {
                    startConsumptive.setBackgroundResource(R.drawable.search_area_bg);
                    startConsumptive.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isStartConsumptive = false;
                    status_id.remove(2);
                    index = index - 1;

                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                } else {
                    startConsumptive.setBackgroundResource(R.drawable.search_area_bg_touch);
                    startConsumptive.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isStartConsumptive = true;
                    status_id.put(2, 2);
                    index = index + 1;
                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                break;
            // Same toggle pattern for status 3; this case logs nothing.
            case R.id.backfill_use_point_bt:
                if (isBackfillConsumptive) {
                    backfillUsePointBt.setBackgroundResource(R.drawable.search_area_bg);
                    backfillUsePointBt.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isBackfillConsumptive = false;
                    status_id.remove(3);
                    index = index - 1;

                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                } else {
                    backfillUsePointBt.setBackgroundResource(R.drawable.search_area_bg_touch);
                    backfillUsePointBt.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isBackfillConsumptive = true;
                    status_id.put(3, 3);
                    index = index + 1;
                }
                break;

            // Saves the current selection and closes without setting a result, so the caller gets
            // no data but the next opening restores the choice.
            case R.id.title_left_text:
                BaseApplication.mPref.put("all_status_consumptive", status_id);//储存状态
                BaseApplication.mPref.put("status_index_consumptive", index);
                finish();
                break;
            case R.id.title_right_text:
                // Confirm needs at least one status selected.
                if (!status_id.toString().equals("{}")) {
                    // Copies each selected status number into statusId in the map's iteration
                    // order.
                    Iterator<Map.Entry<Integer, Integer>> iter = status_id.entrySet().iterator();//获取status_id的迭代器
                    while (iter.hasNext()) {
                        Map.Entry<Integer, Integer> entry = iter.next();
                        statusId.add(entry.getValue());
                        LogUtils.e(statusId);
                    }

                    Intent intent = new Intent();
                    intent.putIntegerArrayListExtra("chosed_status_consumptive", statusId);
                    LogUtils.e(index);
                    intent.putExtra("chosed_status_count_consumptive", index);

                    // The opening activity must check result code 76543 and read the list and the
                    // long count under these two extra keys.
                    setResult(76543, intent);
                    BaseApplication.mPref.put("all_status_consumptive", status_id);//储存状态
                    BaseApplication.mPref.put("status_index_consumptive", index);
                    finish();
                } else {
                    // With nothing chosen the screen stays open and only shows the toast.
                    Toasts.showSingleShort("请选择状态");
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // System back saves the selection the same way as the left title text, before super closes
        // the activity.
        BaseApplication.mPref.put("all_status_consumptive", status_id);//储存状态
        BaseApplication.mPref.put("status_index_consumptive", index);
        super.onBackPressed();
    }
}
