/*
 * Holds one longitude/latitude pair as text, built either from reply parts or from doubles.
 */
package cn.com.obmenix.models.gaode;

/**
 * 一个经纬度坐标，经纬度以文本保存（服务返回的即为文本）.
 */
public class CoordinateResult {

    private String mLongitude;
    private String mLatitude;

    /**
     * Package-private: text parts come from code in this package, such as
     * CoordinateConversionResult.
     */
    CoordinateResult(String longitude, String latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    /**
     * Doubles become text through String.valueOf, so 116.5 is stored as "116.5".
     */
    public static CoordinateResult newInstance(double longitude, double latitude) {
        return new CoordinateResult(String.valueOf(longitude), String.valueOf(latitude));
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getLatitude() {
        return mLatitude;
    }
}
