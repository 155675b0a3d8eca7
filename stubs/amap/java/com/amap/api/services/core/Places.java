// Part of the stand-in for AMap's search services (com.amap.api.services.*), which answer from the
// maker's web service; not an API of the real SDK. A small table of named places of the seed
// world's two cities (Wuhan, Yichang) with their districts and rough map coordinates, from which
// the geocoder, the input tips and the location stand-in answer.
package com.amap.api.services.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final String PROVINCE = "湖北省";
    public static final String CITY = "武汉市";
    /**
     * 超过这个距离（米）的最近地点不算该位置的地址
     */
    private static final float MAX_DISTANCE = 50000f;

    public static final List<Place> ALL = Collections.unmodifiableList(Arrays.asList(
            new Place("汉口火车站", "江汉区", 30.6184, 114.2555),
            new Place("江汉路步行街", "江汉区", 30.5806, 114.2896),
            new Place("中山公园", "江汉区", 30.5917, 114.2690),
            new Place("王家墩中央商务区", "江汉区", 30.6080, 114.2620),
            new Place("汉口江滩", "江岸区", 30.5890, 114.3030),
            new Place("解放公园", "江岸区", 30.6112, 114.2969),
            new Place("武汉天地", "江岸区", 30.6060, 114.3050),
            new Place("汉正街", "硚口区", 30.5700, 114.2740),
            new Place("宗关", "硚口区", 30.5790, 114.2370),
            new Place("武汉长江大桥", "汉阳区", 30.5498, 114.2880),
            new Place("龟山公园", "汉阳区", 30.5530, 114.2790),
            new Place("古琴台", "汉阳区", 30.5573, 114.2667),
            new Place("归元寺", "汉阳区", 30.5481, 114.2585),
            new Place("武汉国际博览中心", "汉阳区", 30.5030, 114.2490),
            new Place("武昌火车站", "武昌区", 30.5287, 114.3166),
            new Place("黄鹤楼", "武昌区", 30.5446, 114.3025),
            new Place("户部巷", "武昌区", 30.5479, 114.2992),
            new Place("楚河汉街", "武昌区", 30.5590, 114.3420),
            new Place("湖北省博物馆", "武昌区", 30.5612, 114.3668),
            new Place("武汉大学", "武昌区", 30.5397, 114.3647),
            new Place("东湖风景区", "武昌区", 30.5560, 114.3960),
            new Place("武汉火车站", "洪山区", 30.6074, 114.4245),
            new Place("街道口", "洪山区", 30.5265, 114.3528),
            new Place("光谷广场", "洪山区", 30.5054, 114.3986),
            new Place("华中科技大学", "洪山区", 30.5131, 114.4138),
            new Place("青山公园", "青山区", 30.6330, 114.3850),
            new Place("吴家山", "东西湖区", 30.6390, 114.1370),
            new Place("蔡甸街", "蔡甸区", 30.5830, 114.0300),
            new Place("纸坊", "江夏区", 30.3540, 114.3190),
            new Place("前川", "黄陂区", 30.8780, 114.3770),
            new Place("武汉天河国际机场", "黄陂区", 30.7833, 114.2081),
            new Place("邾城", "新洲区", 30.8430, 114.8040),
            new Place("夷陵广场", "宜昌市", "西陵区", 30.6987, 111.2865),
            new Place("学院街道", "宜昌市", "西陵区", 30.7050, 111.2950),
            new Place("东山大道", "宜昌市", "西陵区", 30.7093, 111.2944),
            new Place("桔乡路", "宜昌市", "西陵区", 30.7305, 111.3102)
    ));

    private Places() {
    }

    /**
     * 离该位置最近的地点；最近的也超过 50 公里（不在本城）时为 null
     */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        float bestDistance = Float.MAX_VALUE;
        float[] result = new float[1];
        for (Place place : ALL) {
            Location.distanceBetween(latitude, longitude, place.latitude, place.longitude, result);
            if (result[0] < bestDistance) {
                bestDistance = result[0];
                best = place;
            }
        }
        return bestDistance <= MAX_DISTANCE ? best : null;
    }

    /**
     * 名称含有 key 的地点，按表中顺序
     */
    public static List<Place> containing(String key) {
        List<Place> places = new ArrayList<>();
        for (Place place : ALL) {
            if (place.name.contains(key)) {
                places.add(place);
            }
        }
        return places;
    }

    /**
     * 地址文字中提到的地点（文字含有地点名称，或地点名称含有这段文字），名称长的在前
     */
    public static List<Place> mentionedIn(String text) {
        List<Place> places = new ArrayList<>();
        for (Place place : ALL) {
            if (text.contains(place.name) || (!text.isEmpty() && place.name.contains(text))) {
                places.add(place);
            }
        }
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return b.name.length() - a.name.length();
            }
        });
        return places;
    }

    /**
     * 城市为空或指本城时为 true
     */
    public static boolean isCity(String city) {
        return city == null || city.isEmpty() || CITY.startsWith(city) || city.startsWith(CITY);
    }

    public static final class Place {
        public final String name;
        public final String city;
        public final String district;
        public final double latitude;
        public final double longitude;

        /**
         * 武汉市的地点
         */
        Place(String name, String district, double latitude, double longitude) {
            this(name, CITY, district, latitude, longitude);
        }

        Place(String name, String city, String district, double latitude, double longitude) {
            this.name = name;
            this.city = city;
            this.district = district;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * 省、市、区
         */
        public String getDistrictAddress() {
            return PROVINCE + city + district;
        }

        /**
         * 省、市、区加地点名称
         */
        public String getAddress() {
            return getDistrictAddress() + name;
        }
    }
}
