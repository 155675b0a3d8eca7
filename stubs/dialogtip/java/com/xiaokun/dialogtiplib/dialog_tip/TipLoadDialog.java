// Stand-in for com.xiaokun.dialogtiplib.dialog_tip.TipLoadDialog (DialogTipLib, not served):
// a small dark dialog with a text and a state mark. The loading state (1) shows a spinner and
// stays until dismissed; the other states close by themselves after the tip time.
package com.xiaokun.dialogtiplib.dialog_tip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TipLoadDialog extends Dialog {

    private static final int ICON_TYPE_LOADING = 1;   // 加载中，不自动关闭
    private static final int ICON_TYPE_FAIL = 2;      // 失败提示
    private static final int ICON_TYPE_INFO = 4;      // 普通提示

    private static final int DEFAULT_TIP_TIME = 1500;

    private final ProgressBar progressBar;
    private final TextView markTv;
    private final TextView msgTv;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private int type = ICON_TYPE_LOADING;
    private int tipTime = DEFAULT_TIP_TIME;
    private DismissListener dismissListener;

    /**
     * 关闭回调
     */
    public interface DismissListener {

        void onDimissListener();
    }

    public TipLoadDialog(Context context) {
        this(context, "", ICON_TYPE_LOADING);
    }

    public TipLoadDialog(Context context, String msg, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 36, 48, 36);
        root.setMinimumWidth(300);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(16);
        root.setBackground(background);

        progressBar = new ProgressBar(context);
        markTv = new TextView(context);
        markTv.setTextColor(Color.WHITE);
        markTv.setTextSize(28);
        markTv.setGravity(Gravity.CENTER);
        msgTv = new TextView(context);
        msgTv.setTextColor(Color.WHITE);
        msgTv.setTextSize(15);
        msgTv.setGravity(Gravity.CENTER);
        msgTv.setPadding(0, 16, 0, 0);
        root.addView(progressBar);
        root.addView(markTv);
        root.addView(msgTv);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setMsgAndType(msg, type);
    }

    /**
     * 设置提示文字与状态
     */
    public TipLoadDialog setMsgAndType(String msg, int type) {
        this.type = type;
        msgTv.setText(msg);
        msgTv.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(type == ICON_TYPE_LOADING ? View.VISIBLE : View.GONE);
        if (type == ICON_TYPE_FAIL) {
            markTv.setText("\u2715");
            markTv.setVisibility(View.VISIBLE);
        } else if (type == ICON_TYPE_INFO) {
            markTv.setText("!");
            markTv.setVisibility(View.VISIBLE);
        } else {
            markTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 非加载状态下，显示多少毫秒后自动关闭
     */
    public TipLoadDialog setTipTime(int tipTime) {
        this.tipTime = tipTime;
        return this;
    }

    public TipLoadDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        handler.removeCallbacks(autoDismiss);
        if (type != ICON_TYPE_LOADING) {
            handler.postDelayed(autoDismiss, tipTime);
        }
    }

    /**
     * 关闭（返回键取消也经过这里）时回调当前的关闭监听
     */
    @Override
    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && dismissListener != null) {
            dismissListener.onDimissListener();
        }
    }
}
