/*
 * Exercises GaodeService against a local GaodeServer that publishes its URLs before each test,
 * covering coordinate conversion, address lookup from four coordinate sources, base-station
 * location for GSM and CDMA phones, and the paths by which errors reach onFailed. Requests
 * complete asynchronously, so tests hand a Reply to the service and block in Reply.await.
 */
package cn.com.obmenix.pdk;

import static cn.com.obmenix.pdk.PlatformFixture.await;
import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowTelephonyManager;

import cn.com.obmenix.models.gaode.CoordinateConversionResult;
import cn.com.obmenix.models.gaode.CoordinateResult;
import cn.com.obmenix.pstore.GaodeServer;
import cn.com.obmenix.pstore.PstoreProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GaodeServiceTest {

    /**
     * Started once in startServer and stopped in stopServer, so every test talks to the same
     * instance.
     */
    private static GaodeServer server;

    /** Records what a listener of any of the three kinds is told. */
    static class Reply implements GaodeService.OnCoordinateConversionListener, GaodeService.OnAddressQueryListener,
            GaodeService.OnCellLocationQueryListener {
        Object result;
        /**
         * Reply.await treats content, not result, as the sign of success, so a success that
         * delivers null content looks like no reply yet.
         */
        String content;
        String error;

        @Override
        public void onSuccessful(CoordinateConversionResult r, String c) { result = r; content = c; }
        @Override
        public void onSuccessful(cn.com.obmenix.models.gaode.AddressQueryResult r, String c) { result = r; content = c; }
        @Override
        public void onSuccessful(cn.com.obmenix.models.gaode.CellLocationQueryResult r, String c) { result = r; content = c; }
        @Override
        public void onFailed(String e) { error = e; }

        Reply await() {
            // Drives the main looper until either callback has run, failing after
            // PlatformFixture's time limit otherwise.
            PlatformFixture.await(() -> content != null || error != null);
            return this;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = GaodeServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void publishUrls() {
        // Runs before each test rather than once, because Robolectric gives every test a fresh
        // application context.
        server.publishUrls(context());
    }

    @Test
    public void convertsGpsCoordinatesToGaode() {
        Reply reply = new Reply();
        // One point inside the region the conversion shifts and one outside it; the assertions
        // index the reply, so order must be kept.
        new GaodeService(context()).convertCoordinate(Arrays.asList(
                CoordinateResult.newInstance(116.391, 39.907), CoordinateResult.newInstance(2.35, 48.85)), reply);
        List<CoordinateResult> points = ((CoordinateConversionResult) reply.await().result).getCoordinateResultList();

        assertEquals(2, points.size());
        // 境内偏移数百米，境外不变
        double dLon = Double.parseDouble(points.get(0).getLongitude()) - 116.391;
        double dLat = Double.parseDouble(points.get(0).getLatitude()) - 39.907;
        assertTrue(dLon + "," + dLat, dLon > 0.004 && dLon < 0.008 && dLat > 0.0005 && dLat < 0.003);
        assertEquals("2.350000", points.get(1).getLongitude());
        assertEquals("48.850000", points.get(1).getLatitude());
    }

    @Test
    public void findsAddressesFromGaodeGpsAndPlatformLocations() {
        GaodeService service = new GaodeService(context());
        // Original coordinates are converted before the address query, unlike Gaode ones; both
        // must name the expected landmark.
        assertTrue(address(r -> service.getAddressByGaodeCoordinate(116.3975, 39.9092, r)).contains("天安门"));
        assertTrue(address(r -> service.getAddressByOriginalCoordinate(121.4707, 31.2330, r)).contains("人民广场"));

        // Current and last locations are stored as separate key pairs, so each no-argument lookup
        // must read its own pair.
        PstoreProvider.set(context(), PstoreProvider.LONGITUDE, "114.0545");
        PstoreProvider.set(context(), PstoreProvider.LATITUDE, "22.5460");
        PstoreProvider.set(context(), PstoreProvider.LAST_LONGITUDE, "104.0633");
        PstoreProvider.set(context(), PstoreProvider.LAST_LATITUDE, "30.6600");
        assertTrue(address(service::getAddressByCurrentLocationCoordinate).contains("市民中心"));
        assertTrue(address(service::getAddressByLastLocationCoordinate).contains("天府广场"));
    }

    @Test
    public void locatesByGsmCell() {
        ShadowTelephonyManager telephony = telephony(TelephonyManager.PHONE_TYPE_GSM);
        telephony.setNetworkOperator("46000");
        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(4310, 12345);
        telephony.setCellLocation(cell);
        telephony.setAllCellInfo(Collections.<CellInfo>singletonList(CellInfoGsmBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-70).build()).build()));

        GaodeService service = new GaodeService(context());
        // Traced from the setup: operator 46000 is split after three digits into 460,00, followed
        // by LAC 4310 and CID 12345, then the registered cell's RSSI -70.
        assertEquals("460,00,4310,12345,-70", service.generateBTS(context()));
        Reply reply = new Reply();
        service.locateByBaseStations(reply);
        assertTrue(reply.await().content, reply.content.contains("天安门"));
        assertNotNull(reply.result);
    }

    @Test
    public void locatesByCdmaCell() {
        ShadowTelephonyManager telephony = telephony(TelephonyManager.PHONE_TYPE_CDMA);
        CdmaCellLocation cell = new CdmaCellLocation();
        // Base station 100, system 13824, network 1; latitude and longitude are Integer.MAX_VALUE,
        // which CdmaCellLocation uses for unknown.
        cell.setCellLocationData(100, Integer.MAX_VALUE, Integer.MAX_VALUE, 13824, 1);
        telephony.setCellLocation(cell);

        Reply reply = new Reply();
        new GaodeService(context()).locateByBaseStations(reply);
        assertTrue(reply.await().content, reply.content.contains("广州塔"));
    }

    @Test
    public void emptyCoordinateListFailsAtOnce() {
        Reply reply = new Reply();
        // No await is used, so onFailed must already have run when convertCoordinate returns.
        new GaodeService(context()).convertCoordinate(new ArrayList<>(), reply);
        assertTrue(reply.error, reply.error.contains("can not be null or empty"));
        assertNull(reply.content);
    }

    @Test
    public void failedRequestsReachOnFailed() throws Exception {
        // Original-coordinate lookups convert first, so a missing conversion path surfaces as the
        // HTTP status and reason.
        PstoreProvider.set(context(), PstoreProvider.COORDINATE_CONVERSION_URL, server.url("/v3/missing?locations=%s"));
        Reply reply = new Reply();
        new GaodeService(context()).getAddressByOriginalCoordinate(116.391, 39.907, reply);
        assertEquals("404:Not Found", reply.await().error);

        // Starting and then stopping a server yields a URL with nothing listening, so the request
        // itself fails.
        GaodeServer stopped = GaodeServer.start();
        stopped.stop();
        PstoreProvider.set(context(), PstoreProvider.ADDRESS_QUERY_URL, stopped.url("/v3/geocode/regeo?location=%s,%s"));
        reply = new Reply();
        new GaodeService(context()).getAddressByGaodeCoordinate(116.3975, 39.9092, reply);
        assertEquals("Request failed: no result.", reply.await().error);
    }

    @Test
    public void missingUrlsOrLocationFail() {
        GaodeService service = new GaodeService(context());
        Reply reply = new Reply();
        service.getAddressByCurrentLocationCoordinate(reply);
        assertTrue(reply.error, reply.error.contains("location info map is null"));

        Map<String, String> location = new HashMap<>();
        location.put("longitude", "east");
        location.put("latitude", "39.9");
        reply = new Reply();
        service.getAddressByLocationInfo(location, reply);
        assertTrue(reply.error, reply.error.startsWith("NumberFormatException"));

        PstoreProvider.set(context(), PstoreProvider.CELL_LOCATION_URL, "");
        assertThrows(RuntimeException.class, () -> new GaodeService(context()));
    }

    /**
     * Sends one request with a fresh Reply, fails with the error as message if onFailed fired, and
     * returns the raw content.
     */
    private static String address(java.util.function.Consumer<Reply> request) {
        Reply reply = new Reply();
        request.accept(reply);
        assertNull(reply.await().error, reply.error);
        return reply.content;
    }

    private static ShadowTelephonyManager telephony(int phoneType) {
        // Grants READ_PHONE_STATE, then sets device id, phone type and LTE on the TelephonyManager
        // shadow, which each test fills with its own cell.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager telephony = shadowOf(context().getSystemService(TelephonyManager.class));
        telephony.setDeviceId("860000000000001");
        telephony.setPhoneType(phoneType);
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        return telephony;
    }
}
