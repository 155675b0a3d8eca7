package prinenor.com.trafficlaw.server;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the back end's video socket (the app's GlobalUrls.VIDEO_SOCKET): a Java-WebSocket
 * server on 127.0.0.1 at a free port. A client on "/websocket/{userId}_{deviceNo}_{channel}" gets,
 * once EntranceMedia opened that device's channel for that user, an H.264 stream written here, one
 * Annex-B NAL unit (00 00 00 01 + NAL) per binary message: an SPS carrying the channel's picture
 * size (VideoCheckRoutes) and the frame rate, a PPS, then every 200 ms a frame: an IDR slice of grey macroblocks
 * (I_16x16, DC prediction, no residual) every 8 frames, skipped P slices between. Anything else is
 * closed with code 1008 and the reason. Test sources only.
 */
class VideoStream extends WebSocketServer {

    private static final int FRAME_MILLIS = 200;
    private static final int GOP = 8;

    private final VideoCheckRoutes mRoutes;
    private final CountDownLatch mStarted = new CountDownLatch(1);
    private final ScheduledExecutorService mTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "VideoStream frames");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<WebSocket, ScheduledFuture<?>> mStreams = new ConcurrentHashMap<>();

    VideoStream(VideoCheckRoutes routes) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        mRoutes = routes;
        setReuseAddr(true);
    }

    /** 启动并等到端口可用，返回 "ws://127.0.0.1:端口/" */
    String begin() throws InterruptedException {
        start();
        if (!mStarted.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("video socket did not start");
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    void end() throws InterruptedException {
        mTimer.shutdownNow();
        stop(1000);
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        String[] parts = path.startsWith("/websocket/") ? path.substring("/websocket/".length()).split("_") : new String[0];
        int[] size = null;
        if (parts.length == 3) {
            try {
                size = mRoutes.streamSize(Integer.parseInt(parts[0]), parts[1], Integer.parseInt(parts[2]));
            } catch (NumberFormatException e) {
                size = null;
            }
        }
        if (size == null) {
            socket.close(1008, "没有打开的视频：" + path);
            return;
        }
        int width = size[0];
        int height = size[1];
        socket.send(sps(width, height));
        socket.send(pps());
        int[] frame = {0};
        mStreams.put(socket, mTimer.scheduleAtFixedRate(() -> {
            if (!socket.isOpen()) return;
            int n = frame[0]++;
            socket.send(n % GOP == 0 ? idr(width, height, n / GOP) : skipped(width, height, n % GOP));
        }, 0, FRAME_MILLIS, TimeUnit.MILLISECONDS));
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        ScheduledFuture<?> stream = mStreams.remove(socket);
        if (stream != null) {
            stream.cancel(false);
            mRoutes.streamClosed(socket.getResourceDescriptor());
        }
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) e.printStackTrace();
    }

    // ---- H.264 (Baseline) ----

    /** SPS：Baseline 3.1，宽高按 16 取整，多出的部分裁掉 */
    static byte[] sps(int width, int height) {
        int mbWidth = (width + 15) / 16;
        int mbHeight = (height + 15) / 16;
        Bits bits = new Bits();
        bits.u(8, 66).u(8, 0xC0).u(8, 31);      // profile_idc, constraint_set0/1, level_idc
        bits.ue(0).ue(0).ue(0).ue(0);           // sps_id, log2_max_frame_num-4, poc_type, log2_max_poc_lsb-4
        bits.ue(1).u(1, 0);                     // max_num_ref_frames, gaps_in_frame_num_allowed
        bits.ue(mbWidth - 1).ue(mbHeight - 1);
        bits.u(1, 1).u(1, 1);                   // frame_mbs_only, direct_8x8_inference
        boolean crop = mbWidth * 16 != width || mbHeight * 16 != height;
        bits.u(1, crop ? 1 : 0);
        if (crop) bits.ue(0).ue((mbWidth * 16 - width) / 2).ue(0).ue((mbHeight * 16 - height) / 2);
        bits.u(1, 1).u(4, 0);                   // vui_parameters_present; no aspect, overscan, signal, chroma loc
        bits.u(1, 1).u(32, 1).u(32, 2 * 1000 / FRAME_MILLIS).u(1, 1);   // timing: 1000/FRAME_MILLIS fps, fixed
        bits.u(1, 0).u(1, 0).u(1, 0).u(1, 0);   // no HRD, pic_struct, bitstream restriction
        return nal(0x67, bits.trailing());
    }

    static byte[] pps() {
        Bits bits = new Bits();
        bits.ue(0).ue(0).u(1, 0).u(1, 0);       // pps_id, sps_id, CAVLC, no bottom_field_pic_order
        bits.ue(0).ue(0).ue(0);                 // one slice group, one reference each list
        bits.u(1, 0).u(2, 0);                   // no weighted prediction
        bits.se(0).se(0).se(0);                 // pic_init_qp-26, pic_init_qs-26, chroma_qp_index_offset
        bits.u(1, 1).u(1, 0).u(1, 0);           // deblocking control present, constrained_intra, redundant_pic_cnt
        return nal(0x68, bits.trailing());
    }

    /** IDR：每个宏块 I_16x16 DC 预测、无残差（灰色画面） */
    static byte[] idr(int width, int height, int idrId) {
        Bits bits = new Bits();
        bits.ue(0).ue(7).ue(0).u(4, 0);         // first_mb, slice_type I, pps_id, frame_num
        bits.ue(idrId % 16).u(4, 0);            // idr_pic_id, pic_order_cnt_lsb
        bits.u(1, 0).u(1, 0);                   // no_output_of_prior_pics, long_term_reference
        bits.se(0).ue(1);                       // slice_qp_delta, deblocking off
        int mbs = ((width + 15) / 16) * ((height + 15) / 16);
        for (int i = 0; i < mbs; i++) {
            bits.ue(3).ue(0).se(0).u(1, 1);     // mb_type I_16x16_2_0_0, chroma DC, qp delta, DC coeff_token 0
        }
        return nal(0x65, bits.trailing());
    }

    /** P：全部宏块跳过（画面不变） */
    static byte[] skipped(int width, int height, int frameNum) {
        Bits bits = new Bits();
        bits.ue(0).ue(5).ue(0).u(4, frameNum).u(4, (2 * frameNum) % 16);
        bits.u(1, 0).u(1, 0).u(1, 0);           // no override, no list modification, no adaptive marking
        bits.se(0).ue(1);
        bits.ue(((width + 15) / 16) * ((height + 15) / 16));   // mb_skip_run
        return nal(0x41, bits.trailing());
    }

    /** 起始码 + NAL 头 + 加了防竞争字节的 RBSP */
    private static byte[] nal(int header, byte[] rbsp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(1);
        out.write(header);
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xFF) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int current;
        private int count;

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = (current << 1) | ((value >> i) & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int length = 32 - Integer.numberOfLeadingZeros(value + 1);
            u(length - 1, 0);
            return u(length, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        byte[] trailing() {
            u(1, 1);
            while (count != 0) u(1, 0);
            return out.toByteArray();
        }
    }
}
