/*
 * Holds a coordinate conversion reply that Gson reads from JSON, and splits its single points
 * string into CoordinateResult objects in request order.
 */
package cn.com.obmenix.models.gaode;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标转换结果. The reply holds a status ("1" on success) and the converted points as one string
 * in request order, "lon,lat;lon,lat".
 */
public class CoordinateConversionResult {

    private static final String STATUS_OK = "1";

    @SerializedName("status") private String mStatus;
    @SerializedName("locations") private String mLocations;

    public static CoordinateConversionResult newInstance(String content) {
        return new Gson().fromJson(content, CoordinateConversionResult.class);
    }

    /**
     * Success depends only on the status text; a null status counts as failure because equals is
     * called on the constant.
     */
    public boolean isConvertSuccessful() {
        return STATUS_OK.equals(mStatus);
    }

    public String getStatus() {
        return mStatus;
    }

    public List<CoordinateResult> getCoordinateResultList() {
        List<CoordinateResult> list = new ArrayList<>();
        // A null or empty locations string, as after a failed conversion, yields an empty list
        // rather than null.
        if (mLocations == null || mLocations.isEmpty()) {
            return list;
        }
        // Points are split on ';' and then each on ',' with limit -1 so empty parts are kept.
        // "116.48,39.99;116.50,39.98" gives two results, but a point like "116.4" or "1,2,3" is
        // dropped, so the list can be shorter than the request.
        for (String point : mLocations.split(";")) {
            String[] lonLat = point.split(",", -1);
            if (lonLat.length == 2) {
                list.add(new CoordinateResult(lonLat[0], lonLat[1]));
            }
        }
        return list;
    }
}
