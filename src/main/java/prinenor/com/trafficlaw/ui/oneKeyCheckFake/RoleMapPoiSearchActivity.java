/*
 * Turns a typed keyword into a chosen place with coordinates. Each text change sends an
 * asynchronous input-tips request, and a reply is used only if the box still holds the same
 * keyword. onGetInputtips then fills mPoiList, the list shared with the adapter, with
 * "name--district" strings. Tapping a row stores that string in mSelectedName and geocodes it.
 * onGeocodeSearched returns the name, latitude and longitude with RESULT_OK and finishes, or shows
 * a toast and stays open.
 */
package prinenor.com.trafficlaw.ui.oneKeyCheckFake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.commonlibrary.utils.toast.Toasts;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.ui.base.BaseActivity;
import prinenor.com.trafficlaw.ui.publishcase.adapter.AddressPoiRvAdapter;
import prinenor.com.trafficlaw.utils.RecyclerViewUtil;
import prinenor.com.trafficlaw.utils.TextWatcherHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 一键查假的地点搜索
 * 输入关键字列出提示地点，选中一项后查出其坐标，以 RESULT_OK 返回名称和经纬度。
 */
public class RoleMapPoiSearchActivity extends BaseActivity implements Inputtips.InputtipsListener,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Keys under which the caller reads the result; the two coordinates are stored as the numbers
     * LatLonPoint returns.
     */
    public static final String EXTRA_POI_NAME = "poi_name";
    public static final String EXTRA_POI_LATITUDE = "poi_latitude";
    public static final String EXTRA_POI_LONGITUDE = "poi_longitude";

    private EditText mPoiSearchEdit;
    private RecyclerView mPoiRv;
    private AddressPoiRvAdapter mPoiAdapter;
    /**
     * 与适配器数据同一个列表，每项为 "名称--区县"
     */
    private List<String> mPoiList = new ArrayList<>();
    private GeocodeSearch mGeocodeSearch;
    /**
     * Set on each row tap and read in onGeocodeSearched; a second tap before the reply overwrites
     * it, so the result carries the last tapped string.
     */
    private String mSelectedName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_map_poi_search;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView() {
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_center_text)).setText("搜索地点");
        mPoiSearchEdit = (EditText) findViewById(R.id.poi_search_et);
        mPoiRv = (RecyclerView) findViewById(R.id.poi_rv);

        mPoiAdapter = new AddressPoiRvAdapter(R.layout.item_case_address);
        RecyclerViewUtil.init(new LinearLayoutManager(this), mPoiRv, mPoiAdapter, true);
        mPoiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole "name--district" string is the geocode address, with an empty city.
                mSelectedName = mPoiList.get(position);
                // The dialog is dismissed only in onGeocodeSearched, whether the search succeeds
                // or fails.
                showDialog("加载中...", 1);
                mGeocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(mSelectedName, ""));
            }
        });

        // Created in initView, so it exists before any row can be tapped and the click listener
        // above can use it.
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);

        mPoiSearchEdit.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                final String keyword = s.toString().trim();
                // Empty or spaces-only text clears the list without sending a request.
                if (TextUtils.isEmpty(keyword)) {
                    mPoiList.clear();
                    mPoiAdapter.setNewData(mPoiList);
                    return;
                }
                InputtipsQuery inputquery = new InputtipsQuery(keyword, "");
                // The city restriction is turned on while the city is passed as an empty string.
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(RoleMapPoiSearchActivity.this, inputquery);
                // A fresh listener per request wraps the activity's own handler, so the keyword
                // check below runs first.
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        // Replies can arrive out of order. For example, after typing "ab" then
                        // "abc", a late reply for "ab" no longer matches the box and is dropped.
                        if (keyword.equals(mPoiSearchEdit.getText().toString().trim())) {
                            RoleMapPoiSearchActivity.this.onGetInputtips(list, rCode);
                        }
                    }
                });
                inputTips.requestInputtipsAsyn();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 为成功
        if (rCode == 1000) {
            // The list is cleared in place because the adapter holds this same instance.
            mPoiList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each tip becomes "name--district", which is both the row text and the later
                // geocode address.
                mPoiList.add(list.get(i).getName() + "--" + list.get(i).getDistrict());
            }
            mPoiAdapter.setNewData(mPoiList);
        } else {
            // On a failed reply the previous list stays on screen and the code is shown in the
            // toast.
            Toasts.showSingleShort("查询失败:" + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        dismissDialog();
        if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                && result.getGeocodeAddressList().size() > 0) {
            // Only the first geocode match is used; further matches are ignored.
            LatLonPoint point = result.getGeocodeAddressList().get(0).getLatLonPoint();
            Intent data = new Intent();
            data.putExtra(EXTRA_POI_NAME, mSelectedName);
            data.putExtra(EXTRA_POI_LATITUDE, point.getLatitude());
            data.putExtra(EXTRA_POI_LONGITUDE, point.getLongitude());
            setResult(RESULT_OK, data);
            finish();
        } else {
            Toasts.showSingleShort("对不起，没有搜索到相关数据");
        }
    }

    /**
     * Required by the listener interface; no reverse geocoding is requested here, so it stays
     * empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }
}
