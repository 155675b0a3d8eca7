/*
 * Lets the user pick which vehicle statuses to filter by. Six toggle buttons each stand for one
 * integer status code: unsealed 6, overspeed 7, overload 8, location_fail 4, comloss 5 and normal
 * 9. An all button sets or clears the six together. Taps go through onViewClicked, which keeps
 * three pieces of state in step: a boolean flag per button, the status_id map of chosen codes, and
 * the running count index shown in the status label. doBusiness restores the previous choice from
 * BaseApplication.mPref, and leaving by the left title text, the back key or a successful confirm
 * writes status_id and index back under the same keys; confirm also returns the chosen codes and
 * count to the caller with result code 4321.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Declared as an HTTP listener, but no request is made here and onNext and onError are empty, so
 * the screen works only on local state and mPref.
 */
public class SearchCarStatusActivity extends BaseActivity implements HttpOnNextListener, View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.area_img)
    ImageView areaImg;
    @BindView(R.id.area_text)
    TextView areaText;
    @BindView(R.id.area)
    LinearLayout area;
    @BindView(R.id.company_img)
    ImageView companyImg;
    @BindView(R.id.company_text)
    TextView companyText;
    @BindView(R.id.company)
    LinearLayout company;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.status)
    LinearLayout status;
    /**
     * One button per selectable status, plus all. Each status button's highlighted background and
     * white text mirror its is* flag below.
     */
    @BindView(R.id.all)
    Button all;
    @BindView(R.id.unsealed)
    Button unsealed;
    @BindView(R.id.overspeed)
    Button overspeed;
    @BindView(R.id.overload)
    Button overload;
    @BindView(R.id.location_fail)
    Button locationFail;
    @BindView(R.id.comloss)
    Button comloss;
    @BindView(R.id.normal)
    Button normal;
    /**
     * Selection flags, one per button. Each toggle handler reads its flag, not status_id, to
     * decide whether a tap selects or deselects.
     */
    private boolean isAll = false;
    private boolean isUnsealed = false;
    private boolean isOverspeed = false;
    private boolean isOverload = false;
    private boolean isLocationFail = false;
    private boolean isComloss = false;
    private boolean isNormal = false;
    /**
     * Filled from status_id's values only when confirm succeeds, then sent back in the result
     * Intent. putIntegerArrayListExtra takes an ArrayList<Integer>, which is why this list exists
     * next to the map.
     */
    private ArrayList<Integer> statusId = new ArrayList<>();
    /**
     * Chosen status codes, each stored with itself as both key and value, so the map acts as a
     * set: putting a code already chosen leaves one entry, and remove takes it out by code. The
     * same object is saved to and restored from mPref under all_status.
     */
    private HashMap<Integer, Integer> status_id = new HashMap<>();
    /**
     * Count of selected statuses. Each toggle moves it by one, and all sets it to 6 or 0; it is
     * shown as 状态(n). It is kept separately from status_id and saved under status_index.
     */
    private long index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car_status;
    }

    /**
     * Nothing to set up, because this screen uses no presenter.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView() {
        titleLeftText.setVisibility(View.VISIBLE);
        titleLeftText.setOnClickListener(this);
        titleCenterText.setText("选择状态");
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText("确定");
        titleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleRightText.setTextColor(ContextCompat.getColor(this, R.color.color_3179e2));
        titleRightText.setOnClickListener(this);

    }

    /**
     * Nothing is read from savedInstanceState; the earlier selection is restored from mPref in
     * doBusiness instead.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Restores the last saved selection, but only when all_status exists in mPref. It takes the
     * saved map and count, marks the status label as active, and highlights each button whose code
     * is in the map. It also sets that button's flag, so the next tap deselects it. The all button
     * is left as it is.
     */
    @Override
    public void doBusiness(Context mContext) {
        // The stored value is cast to HashMap<Integer, Integer>, so whatever was saved under
        // all_status must have that type; the next line repeats the lookup to keep it.
        if ((HashMap<Integer, Integer>) BaseApplication.mPref.get("all_status") != null) {
            status_id = (HashMap<Integer, Integer>) BaseApplication.mPref.get("all_status");
            // status_index defaults to 0L when it is absent, so a saved map without a count shows
            // 状态(0).
            index = BaseApplication.mPref.get("status_index", 0L);

            statusImg.setImageResource(R.mipmap.seacrh_state_s);
            statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
            statusText.setText("状态(" + index + ")");
            //设置默认的选择
            if (!status_id.toString().equals("{}")) {
                // HashMap iteration has no fixed order, but order does not matter here, since each
                // entry is checked against all six codes.
                Iterator<Map.Entry<Integer, Integer>> iter = status_id.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    // Matches on the value, which equals the key. Example: a saved map {4=4, 9=9}
                    // highlights locationFail and normal and sets isLocationFail and isNormal,
                    // while the label count comes from status_index, e.g. 2.
                    if (entry.getValue().equals(6)) {
                        unsealed.setBackgroundResource(R.drawable.search_area_bg_touch);
                        unsealed.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isUnsealed = true;
                        // Puts an existing key with the same value, which changes neither the
                        // entries nor the size, so the running iteration is not disturbed; the
                        // five branches below do the same.
                        status_id.put(6, 6);
                    }
                    if (entry.getValue().equals(7)) {
                        overspeed.setBackgroundResource(R.drawable.search_area_bg_touch);
                        overspeed.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isOverspeed = true;
                        status_id.put(7, 7);
                    }
                    if (entry.getValue().equals(8)) {
                        overload.setBackgroundResource(R.drawable.search_area_bg_touch);
                        overload.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isOverload = true;
                        status_id.put(8, 8);
                    }
                    if (entry.getValue().equals(4)) {
                        locationFail.setBackgroundResource(R.drawable.search_area_bg_touch);
                        locationFail.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isLocationFail = true;
                        status_id.put(4, 4);
                    }
                    if (entry.getValue().equals(5)) {
                        comloss.setBackgroundResource(R.drawable.search_area_bg_touch);
                        comloss.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isComloss = true;
                        status_id.put(5, 5);
                    }
                    if (entry.getValue().equals(9)) {
                        normal.setBackgroundResource(R.drawable.search_area_bg_touch);
                        normal.setTextColor(getResources().getColor(R.color.color_ffffff));
                        isNormal = true;
                        status_id.put(9, 9);
                    }

                }

            }
        }


    }

    /**
     * Left empty because this screen sends no request, so there is no response or error to handle.
     */
    @Override
    public void onNext(String resulte, String mothead) {

    }

    @Override
    public void onError(ApiException e, String mothead) {

    }

    /**
     * Empty: initView gives the title texts this listener, yet every click action lives in
     * onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single handler for the title texts and all seven buttons, dispatched by view id. Each status
     * toggle flips its flag, restyles its button, adds or removes its code in status_id, moves
     * index by one and refreshes the label. Deselecting any status also unmarks all, while
     * selecting one never marks all, even once all six are chosen.
     */
    @OnClick({R.id.title_left_text, R.id.title_right_text, R.id.all, R.id.normal, R.id.unsealed, R.id.overspeed, R.id.overload, R.id.location_fail, R.id.comloss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Saves the current, unconfirmed selection and finishes without calling setResult, so
            // the caller gets the default canceled result.
            case R.id.title_left_text:
                BaseApplication.mPref.put("all_status", status_id);
                BaseApplication.mPref.put("status_index", index);
                finish();
                break;
            case R.id.title_right_text:
                // Confirm proceeds only when at least one code is chosen; otherwise a short toast
                // asks the user to choose a status and the screen stays open.
                if (!status_id.toString().equals("{}")) {
                    Iterator<Map.Entry<Integer, Integer>> iter = status_id.entrySet().iterator();
                    // Copies each chosen code into statusId in HashMap iteration order, which need
                    // not be the order of selection. For example, after picking overspeed and then
                    // location_fail, the list may be [4, 7].
                    while (iter.hasNext()) {
                        Map.Entry<Integer, Integer> entry = iter.next();
                        statusId.add(entry.getValue());
                        LogUtils.e(statusId);
                    }
                    Intent intent = new Intent();
                    // The caller receives the codes under chosed_status and the count, as a long,
                    // under chosed_status_count.
                    intent.putIntegerArrayListExtra("chosed_status", statusId);
                    LogUtils.e(index);
                    intent.putExtra("chosed_status_count", index);
                    // The caller must check for result code 4321. The selection is also persisted,
                    // so reopening the screen restores it.
                    setResult(4321, intent);
                    BaseApplication.mPref.put("all_status", status_id);
                    BaseApplication.mPref.put("status_index", index);
                    finish();
                    break;
                } else {
                    Toasts.showSingleShort("请选择状态");
                }
                break;
            case R.id.all:

                // If all is marked, the tap clears every button, empties status_id and resets
                // index to 0. Otherwise it marks all and every status, replaces status_id with the
                // six codes and sets index to 6, whatever was chosen before. Example: with
                // overload already chosen (index 1), tapping all gives index 6, not 7.
                if (isAll) {
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;
                    unsealed.setBackgroundResource(R.drawable.search_area_bg);
                    unsealed.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isUnsealed = false;
                    overspeed.setBackgroundResource(R.drawable.search_area_bg);
                    overspeed.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOverspeed = false;
                    overload.setBackgroundResource(R.drawable.search_area_bg);
                    overload.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOverload = false;
                    locationFail.setBackgroundResource(R.drawable.search_area_bg);
                    locationFail.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isLocationFail = false;
                    comloss.setBackgroundResource(R.drawable.search_area_bg);
                    comloss.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isComloss = false;
                    normal.setBackgroundResource(R.drawable.search_area_bg);
                    normal.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isNormal = false;

                    status_id.clear();
                    index = 0;
                } else {
                    all.setBackgroundResource(R.drawable.search_area_bg_touch);
                    all.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isAll = true;

                    // Clearing before the six puts leaves exactly six entries, matching index 6.
                    status_id.clear();
                    status_id.put(6, 6);
                    status_id.put(7, 7);
                    status_id.put(8, 8);
                    status_id.put(4, 4);
                    status_id.put(5, 5);
                    status_id.put(9, 9);
                    index = 6;

                    unsealed.setBackgroundResource(R.drawable.search_area_bg_touch);
                    unsealed.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isUnsealed = true;
                    overspeed.setBackgroundResource(R.drawable.search_area_bg_touch);
                    overspeed.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isOverspeed = true;
                    overload.setBackgroundResource(R.drawable.search_area_bg_touch);
                    overload.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isOverload = true;
                    locationFail.setBackgroundResource(R.drawable.search_area_bg_touch);
                    locationFail.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isLocationFail = true;
                    comloss.setBackgroundResource(R.drawable.search_area_bg_touch);
                    comloss.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isComloss = true;
                    normal.setBackgroundResource(R.drawable.search_area_bg_touch);
                    normal.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isNormal = true;

                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                // The label is styled as active and shows the new count even when it falls to 0.
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");

                break;
            // Same toggle pattern as the other status buttons, here for code 9. Example: right
            // after all (index 6), tapping normal removes 9, drops index to 5, unmarks all, and
            // the label reads 状态(5).
            case R.id.normal:

                if (isNormal) {
                    normal.setBackgroundResource(R.drawable.search_area_bg);
                    normal.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isNormal = false;

                    status_id.remove(9);
                    // index changes by exactly one rather than being recomputed from
                    // status_id.size().
                    index -= 1;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    normal.setBackgroundResource(R.drawable.search_area_bg_touch);
                    normal.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isNormal = true;

                    status_id.put(9, 9);
                    index += 1;


                }
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");

                break;
            // Toggle for code 6, following the same steps as normal.
            case R.id.unsealed:

                if (isUnsealed) {
                    unsealed.setBackgroundResource(R.drawable.search_area_bg);
                    unsealed.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isUnsealed = false;

                    status_id.remove(6);
                    index -= 1;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    unsealed.setBackgroundResource(R.drawable.search_area_bg_touch);
                    unsealed.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isUnsealed = true;

                    status_id.put(6, 6);
                    index += 1;


                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");

                break;
            // Toggle for code 7, following the same steps as normal.
            case R.id.overspeed:

                if (isOverspeed) {
                    overspeed.setBackgroundResource(R.drawable.search_area_bg);
                    overspeed.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOverspeed = false;
                    status_id.remove(7);
                    index -= 1;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    overspeed.setBackgroundResource(R.drawable.search_area_bg_touch);
                    overspeed.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isOverspeed = true;
                    status_id.put(7, 7);
                    index += 1;

                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");


                break;
            // Toggle for code 8, following the same steps as normal.
            case R.id.overload:
                if (isOverload) {
                    overload.setBackgroundResource(R.drawable.search_area_bg);
                    overload.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isOverload = false;

                    status_id.remove(8);
                    index -= 1;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    overload.setBackgroundResource(R.drawable.search_area_bg_touch);
                    overload.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isOverload = true;

                    status_id.put(8, 8);
                    index += 1;


                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");


                break;
            // Toggle for code 4, following the same steps as normal.
            case R.id.location_fail:
                if (isLocationFail) {
                    locationFail.setBackgroundResource(R.drawable.search_area_bg);
                    locationFail.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isLocationFail = false;
                    status_id.remove(4);
                    index -= 1;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    locationFail.setBackgroundResource(R.drawable.search_area_bg_touch);
                    locationFail.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isLocationFail = true;
                    status_id.put(4, 4);
                    index += 1;


                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");


                break;
            // Toggle for code 5, following the same steps as normal.
            case R.id.comloss:
                if (isComloss) {
                    comloss.setBackgroundResource(R.drawable.search_area_bg);
                    comloss.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isComloss = false;

                    status_id.remove(5);
                    index -= 1;
                    all.setBackgroundResource(R.drawable.search_area_bg);
                    all.setTextColor(getResources().getColor(R.color.color_7b7d87));
                    isAll = false;

                } else {
                    comloss.setBackgroundResource(R.drawable.search_area_bg_touch);
                    comloss.setTextColor(getResources().getColor(R.color.color_ffffff));
                    isComloss = true;

                    status_id.put(5, 5);
                    index += 1;


                }
                LogUtils.e(status_id);
                LogUtils.e(index);
                statusImg.setImageResource(R.mipmap.seacrh_state_s);
                statusText.setTextColor(getResources().getColor(R.color.color_3179e2));
                statusText.setText("状态(" + index + ")");

                break;
        }
    }

    /**
     * The back key saves the selection as the left title text does, then leaves through the
     * default back behavior without setting a result.
     */
    @Override
    public void onBackPressed() {
        BaseApplication.mPref.put("all_status", status_id);
        BaseApplication.mPref.put("status_index", index);
        super.onBackPressed();
    }
}
