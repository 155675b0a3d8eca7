/*
 * Runs three HTTP lookups: coordinate conversion, coordinates to address, and cell-tower location.
 * Each fills a URL template from LocationInfo.getGaodeServiceUrls, fetches it with HttpUtils.get
 * inside an AsyncTask, and parses the body in onPostExecute before handing it to a listener. The
 * constructor loads and checks all three templates, so every later call can use them. Address
 * lookup from raw coordinates is a chain: a location map is parsed to doubles and converted by one
 * request, then the first converted point is sent to a second request whose result reaches the
 * caller's listener.
 */
package cn.com.obmenix.pdk;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import cn.com.obmenix.models.gaode.AddressQueryResult;
import cn.com.obmenix.models.gaode.CellLocationQueryResult;
import cn.com.obmenix.models.gaode.CoordinateConversionResult;
import cn.com.obmenix.models.gaode.CoordinateResult;
import cn.com.obmenix.pdk.utils.HttpUtils;
import cn.com.obmenix.pdk.utils.TelephonyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GaodeService {

    private static final String TAG = GaodeService.class.getSimpleName();

    /**
     * Used for every LocationInfo and TelephonyUtils lookup, so it is held for the object's
     * lifetime.
     */
    private Context mContext;
    private String mCoordinateConversionUrl;//坐标转换服务URL
    private String mAddressQueryUrl;//地址解析服务URL
    private String mCellLocationUrl;//基站/WiFi定位服务URL

    /**
     * onSuccessful receives the parsed result together with the raw response body it came from;
     * onFailed receives a readable message.
     */
    public interface OnCoordinateConversionListener {
        void onSuccessful(CoordinateConversionResult conversionResult, String content);
        void onFailed(String error);
    }

    public interface OnAddressQueryListener {
        void onSuccessful(AddressQueryResult addressQueryResult, String content);
        void onFailed(String error);
    }

    public interface OnCellLocationQueryListener {
        void onSuccessful(CellLocationQueryResult cellLocationQueryResult, String content);
        void onFailed(String error);
    }

    /**
     * Fails fast with a RuntimeException when the URL map is null or any of the three keys is
     * missing or empty, so a constructed instance always holds all three templates.
     */
    public GaodeService(Context context) {
        mContext = context;

        Map<String, String> gaodeUrlMap = LocationInfo.getGaodeServiceUrls(mContext);
        if (gaodeUrlMap == null) throw new RuntimeException("Error: get gaode service urls failed.");
        //初始化坐标转换URL
        mCoordinateConversionUrl = gaodeUrlMap.get("coordinate_conversion_url");
        if (TextUtils.isEmpty(mCoordinateConversionUrl)) {
            throw new RuntimeException("Error: coordinate conversion url is empty.");
        }
        //初始化地址解析URL
        mAddressQueryUrl = gaodeUrlMap.get("address_query_url");
        if (TextUtils.isEmpty(mAddressQueryUrl)) {
            throw new RuntimeException("Error: address query url is empty.");
        }
        //初始化基站/WiFi定位URL
        mCellLocationUrl = gaodeUrlMap.get("cell_location_url");
        if (TextUtils.isEmpty(mCellLocationUrl)) {
            throw new RuntimeException("Error: cell location url is empty.");
        }
    }

    //坐标转换任务
    public void convertCoordinate(final List<CoordinateResult> coordinateList, final OnCoordinateConversionListener onCoordinateConversionListener) {
        // Empty or null input is reported at once on the caller's thread, and no request is sent.
        if (coordinateList == null || coordinateList.isEmpty()) {
            onCoordinateConversionListener.onFailed("Error: parameter 'coordinateList' can not be null or empty.");
            return;
        }
        //定义待转换的经纬度字符串
        StringBuilder stringBuilder = new StringBuilder();
        // Each point adds ";lng,lat", so for (116.1, 39.9) and (117.0, 40.0) the builder holds
        // ";116.1,39.9;117.0,40.0".
        for(CoordinateResult coordinate: coordinateList){
            stringBuilder.append(";").append(coordinate.getLongitude()).
                    append(",").append(coordinate.getLatitude());
        }
        // Drops the leading separator, giving "116.1,39.9;117.0,40.0"; the non-empty check above
        // guarantees there is one to drop.
        String coordinates = stringBuilder.substring(1);

        // The template takes this whole list through a single format argument.
        String url = String.format(mCoordinateConversionUrl, coordinates);
        Log.w(TAG, "convertCoordinate: " + url);
        //来了，来了，异步任务来了
        new AsyncTask<String, Void, HttpUtils.Result>() {
            // doInBackground runs the blocking GET off the main thread, and onPostExecute runs on
            // the main thread, so listener callbacks may touch the UI.
            @Override
            protected HttpUtils.Result doInBackground(String... params) {
                return HttpUtils.get(params[0]);
            }

            @Override
            protected void onPostExecute(HttpUtils.Result result) {
                // With no listener, the response is fetched and then dropped.
                if (onCoordinateConversionListener != null) {
                    if (result != null && result.isOK()) {
                        String content = result.getContent();
                        Log.i(TAG, "convertCoordinate: " + content);
                        CoordinateConversionResult conversionResult = CoordinateConversionResult.newInstance(content);
                        // An OK HTTP reply can still hold a failed conversion, which is reported
                        // with the status field parsed from the body.
                        if (conversionResult.isConvertSuccessful()) {
                            onCoordinateConversionListener.onSuccessful(conversionResult, content);
                        } else {
                            onCoordinateConversionListener.onFailed("Convert failed, status code: " + conversionResult.getStatus());
                        }
                    } else if (result == null) {
                        // A null result means HttpUtils.get produced nothing, as distinct from a
                        // reply with a non-OK status.
                        onCoordinateConversionListener.onFailed("Request failed: no result.");
                    } else {
                        // Non-OK replies are reported as "code:message", for example "404:Not
                        // Found".
                        onCoordinateConversionListener.onFailed(result.getStatusCode() + ":" + result.getStatusMessage());
                    }
                }
            }
        }.execute(new String[]{url});
    }

    //坐标转换任务
    public void convertCoordinate(double originalLongitude, double originalLatitude, OnCoordinateConversionListener onCoordinateConversionListener) {
        // Wraps one point in a list so that single and batch conversion share one request path.
        List<CoordinateResult> coordinateResultList = new ArrayList<>();
        coordinateResultList.add(CoordinateResult.newInstance(originalLongitude, originalLatitude));
        convertCoordinate(coordinateResultList, onCoordinateConversionListener);
    }

    //高德坐标 => 详细地址
    public void getAddressByGaodeCoordinate(double gaodeLongitude, double gaodeLatitude, final OnAddressQueryListener onAddressQueryListener) {
        // Longitude fills the first format argument and latitude the second, so the template's
        // specifiers must accept doubles in that order.
        String url = String.format(mAddressQueryUrl, gaodeLongitude, gaodeLatitude);
        Log.w(TAG, "getAddress: " + url);
        new AsyncTask<String, Void, HttpUtils.Result>() {
            @Override
            protected HttpUtils.Result doInBackground(String... params) {
                return HttpUtils.get(params[0]);
            }

            @Override
            protected void onPostExecute(HttpUtils.Result result) {
                if (onAddressQueryListener != null) {
                    if (result != null && result.isOK()) {
                        String content = result.getContent();
                        Log.i(TAG, "getAddress: " + content);
                        AddressQueryResult addressQueryResult = AddressQueryResult.newInstance(content);
                        // Unlike conversion, success here depends only on the HTTP status; the
                        // parsed result goes to the listener without any check of a status inside
                        // it.
                        onAddressQueryListener.onSuccessful(addressQueryResult, content);
                    } else if (result == null) {
                        onAddressQueryListener.onFailed("Request failed: no result.");
                    } else {
                        onAddressQueryListener.onFailed(result.getStatusCode() + ":" + result.getStatusMessage());
                    }
                }
            }
        }.execute(new String[]{url});
    }

    //其它坐标 => 详细地址
    public void getAddressByOriginalCoordinate(double originalLongitude, double originalLatitude, final OnAddressQueryListener onAddressQueryListener) {
        // First request: convert the original point, whose result then triggers the second
        // request, for the address.
        convertCoordinate(originalLongitude, originalLatitude, new OnCoordinateConversionListener() {
            @Override
            public void onSuccessful(CoordinateConversionResult conversionResult, String conversionContent) {
                if (conversionResult.isConvertSuccessful()) {
                    List<CoordinateResult> coordinateResultList = conversionResult.getCoordinateResultList();
                    if (coordinateResultList != null && !coordinateResultList.isEmpty()) {
                        // Only the first converted point is used, matching the single point that
                        // was sent.
                        CoordinateResult coordinateResult = coordinateResultList.get(0);
                        //开始解析地址
                        double originalLongitude;
                        double originalLatitude;
                        try {
                            // Converted coordinates come back as strings; a malformed one ends the
                            // chain with onFailed, and no address request is made.
                            originalLongitude = Double.parseDouble(coordinateResult.getLongitude());
                            originalLatitude = Double.parseDouble(coordinateResult.getLatitude());
                        } catch(NumberFormatException nfe){
                            nfe.printStackTrace();
                            onAddressQueryListener.onFailed("NumberFormatException: longitude = "
                                    + coordinateResult.getLongitude() + ", latitude = " + coordinateResult.getLatitude());
                            return;
                        }

                        // The conversion body is not passed on; the caller's listener gets the
                        // address request's result.
                        getAddressByGaodeCoordinate(originalLongitude, originalLatitude, onAddressQueryListener);
                    } else {
                        onAddressQueryListener.onFailed("Conversion result is empty.");
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                // Conversion errors, including HTTP failures, reach the caller's listener
                // unchanged.
                onAddressQueryListener.onFailed(error);
            }
        });
    }

    //经纬度信息 => 详细地址
    public void getAddressByLocationInfo(Map<String, String> locationInfoMap, final OnAddressQueryListener onAddressQueryListener) {
        // Null input is reported at once, before any request.
        if (locationInfoMap == null) {
            onAddressQueryListener.onFailed("Get location error: location info map is null.");
            return;
        }
        // The map holds coordinates as strings under "longitude" and "latitude"; for example,
        // "116.39" parses to 116.39.
        String longitude = locationInfoMap.get("longitude");
        String latitude = locationInfoMap.get("latitude");
        //开始解析地址
        double originalLongitude;
        double originalLatitude;
        try {
            originalLongitude = Double.parseDouble(longitude);
            originalLatitude = Double.parseDouble(latitude);
        } catch(NumberFormatException nfe){
            nfe.printStackTrace();
            onAddressQueryListener.onFailed("NumberFormatException: longitude=" + longitude + ",latitude=" + latitude);
            return;
        }

        // These are treated as unconverted coordinates, so they go through conversion before the
        // address request.
        getAddressByOriginalCoordinate(originalLongitude, originalLatitude, onAddressQueryListener);
    }

    //当前位置信息 => 详细地址
    public void getAddressByCurrentLocationCoordinate(final OnAddressQueryListener onAddressQueryListener) {
        // Same flow as the method below, but starting from LocationInfo.getLocationInfo rather
        // than getLastLocationInfo.
        Map<String, String> locationInfoMap = LocationInfo.getLocationInfo(mContext);
        getAddressByLocationInfo(locationInfoMap, onAddressQueryListener);
    }

    //上次位置信息 => 详细地址
    public void getAddressByLastLocationCoordinate(final OnAddressQueryListener onAddressQueryListener) {
        Map<String, String> locationInfoMap = LocationInfo.getLastLocationInfo(mContext);
        getAddressByLocationInfo(locationInfoMap, onAddressQueryListener);
    }

    //根据基站位置信息 => 经纬度
    public void locateByBaseStations(final OnCellLocationQueryListener onCellLocationQueryListener) {
        // First format argument of the cell-location template, fixed at 0.
        final int ACCESS_TYPE = 0;
        String deviceId = TelephonyUtils.getDeviceId(mContext);
        // Passed as 1 for a CDMA network and 0 otherwise.
        int cdma = TelephonyUtils.isCDMA(mContext) ? 1 : 0;
        // Checked here because generateBTS throws on a null cell location; with a listener the
        // failure is reported, otherwise the call just returns.
        if (TelephonyUtils.getCellLocation(mContext) == null) {
            if (onCellLocationQueryListener != null) {
                onCellLocationQueryListener.onFailed("Get cell location error: cell location is null.");
            }
            return;
        }
        String bts = generateBTS(mContext);
        String networkType = TelephonyUtils.getNetworkTypeName(mContext);

        // Template arguments in order: access type, device id, CDMA flag, tower string, network
        // type name.
        final String url = String.format(mCellLocationUrl, ACCESS_TYPE, deviceId, cdma, bts, networkType);
        Log.w(TAG, "getPosition: " + url);
        new AsyncTask<String, Void, HttpUtils.Result>() {
            @Override
            protected HttpUtils.Result doInBackground(String... params) {
                return HttpUtils.get(params[0]);
            }

            @Override
            protected void onPostExecute(HttpUtils.Result result) {
                if (onCellLocationQueryListener != null) {
                    if (result != null && result.isOK()) {
                        String content = result.getContent();
                        Log.i(TAG, "locateByBaseStations: " + content);
                        CellLocationQueryResult cellLocationQueryResult = CellLocationQueryResult.newInstance(content);
                        onCellLocationQueryListener.onSuccessful(cellLocationQueryResult, content);
                    } else if (result == null) {
                        onCellLocationQueryListener.onFailed("Request failed: no result.");
                    } else {
                        onCellLocationQueryListener.onFailed(result.getStatusCode() + ":" + result.getStatusMessage());
                    }
                }
            }
        }.execute(new String[]{url});
    }

    /**
     * Builds the comma-separated tower description for the current cell. GSM gives
     * mcc,mnc,lac,cid,dbm, and CDMA gives sid,nid,bid,lon,lat,dbm with lon and lat empty. The
     * signal strength from getMobileDbm comes last in both forms.
     */
    public String generateBTS(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        int dbm = TelephonyUtils.getMobileDbm(context);
        CellLocation location = TelephonyUtils.getCellLocation(context);
        if (location instanceof GsmCellLocation) {
            String mcc = "";
            String mnc = "";
            String[] mccAndMnc = TelephonyUtils.getMCCMNC(context);
            // Without an operator code pair, mcc and mnc stay empty and the string starts with two
            // commas, for example ",,4566,12345,-75".
            if (mccAndMnc != null) {
                mcc = mccAndMnc[0];
                mnc = mccAndMnc[1];
            }
            GsmCellLocation gsmCellLocation = (GsmCellLocation) location;
            String lac = String.valueOf(gsmCellLocation.getLac());
            String cellID = String.valueOf(gsmCellLocation.getCid());
            stringBuilder.append(String.format("%s,%s,%s,%s,%s", mcc, mnc, lac, cellID, dbm));
        } else if (location instanceof CdmaCellLocation) {
            // longitude and latitude are left empty
            String lon = "";
            String lat = "";
            CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) location;
            String systemId = String.valueOf(cdmaCellLocation.getSystemId());
            String networkId = String.valueOf(cdmaCellLocation.getNetworkId());
            String baseStationId = String.valueOf(cdmaCellLocation.getBaseStationId());
            // The empty lon and lat leave adjacent commas, for example "10,1,2345,,,-80".
            stringBuilder.append(String.format("%s,%s,%s,%s,%s,%s", systemId, networkId, baseStationId, lon, lat, dbm));
        } else {
            // Any other cell location type, or null, throws, so callers must check for null first,
            // as locateByBaseStations does.
            throw new RuntimeException("Unknown type of cell location: "
                    + (location == null ? "null" : location.getClass().getSimpleName()));
        }
        return stringBuilder.toString();
    }
}
