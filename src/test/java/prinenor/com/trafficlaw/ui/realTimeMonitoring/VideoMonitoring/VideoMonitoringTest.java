/*
 * Plays truck video through Robolectric against the server that ServerTest runs. Before each test,
 * an H.264 decoder is registered with ShadowMediaCodec and the video socket of VideoCheckRoutes is
 * started, with GlobalUrls.VIDEO_SOCKET pointed at it. The decoder counts its input buffers in
 * frames and records the format it was configured with, so the tests can check playback without a
 * real device. Each test goes from the list to a truck's channels to the player. It then moves the
 * main looper's clock to drive the player's minute reports and closing delays, and reads back the
 * minutes and open stream that the video routes recorded.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.Manifest;
import android.app.Activity;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Surface;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.Screens;
import prinenor.com.trafficlaw.ServerTest;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.server.VideoCheckRoutes;
import prinenor.com.trafficlaw.ui.base.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 视频监控: the trucks with cameras, a truck's channels, and the player fed by the stand-in's
 * video socket; the device's H.264 decoder is the host's part, registered here.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoMonitoringTest extends ServerTest {
    /**
     * Video routes bound to this test's server; they record open streams and used minutes for the
     * asserts.
     */
    private VideoCheckRoutes video;
    /**
     * Atomic holders, so the test's polling reads the values the codec callbacks set.
     */
    private final AtomicReference<MediaFormat> configured = new AtomicReference<>();
    private final AtomicInteger frames = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        video = VideoCheckRoutes.of(server);
        GlobalUrls.VIDEO_SOCKET = video.startVideoSocket();
        // Input buffers of 64 KiB and output buffers of 1024 bytes. The codec below only counts
        // and records, and writes nothing to out.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(64 * 1024, 1024,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    @Override
                    public void process(ByteBuffer in, ByteBuffer out) {
                        frames.incrementAndGet();
                        // Marks the whole input buffer as read.
                        in.position(in.limit());
                    }

                    @Override
                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        // Keeps the format the player configured, so its width and height can be
                        // checked.
                        configured.set(format);
                    }
                }));
    }

    /**
     * Overrides ServerTest's teardown so the video socket is closed along with the server.
     */
    @After
    @Override
    public void stopServer() throws Exception {
        video.stopVideoSocket();
        server.stop();
    }

    /**
     * Moves the main looper's clock on by the given time, running tasks posted with delays up to
     * then, such as the player's minute timer.
     */
    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static VideoMonitoringVehicleListActivity list(Activity home) throws Exception {
        VideoMonitoringVehicleListActivity list = Screens.open(home, "视频监控", VideoMonitoringVehicleListActivity.class);
        // Takes the list's permission-request intent off the queue, so that the next started
        // intent read is the channel screen's.
        shadowOf(list).getNextStartedActivity();    // its permission request
        return list;
    }

    // a row of the list, then a channel of the truck
    private static PlayVideoActivity play(VideoMonitoringVehicleListActivity list, String plate, int channel) throws Exception {
        // Waits until the list has loaded the truck's row before tapping it.
        Screens.waitFor(() -> Screens.find(list.getWindow().getDecorView(), plate) != null, 10000);
        Screens.find(list.getWindow().getDecorView(), plate).performClick();
        VideoChanelActivity channels = Screens.started(list, VideoChanelActivity.class);
        // Channel labels are "通道" followed by the number, so channel 1 is "通道1".
        Screens.find(channels.getWindow().getDecorView(), "通道" + channel).performClick();
        return Screens.started(channels, PlayVideoActivity.class);
    }

    /**
     * Texts of the latest dialog, which is how the player shows its messages.
     */
    private static String tip() {
        return Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void chosenChannelPlaysAtTheCamerasSizeAndUsesTheTrucksMinutes() throws Exception {
        VideoMonitoringVehicleListActivity list = list(Screens.home("zhangwei", "123456"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000);
        assertEquals(10, rows.getAdapter().getItemCount());    // the tenant's trucks with cameras, 宜昌's not
        PlayVideoActivity player = play(list, "鄂A67890", 1);
        assertTrue(Screens.waitFor(() -> frames.get() >= 4, 10000));
        // the decoder is set up at the size that the stream's SPS carries
        assertEquals(1920, configured.get().getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(1080, configured.get().getInteger(MediaFormat.KEY_HEIGHT));
        assertTrue(Screens.texts(player.getWindow().getDecorView()).contains("鄂A67890"));
        assertEquals("86000000002_1", video.openVideo(1001));
        // No minutes are counted for truck 2 before the looper's clock is moved on.
        assertEquals(0, video.usedMinutes(2));

        // One simulated minute makes the player report a minute, so the count goes from 0 to 1
        // while the player keeps running.
        pass(Duration.ofMinutes(1));
        assertTrue(Screens.waitFor(() -> video.usedMinutes(2) == 1, 10000));
        assertFalse(player.isFinishing());
    }

    @Test
    public void voiceResultAfterTwoTapsIsWrittenOnce() throws Exception {
        // Granted up front, so the voice button goes ahead without asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VideoMonitoringVehicleListActivity list = list(Screens.home("zhangwei", "123456"));
        EditText search = list.findViewById(R.id.search_btn);
        AtomicInteger writes = new AtomicInteger();
        // Counts every change to the search box, to show how often the voice result is written.
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { writes.incrementAndGet(); }
        });
        list.findViewById(R.id.search_voice_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();    // the click debounce lets the next tap through
        list.findViewById(R.id.search_voice_btn).performClick();
        // The voice result is posted on the RxBus tag that the list listens to.
        RxBus.$().post("tag_text_for_voice", "ad1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad1", search.getText().toString());
        assertEquals(1, writes.get());    // one search, not one per tap
    }

    @Test
    public void usedUpMinutesSayTheTimeIsOverAndClose() throws Exception {
        PlayVideoActivity player = play(list(Screens.home("zhangwei", "123456")), "鄂A23456", 2);
        assertTrue(Screens.waitFor(() -> frames.get() >= 2, 10000));
        assertEquals("86000000004_2", video.openVideo(1001));

        // After one minute the truck's minutes read 30, so the player shows the used-up message.
        pass(Duration.ofMinutes(1));
        assertTrue(Screens.waitFor(() -> tip().contains("今日视频时间已用完,视频将关闭"), 10000));
        assertEquals(30, video.usedMinutes(4));
        // The stream is no longer open once the time is used up.
        assertNull(video.openVideo(1001));
        // The player finishes two seconds after its message.
        pass(Duration.ofSeconds(2));
        assertTrue(player.isFinishing());
    }

    @Test
    public void offlineTruckFailsAndCloses_aFailedListOffersRetry() throws Exception {
        Activity home = Screens.home("zhangwei", "123456");
        VideoMonitoringVehicleListActivity list = list(home);
        // typed once the list is there: a search answered before the first load would be overwritten by it
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(Screens.waitFor(() -> rows.getAdapter().getItemCount() > 0, 10000));
        ((EditText) list.findViewById(R.id.search_btn)).setText("ad1");
        assertTrue(Screens.waitFor(() -> Screens.texts(list.findViewById(R.id.recycler_view)).equals(Arrays.asList("鄂AD1234")), 10000));
        Screens.find(list.getWindow().getDecorView(), "鄂AD1234").performClick();
        VideoChanelActivity channels = Screens.started(list, VideoChanelActivity.class);
        List<String> shown = Screens.texts(channels.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("鄂AD1234", "通道1", "通道2")));
        assertFalse(shown.contains("通道3"));     // two cameras
        Screens.find(channels.getWindow().getDecorView(), "通道2").performClick();
        PlayVideoActivity player = Screens.started(channels, PlayVideoActivity.class);
        // The offline truck's stream fails, so no stream is opened and no frame is decoded, and
        // the player closes two seconds later.
        assertTrue(Screens.waitFor(() -> tip().contains("视频获取失败,请重新尝试连接"), 10000));
        pass(Duration.ofSeconds(2));
        assertTrue(player.isFinishing());
        assertNull(video.openVideo(1001));
        assertEquals(0, frames.get());

        // With the server stopped, a freshly opened list fails to load and offers to retry.
        server.stop();
        VideoMonitoringVehicleListActivity failed = list(home);
        assertTrue(Screens.waitFor(() -> Screens.find(failed.getWindow().getDecorView(), "加载失败，点击重试") != null, 10000));
    }
}
