/*
 * Initialises process-wide services when the application starts: utility and toast helpers, an
 * "app_data" preferences store, the ZXing scanner display, Bugly, iFlytek speech and the Universal
 * Image Loader, all run from onCreate after the base class's setup.
 */
package prinenor.com.trafficlaw;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.utils.AppUtils;
import com.prinenor.commonlibrary.utils.data.PrefsUtils;
import com.prinenor.commonlibrary.utils.toast.Toasts;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.Bugly;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class App extends BaseApplication {

    /**
     * One shared singleton instance; it can load images only after imageLoadInit gives it a
     * configuration.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        Toasts.register(this);
        // Assigns a field inherited from BaseApplication, so other code reads this same store.
        mPref = new PrefsUtils(this, "app_data");
        ZXingLibrary.initDisplayOpinion(this);
        addCannotShowUpgradeActs();
        Bugly.init(getApplicationContext(),"YOUR_BUGLY_APP_ID",false);

        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");

        imageLoadInit();
    }

    private void imageLoadInit() {
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
    }

    private void addCannotShowUpgradeActs() {
    }

}
