/*
 * Walks through the library once under Robolectric and prints each step instead of asserting. It
 * reports the app online, saves an operation log, prints the my-apps URI, resolves an address for
 * a coordinate, and finally reports offline. A local GaodeServer publishes its URLs through the
 * context so that GaodeService can find it, and finally stops it even when the query fails.
 */
package cn.com.obmenix.pdk.example;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.obmenix.pdk.AppStateMonitor;
import cn.com.obmenix.pdk.GaodeService;
import cn.com.obmenix.pdk.OperationLog;
import cn.com.obmenix.pdk.PlatformFixture;
import cn.com.obmenix.pdk.PstoreUriUtils;
import cn.com.obmenix.models.gaode.AddressQueryResult;
import cn.com.obmenix.pstore.GaodeServer;

/**
 * Example of the library's use, against the stand-ins of stubs/pstore (the platform's provider and
 * the Gaode service replacement on 127.0.0.1). Run it (plain `mvn test` skips it):
 * mvn -o -B test -Dtest=PdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdkExample {

    @Test
    public void run() throws Exception {
        Context context = PlatformFixture.context();

        // 上线、记一条操作日志
        AppStateMonitor.reportOnline(context);
        // Writes one successful retrieve operation, tagged as a user operation, with a free-form
        // detail string.
        OperationLog.saveLog(context, "demo-key", "案件查询", OperationLog.OperationType.CODE_RETRIEVE,
                OperationLog.OperationResult.CODE_SUCCESS, OperationLog.LogType.CODE_USER_OPERATION, "status=open");
        System.out.println("reported online and saved a log to the platform");
        System.out.println("my apps: " + PstoreUriUtils.generateMyAppsUri(context));

        // 平台给出高德服务地址；GPS 坐标 => 地址
        GaodeServer server = GaodeServer.start();
        try {
            server.publishUrls(context);
            // A single-element array lets the anonymous listener store its outcome; null means no
            // callback has arrived yet.
            final String[] answer = new String[1];
            new GaodeService(context).getAddressByOriginalCoordinate(116.391, 39.907, new GaodeService.OnAddressQueryListener() {
                @Override
                public void onSuccessful(AddressQueryResult result, String content) {
                    answer[0] = "address: " + content;
                }

                @Override
                public void onFailed(String error) {
                    answer[0] = "failed: " + error;
                }
            });
            // The address query completes asynchronously, so this waits until either callback has
            // filled in the answer.
            PlatformFixture.await(() -> answer[0] != null);
            System.out.println(answer[0]);
        } finally {
            server.stop();
        }

        // Runs only after the server has stopped, closing the online report made at the start.
        AppStateMonitor.reportOffline(context);
        System.out.println("reported offline");
    }
}
