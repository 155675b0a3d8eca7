/*
 * Switches a layout's own child views against four built-in full-size pages: loading, empty, error
 * and no network. The constructor builds these pages in code and adds them hidden. Every public
 * show method goes through `show`, which makes at most one page visible and records it in
 * `current`. While a page is up, the content children that were visible are hidden and remembered
 * in `hiddenContent`. `showContent` then brings back exactly those children and leaves any child
 * that was already hidden as it was.
 */
package com.prinenor.stateviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//状态布局: 在 内容/加载中/空数据/错误/无网络 之间切换
//布局中写在StateView里的子View是内容; 错误页有重试按钮(id btn_retry), 无网络页有刷新按钮(id btn_refresh)
public class StateView extends FrameLayout {
    /**
     * Default texts; `showEmpty()` restores `EMPTY_TEXT` each time, while `ERROR_TEXT` is only
     * shown until the first `showError` call replaces it.
     */
    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败";

    private final View loadingView;
    private final LinearLayout emptyView;
    private final TextView emptyTv;
    private final ImageView emptyIv;
    private final LinearLayout errorView;
    private final TextView errorTv;
    private final ImageView errorIv;
    private final LinearLayout noNetView;
    private final Button retryBtn;
    private final Button refreshBtn;
    /**
     * The fixed list of the four pages, used by `show` to tell pages apart from content children.
     */
    private final List<View> stateViews;
    //显示状态页时被隐藏的内容View
    private final List<View> hiddenContent = new ArrayList<>();
    //当前显示的状态页, null即显示内容
    private View current;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The pages are added here, before any children declared inside the view in the layout, so
     * every later child counts as content.
     */
    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载中
        LinearLayout loading = newPage();
        loading.addView(new ProgressBar(context));
        loading.addView(newText("加载中..."));
        loadingView = loading;
        //空数据
        emptyView = newPage();
        emptyIv = new ImageView(context);
        emptyTv = newText(EMPTY_TEXT);
        emptyView.addView(emptyIv);
        emptyView.addView(emptyTv);
        //错误
        errorView = newPage();
        errorIv = new ImageView(context);
        errorTv = newText(ERROR_TEXT);
        retryBtn = newButton("重试", "btn_retry");
        errorView.addView(errorIv);
        errorView.addView(errorTv);
        errorView.addView(retryBtn);
        //无网络
        noNetView = newPage();
        refreshBtn = newButton("刷新", "btn_refresh");
        noNetView.addView(newText("网络不可用, 请检查网络设置"));
        noNetView.addView(refreshBtn);

        // `contains` on this list compares by identity, because `View` does not override `equals`.
        stateViews = Arrays.asList(loadingView, emptyView, errorView, noNetView);
        for (View view : stateViews) {
            // Every page starts GONE, so a new `StateView` shows its content and `current` is
            // null, which matches `isShowContent`.
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        return page;
    }

    private TextView newText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    //按钮的id取应用资源中同名的id, 供页面按id找到它
    private Button newButton(String text, String idName) {
        Button button = new Button(getContext());
        button.setText(text);
        // `getIdentifier` returns 0 when the app declares no id with that name; the button then
        // keeps no id and is reachable only through the listener setters.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) {
            button.setId(id);
        }
        return button;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        retryBtn.setOnClickListener(listener);
    }

    public void setOnRefreshClickListener(OnClickListener listener) {
        refreshBtn.setOnClickListener(listener);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        // Resets the text to the default and hides the image, since an earlier `showEmpty(msg,
        // imgResId)` may have changed both.
        showEmpty(EMPTY_TEXT, 0);
    }

    //msg为提示文字, imgResId为图片资源, 0即不显示图片
    public void showEmpty(String msg, int imgResId) {
        // Text and image are set before the page becomes visible; for example, `showEmpty("none",
        // 0)` leaves only the text.
        setMessage(emptyTv, emptyIv, msg, imgResId);
        show(emptyView);
    }

    public void showError(String msg, int imgResId) {
        setMessage(errorTv, errorIv, msg, imgResId);
        show(errorView);
    }

    public void showNoNet() {
        show(noNetView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * True from construction until any show method other than `showContent` runs.
     */
    public boolean isShowContent() {
        return current == null;
    }

    private void setMessage(TextView tv, ImageView iv, String msg, int imgResId) {
        tv.setText(msg);
        // Visibility is set on every call, so a page reused without an image does not keep showing
        // the previous one.
        if (imgResId != 0) {
            iv.setImageResource(imgResId);
            iv.setVisibility(VISIBLE);
        } else {
            iv.setVisibility(GONE);
        }
    }

    //显示state页并隐藏其余; state为null时只显示内容(恢复先前被隐藏的内容View)
    private void show(View state) {
        // With null, every page in the loop below goes GONE.
        current = state;
        for (View view : stateViews) {
            view.setVisibility(view == state ? VISIBLE : GONE);
        }
        // Restores only the children this class hid, then clears the record so the next page
        // switch starts fresh.
        if (state == null) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
            return;
        }
        // Only children that are visible and are not pages get hidden and recorded; INVISIBLE or
        // GONE children are skipped and so are not made visible later. Going from one page to
        // another, for example loading then error, finds no visible content, so `hiddenContent`
        // keeps the children from the first switch.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!stateViews.contains(child) && child.getVisibility() == VISIBLE) {
                child.setVisibility(GONE);
                hiddenContent.add(child);
            }
        }
    }
}
