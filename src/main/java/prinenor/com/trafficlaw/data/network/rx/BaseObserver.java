/*
 * Base RxJava subscriber that can show a loading dialog while a request runs, then turn any
 * failure into one short message. onStart shows the dialog when enabled, and onCompleted or
 * onError dismisses it. Errors pass through ApiException to get a code and text; code 8 sends the
 * app back to the login screen. Subclasses supply onNext and onErrorMsg.
 */
package prinenor.com.trafficlaw.data.network.rx;

import android.content.Context;
import android.content.Intent;

import com.prinenor.commonlibrary.utils.AppUtils;
import com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog;

import prinenor.com.trafficlaw.ui.login.LoginActivity;

import rx.Subscriber;

public abstract class BaseObserver<T> extends Subscriber<T> {
    private boolean isDialog;   //是否进行dialog的设置标志
    private TipLoadDialog tipLoadDialog;    //网络请求等待dialog
    private String loadMsg;   //加载内容

    //构造方法
    public BaseObserver(Context context, boolean isDialog) {
        this.tipLoadDialog = new TipLoadDialog(context);
        this.isDialog = isDialog;
        this.loadMsg = "加载中...";
    }

    public BaseObserver(Context context, String dialogMsg) {
        this.tipLoadDialog = new TipLoadDialog(context);
        this.isDialog = true;
        this.loadMsg = dialogMsg;
    }

    /**
     * Leaves isDialog false and tipLoadDialog null, so no dialog is ever shown. The null checks in
     * onCompleted and onError cover this case.
     */
    public BaseObserver() {
    }


    @Override
    public void onStart() {
        super.onStart();
        if (isDialog) {
            //设置显示dialog
            tipLoadDialog.setMsgAndType(loadMsg, 1).show();
        }
    }

    @Override
    public void onCompleted() {
        if (isDialog && tipLoadDialog != null) {
            tipLoadDialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (isDialog && tipLoadDialog != null) {
            tipLoadDialog.dismiss();
        }
        //错误信息统一在这里处理后回调给onErrorMsg
        String error = ApiException.handlerException(e).getMsg();
        int errorCode = ApiException.handlerException(e).getErrorCode();
        // Caps the text at 64 characters; a 100-character message keeps only its first 64.
        if (error.length() > 64) error = error.substring(0, 64);
        if (errorCode == 8) {   //错误码8时跳转到登录页重新登录
            Intent intent = new Intent(AppUtils.getAppContext(), LoginActivity.class);
            // NEW_TASK is needed because the start comes from the application context, not an
            // Activity. CLEAR_TASK drops the existing task stack, so Back cannot return to earlier
            // screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            AppUtils.getAppContext().startActivity(intent);
            onErrorMsg("用户名或密码错误，请重新登录");
        } else {
            onErrorMsg("错误码：" + errorCode + "\n" + error);
        }
    }

    protected abstract void onErrorMsg(String errorMsg);

    @Override
    public abstract void onNext(T t);
}
