/*
 * Each HttpServer context parses the raw query into a map with URL-decoded values and hands it to
 * a static builder, convert, regeo or position, whose JSON string is sent back with status 200;
 * tests can also call these builders directly. Answers carry status "1" on success, or "0" with an
 * info code such as INVALID_PARAMS or CELL_NOT_FOUND. Conversion shifts points only when coordsys
 * is gps and echoes other points unchanged. Reverse geocoding picks the listed place with the
 * smallest great-circle distance. Cell lookup drops the last bts field, and for CDMA keeps only
 * the first three fields, before looking for an exact match in the table. Binding port 0 lets the
 * system pick a port, which url reads back from the running server, so the templates that
 * publishUrls stores follow each start.
 */
package cn.com.obmenix.pstore;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Gaode web service behind GaodeService's URLs: coordinate conversion, address
 * (reverse geocoding) and cell location. That service can't be had: this one listens on 127.0.0.1
 * at a free port and computes its answers from the request - GPS (WGS-84) to Gaode (GCJ-02)
 * coordinates by the published offset formula, the nearest place of a small list, and cells from a
 * small table. {@link #publishUrls} hands its URL templates to the stand-in platform provider,
 * from which GaodeService reads them through LocationInfo. Test sources only.
 */
public class GaodeServer {

    // 地点：名称、GCJ-02 经度、纬度
    private static final Object[][] PLACES = {
            {"北京市东城区东长安街天安门", 116.397455, 39.909187},
            {"上海市黄浦区人民大道人民广场", 121.475164, 31.228816},
            {"广州市海珠区阅江西路广州塔", 113.324520, 23.106445},
            {"深圳市福田区福中三路市民中心", 114.059560, 22.543099},
            {"杭州市西湖区西湖", 120.141216, 30.242868},
            {"成都市青羊区人民南路天府广场", 104.065837, 30.657349},
    };
    // 基站：GSM 为 mcc,mnc,lac,cid；CDMA 为 sid,nid,bid —— 所在地点（PLACES 下标）、半径(米)
    private static final Object[][] CELLS = {
            {"460,00,4310,12345", 0, 550},
            {"460,01,9763,28433", 1, 800},
            {"13824,1,100", 2, 1200},
    };

    private static final double A = 6378245.0;                  // 克拉索夫斯基椭球长半轴
    private static final double EE = 0.00669342162296594323;    // 偏心率平方

    private final HttpServer mServer;

    private GaodeServer(HttpServer server) {
        mServer = server;
    }

    /** 在 127.0.0.1 的空闲端口上启动 */
    public static GaodeServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v3/assistant/coordinate/convert", exchange -> answer(exchange, convert(query(exchange))));
        server.createContext("/v3/geocode/regeo", exchange -> answer(exchange, regeo(query(exchange))));
        server.createContext("/v3/position", exchange -> answer(exchange, position(query(exchange))));
        server.start();
        return new GaodeServer(server);
    }

    public void stop() {
        mServer.stop(0);
    }

    public String url(String pathAndQuery) {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + pathAndQuery;
    }

    /** 把三个服务URL模板交给桩平台（GaodeService 以 String.format 填入参数） */
    public void publishUrls(Context context) {
        PstoreProvider.set(context, PstoreProvider.COORDINATE_CONVERSION_URL,
                url("/v3/assistant/coordinate/convert?coordsys=gps&locations=%s"));
        PstoreProvider.set(context, PstoreProvider.ADDRESS_QUERY_URL, url("/v3/geocode/regeo?location=%s,%s"));
        PstoreProvider.set(context, PstoreProvider.CELL_LOCATION_URL,
                url("/v3/position?accesstype=%s&imei=%s&cdma=%s&bts=%s&network=%s"));
    }

    // 坐标转换：locations=lon,lat;lon,lat
    static String convert(Map<String, String> params) {
        String locations = params.get("locations");
        if (locations == null || locations.isEmpty()) return failure("INVALID_PARAMS");
        boolean gps = "gps".equals(params.get("coordsys"));
        StringBuilder sb = new StringBuilder();
        for (String point : locations.split(";")) {
            double[] lonLat = parsePoint(point);
            if (lonLat == null) return failure("INVALID_PARAMS");
            double[] converted = gps ? wgsToGcj(lonLat[0], lonLat[1]) : lonLat;
            sb.append(sb.length() == 0 ? "" : ";").append(format(converted[0], converted[1]));
        }
        return "{\"status\":\"1\",\"info\":\"ok\",\"locations\":\"" + sb + "\"}";
    }

    // 逆地理编码：最近的地点及距离
    static String regeo(Map<String, String> params) {
        double[] lonLat = parsePoint(params.get("location"));
        if (lonLat == null) return failure("INVALID_PARAMS");
        int nearest = 0;
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < PLACES.length; i++) {
            double d = distance(lonLat[0], lonLat[1], (Double) PLACES[i][1], (Double) PLACES[i][2]);
            if (d < nearestDistance) {
                nearest = i;
                nearestDistance = d;
            }
        }
        return "{\"status\":\"1\",\"info\":\"OK\",\"regeocode\":{\"formatted_address\":\"" + PLACES[nearest][0]
                + "\",\"distance\":\"" + Math.round(nearestDistance) + "\"}}";
    }

    // 基站定位：bts 去掉末项信号强度后查表
    static String position(Map<String, String> params) {
        String bts = params.get("bts");
        if (bts == null || bts.lastIndexOf(',') < 0) return failure("INVALID_PARAMS");
        String cell = bts.substring(0, bts.lastIndexOf(','));
        if ("1".equals(params.get("cdma"))) {
            // sid,nid,bid,lon,lat：经纬度为空，不参与查表
            String[] parts = cell.split(",", -1);
            if (parts.length < 3) return failure("INVALID_PARAMS");
            cell = parts[0] + "," + parts[1] + "," + parts[2];
        }
        for (Object[] row : CELLS) {
            if (row[0].equals(cell)) {
                Object[] place = PLACES[(Integer) row[1]];
                return "{\"status\":\"1\",\"info\":\"OK\",\"result\":{\"type\":\"4\",\"location\":\""
                        + format((Double) place[1], (Double) place[2]) + "\",\"radius\":\"" + row[2]
                        + "\",\"desc\":\"" + place[0] + "\"}}";
            }
        }
        return failure("CELL_NOT_FOUND");
    }

    /** WGS-84 → GCJ-02；中国境外不偏移 */
    static double[] wgsToGcj(double lon, double lat) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[]{lon, lat};
        double x = lon - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * Math.PI);
        dLon = dLon * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lon + dLon, lat + dLat};
    }

    // 两点球面距离(米)
    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double r1 = Math.toRadians(lat1), r2 = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((r2 - r1) / 2), 2)
                + Math.cos(r1) * Math.cos(r2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h));
    }

    private static double[] parsePoint(String point) {
        if (point == null) return null;
        String[] parts = point.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(double lon, double lat) {
        return String.format(Locale.US, "%.6f,%.6f", lon, lat);
    }

    private static String failure(String info) {
        return "{\"status\":\"0\",\"info\":\"" + info + "\"}";
    }

    private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
