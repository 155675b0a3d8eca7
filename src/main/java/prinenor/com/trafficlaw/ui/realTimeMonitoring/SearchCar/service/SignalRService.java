/*
 * Keeps a SignalR connection to the server's "GpsHub" hub and passes each "handlerGps" push to a
 * single registered callback. A client binds through LocalBinder, sets a GpsChangeCallback, then
 * hands over a vehicle list with setCarsValues. Each non-null list queues a task that replaces the
 * connection, waits for it to start, registers the push handler and posts a "sub" call to the
 * main-thread handler with the joined device numbers. onDestroy stops the connection, drops the
 * callback and shuts the executor, and isRunning makes tasks that start after that skip
 * connecting.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.StringUtils;

import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.data.network.model.responseEntity.DeviceMarkerInfo;
import prinenor.com.trafficlaw.data.network.model.responseEntity.GpsDataList;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;
import microsoft.aspnet.signalr.client.transport.ClientTransport;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

public class SignalRService extends Service {
    /**
     * Each non-null setCarsValues call queues a new connect-and-subscribe task here. They run one
     * at a time, so each task finds the previous task's connection already started and stops it.
     */
    private ExecutorService threadPool = Executors.newSingleThreadExecutor();
    /**
     * Replaced by each queued task on the executor thread and read by sendSubGps and sendUnSubGps;
     * the proxy is assigned before its connection has finished starting.
     */
    private HubConnection mHubConnection;
    private HubProxy mHubProxy;
    /**
     * Cleared only in onDestroy; each task checks it when it starts, so tasks still queued at
     * shutdown do nothing.
     */
    private boolean isRunning = true;

    private List<DeviceMarkerInfo> mReturnValueList;//待订阅的车辆

    private final IBinder mBinder = new LocalBinder();
    /**
     * Called straight from the hub subscription handler, not posted to the main thread; while
     * null, pushes are dropped.
     */
    private GpsChangeCallback mListener;

    public class LocalBinder extends Binder {
        public SignalRService getService() {
            return SignalRService.this;
        }
    }

    /**
     * The list is stored even when null, so a task already queued then subscribes no devices, but
     * only a non-null list queues a new task.
     */
    public void setCarsValues(List<DeviceMarkerInfo> returnValueList) {
        this.mReturnValueList = returnValueList;
        if (returnValueList != null)
            startSignalR();
    }

    public void setGpsChangeListener(GpsChangeCallback listener) {
        this.mListener = listener;
    }

    @Override
    public void onDestroy() {
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
        isRunning = false;
        mListener = null;
        threadPool.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Does nothing until a task has created the connection and proxy.
     */
    public void sendUnSubGps() {
        if (mHubConnection != null && mHubProxy != null) {
            mHubProxy.invoke("unSub");
        }
    }

    /**
     * Expects mHubProxy to be set, which happens once a queued task has created the connection.
     */
    public void sendSubGps(String codes) {
        mHubProxy.invoke("sub", codes);
    }

    private void startSignalR() {//开启服务器数据接受线程
        threadPool.execute(new Runnable() {//线程池执行线程
            @Override//线程池执行任务
            public void run() {
                if (isRunning) {
                    // Loaded again on every task before any connection is built.
                    Platform.loadPlatformComponent(new AndroidPlatformComponent());//使用Android平台组件
                    String serverUrl = GlobalUrls.HOST + "signalr";//服务器地址：登录返回的后台地址
                    if (mHubConnection != null)
                        mHubConnection.stop();//先断开上一次的连接，否则它一直开着并继续收推送
                    mHubConnection = new HubConnection(serverUrl);
                    String SERVER_HUB_GPS = "GpsHub";
                    mHubProxy = mHubConnection.createHubProxy(SERVER_HUB_GPS);//获取Hub代理
                    ClientTransport clientTransport = new ServerSentEventsTransport(mHubConnection.getLogger());
                    SignalRFuture<Void> signalRFuture = mHubConnection.start(clientTransport);//开始连接服务器
                    try {
                        // Blocks the executor thread until the start completes; on failure or
                        // interruption the task returns before registering the handler or
                        // subscribing, leaving the unstarted connection in the fields.
                        signalRFuture.get();//等待连接建立
                    } catch (InterruptedException | ExecutionException e) {
                        return;
                    }
                    // The push handler is registered only after the connection has started, on the
                    // new proxy.
                    mHubProxy.on("handlerGps", new SubscriptionHandler1<GpsDataList>() {
                        @Override
                        public void run(GpsDataList msg) {
                            if (mListener != null)
                                mListener.gpsChanged(msg);//回调
                        }
                    }, GpsDataList.class);//传入了Class<GpsDataList>类对象
                    String subGpsArg = "";
                    List<DeviceMarkerInfo> returnValueList = mReturnValueList;//null：没有要订阅的车辆
                    if (returnValueList != null)
                        for (DeviceMarkerInfo returnValueBean : returnValueList) {//循环获取终端号
                            // Null entries are skipped; every other entry adds its device number
                            // followed by a comma.
                            if (returnValueBean == null) continue;
                            subGpsArg += (returnValueBean.getDeviceNo() + ",");
                        }
                    // The list is read when the task runs, so a later setCarsValues can change
                    // which devices this task subscribes; a later null list subscribes none.
                    if (!StringUtils.isEmpty(subGpsArg)) {
                        // Example: devices A1 and B2 give "A1,B2,", trimmed here to "A1,B2".
                        subGpsArg = subGpsArg.substring(0, subGpsArg.length() - 1);//去掉最后的逗号
                        String finalSubGpsArg = subGpsArg;
                        AppUtils.sHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                sendSubGps(finalSubGpsArg);//在主线程订阅
                            }
                        });//向服务器发送数据
                    }
                }
            }
        });
    }

    //一个接口，回调回主要的activity里面，就可以刷新UI
    public interface GpsChangeCallback {
        void gpsChanged(GpsDataList gpsDataList);//将解析好的实时GpsDataList返回
    }
}
