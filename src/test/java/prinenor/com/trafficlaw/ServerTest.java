package prinenor.com.trafficlaw;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.server.StandInServer;

/**
 * Base of the tests that go through the app: a fresh stand-in server for each test, with the
 * app's login address pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        GlobalUrls.OFFICIALAPI_BSS = server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }
}
