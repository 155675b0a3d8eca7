package prinenor.com.trafficlaw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import prinenor.com.trafficlaw.ui.home.HomeActivityTwo;
import prinenor.com.trafficlaw.ui.login.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: wait for the app's requests to the stand-in server, read and draw a screen.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Logs in on LoginActivity with the account and password; returns the login screen once it
     * finishes or shows a toast.
     */
    public static Activity login(String account, String password) throws Exception {
        // ButterKnife turns clicks off after each one and on again in a task posted to the main
        // looper; Robolectric drops that task when a test ends, so clicks would stay off.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.frame_layout).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null, 10000);
        return login;
    }

    /**
     * Logs in and opens the home screen that the login starts, once its menus are shown.
     */
    public static Activity home(String account, String password) throws Exception {
        Activity login = login(account, password);
        Activity home = Robolectric.buildActivity(HomeActivityTwo.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("案件管理"), 10000);
        return home;
    }

    /**
     * Taps the shown text's row (a home entry, a list row) and builds the activity it starts.
     */
    public static <T extends Activity> T open(Activity from, String text, Class<T> type) {
        View view = find(from.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        ((View) view.getParent()).performClick();
        return started(from, type);
    }

    /**
     * Builds the activity that the given one started last, of the given class.
     */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Runs the main looper until the condition holds; requests run on Rx's io threads meanwhile.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * The texts shown on the activity's window.
     */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The texts of the shown TextViews (buttons and edit texts included), in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * The shown TextView that reads the given text, or null.
     */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Draws the view at the given size into a PNG file.
     */
    public static void writePng(View root, int width, int height, File file) throws IOException {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
