/*
 * Plays live video for one vehicle channel on a SurfaceView. doBusiness starts the check of
 * today's video time and creates an RtspDecoder on the surface. The first successful check asks
 * the server to start the stream. When that succeeds, a websocket opens, and its binary frames are
 * fed to the decoder. The check then repeats once a minute through handler and runnable, and a
 * failed check shows a tip and closes the screen; onDestroy stops the repeat, the socket and the
 * decoder.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.VideoMonitoring;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import prinenor.com.trafficlaw.R;
import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.data.network.model.data_video_vehicle.VideoApiHelper;
import prinenor.com.trafficlaw.data.network.model.requestEntity.PlayVideoReqEntity;
import prinenor.com.trafficlaw.data.network.model.responseEntity.PlayVideoResEntity;
import prinenor.com.trafficlaw.data.network.rx.BaseObserver;
import prinenor.com.trafficlaw.ui.base.BaseActivity;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class PlayVideoActivity extends BaseActivity {
    private static final String TAG = "JavaWebSocket";
    String url = BaseApplication.mPref.get("url", "");
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.title_back_iv)
    FrameLayout titleBackIv;
    @BindView(R.id.title_center_text)
    TextView titleCenterText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_root)
    RelativeLayout titleRoot;
    @BindView(R.id.surfaceView1)
    SurfaceView surfaceView1;
    private URI uri;
    private WebSocketClient mWebSocketClient;
    private String address = "ws://192.168.250.38:8181/";
    private RtspDecoder mPlayer = null;
    private SurfaceView surfaceView;
    /**
     * Stays true until the decoder has been initialised from a frame that passes the check in
     * onReceiveVideoData; frames before that are dropped.
     */
    private boolean isFirst = true;
    private String deviceNumber;
    private String channelNumber;
    /**
     * Created on the main thread together with the activity, so runnable runs there.
     */
    private Handler handler = new Handler();
    private int userId;
    private String vehicleNumber;

    //初始化参数
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            // Missing extras leave userId at 0 and the strings null; a null channelNumber later
            // makes Integer.parseInt throw.
            userId = bundle.getInt("monitoring_id", 0);
            deviceNumber = bundle.getString("monitoring_device_number");
            channelNumber = bundle.getString("monitoring_chanel_number");
            vehicleNumber = bundle.getString("monitoring_vehicle_number");
        }
    }

    //获取当前Layout
    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initPresenter() {

    }

    //初始化view
    @Override
    public void initView() {
        titleCenterText.setText(vehicleNumber);
    }

    @Override
    public void doBusiness(Context mContext) {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
        isVideoTimeFinish();
        // Frames only reach this decoder once both network calls have succeeded and the socket is
        // open.
        mPlayer = new RtspDecoder(surfaceView.getHolder().getSurface(), 0);

    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isVideoTimeFinish();
        }
    };
    /**
     * True until the stream request succeeds. While it is true, each check shows the loading
     * dialog and, on success, sends the stream request again.
     */
    private boolean videoIsFirstOpen = true;
    // 检查今日视频时长，每分钟重新检查一次
    private void isVideoTimeFinish() {
        if (videoIsFirstOpen){
            showDialog(R.string.loading, 1);
        }
        VideoApiHelper videoApiHelper = new VideoApiHelper();
        rxManager.add(videoApiHelper.isVideoTimeFinish().subscribe(new BaseObserver<PlayVideoResEntity>() {
            @Override
            protected void onErrorMsg(String msg) {
                if (videoIsFirstOpen){
                    dismissDialog();
                }
                // Any error, not only a used-up allowance, shows this message and closes the
                // activity once the tip is dismissed.
                tipLoadDialog.setMsgAndType("今日视频时间已用完,视频将关闭", 2).setDismissListener(new TipLoadDialog.DismissListener() {
                    @Override
                    public void onDimissListener() {
                        finish();
                    }
                }).show();
            }

            @Override
            public void onNext(PlayVideoResEntity playVideoResEntity) {
                if (videoIsFirstOpen){
                    dismissDialog();
                    requestWebsocketConnect(deviceNumber, channelNumber);
                }
                // Reposted after every successful check, so checks go on once a minute until an
                // error occurs or onDestroy removes the callback.
                handler.postDelayed(runnable,60*1000);

            }
        }));
    }

    private void requestWebsocketConnect(String deviceNumber, String channelNumber) {
        showDialog(R.string.loading, 1);

        VideoApiHelper videoApiHelper = new VideoApiHelper();
        PlayVideoReqEntity entity = new PlayVideoReqEntity();
        // parseInt throws NumberFormatException for a null or non-numeric channel, e.g. "2a", and
        // it is not caught here.
        entity.setChanel(Integer.parseInt(channelNumber));
        entity.setCodeType(1);
        entity.setIP("203.0.113.10");
        entity.setMediaType(1);
        entity.setPhoneNum(deviceNumber);
        entity.setTcpPort(5556);
        entity.setUdpPort(0);
        rxManager.add(videoApiHelper.connectWebsocketRequest(entity).subscribe(new BaseObserver<PlayVideoResEntity>() {
            @Override
            protected void onErrorMsg(String msg) {
                dismissDialog();
                tipLoadDialog.setMsgAndType("视频获取失败,请重新尝试连接", 2).setDismissListener(new TipLoadDialog.DismissListener() {
                    @Override
                    public void onDimissListener() {
                        finish();
                    }
                }).show();
            }

            @Override
            public void onNext(PlayVideoResEntity playVideoResEntity) {
                dismissDialog();
                // The socket is opened only after the server confirms the stream request. Clearing
                // videoIsFirstOpen stops later checks from asking for the stream again.
                initSockect();
                videoIsFirstOpen = false;
            }
        }));
    }

    public void initSockect() {
        try {
            // The path is userId_device_channel, e.g. 7, "D1" and "2" give websocket/7_D1_2. On
            // URISyntaxException, uri keeps its previous value.
            uri = new URI(GlobalUrls.VIDEO_SOCKET + "websocket/" + userId + "_" + deviceNumber + "_" + channelNumber);
            Log.e("uri==",GlobalUrls.VIDEO_SOCKET + "websocket/" + userId + "_" + deviceNumber + "_" + channelNumber);
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }
        // At most one client is created per activity; later calls leave the existing one alone.
        if (mWebSocketClient == null) {
            mWebSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    Log.e(TAG, "onOpen: ");

                }

                @Override
                public void onMessage(String message) {
                    Log.e(TAG, "onMessage: " + message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.e(TAG, "onClose: ");
                }

                @Override
                public void onError(Exception e) {
                    Log.e(TAG, "onError: ");
                }

                @Override
                public boolean isConnecting() {
                    Log.e(TAG, "isConnecting: ");
                    return super.isConnecting();
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    Log.e(TAG, "onMessage: bytes");
                    Log.e(TAG, bytes + "");
                    // Only array-backed buffers reach the decoder; others are logged and passed
                    // on. These callbacks run on the client's own thread, not the main thread.
                    if (bytes.hasArray()) {
                        byte[] buffer = bytes.array();
                        onReceiveVideoData(buffer);
                    }
                    super.onMessage(bytes);
                }
            };
            mWebSocketClient.connect();
        }
    }

    private void onReceiveVideoData(byte[] video) {
        if (isFirst) {
            // 等到第一帧为SPS(0x67)时才初始化解码器
            if ((video[4] & 0xFF) != 103) {
                return;
            }
            // The first 15 bytes of that frame go to initial. If it throws, isFirst stays true and
            // the next frame is tried.
            byte[] tmp = new byte[15];
            System.arraycopy(video, 0, tmp, 0, 15);
            try {
                mPlayer.initial(tmp);
            } catch (Exception e) {
                return;
            }
            isFirst = false;
        }
        if (mPlayer != null) {
            mPlayer.setVideoData(video);
        }
    }


    @OnClick({R.id.title_left_text, R.id.left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
            case R.id.left_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending minute check so it cannot run after the activity is gone, then
        // closes the socket before releasing the decoder that its frames feed.
        handler.removeCallbacks(runnable);
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and the click handler through
        // PlayVideoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
