/*
 * Runs the app's LoginActivity under Robolectric with native graphics against a local
 * StandInServer, whose address replaces GlobalUrls.OFFICIALAPI_BSS. Through Screens it prints the
 * screen's texts and latest toast and draws the screen to a PNG. With the account system property
 * it also fills in the form and clicks login, then waits for the activity to finish or start
 * another. It renders the next screen the same way; without the property the run ends after the
 * login screen. finally stops the server.
 */
package prinenor.com.trafficlaw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import prinenor.com.trafficlaw.data.network.GlobalUrls;
import prinenor.com.trafficlaw.server.StandInServer;
import prinenor.com.trafficlaw.ui.login.LoginActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs App and the launcher activity under Robolectric against the stand-in
 * server, prints the texts on the screen (and the last toast) and writes target/start/login.png. With -Daccount and
 * -Dpassword it also logs in and does the same for the screen that opens (home.png).
 * Its name keeps it out of plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Fixed size in pixels for every PNG; the window's root view is measured and laid out to
     * exactly this size.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // Assigned before any activity is built, so the screens' requests use the local server's
        // address.
        GlobalUrls.OFFICIALAPI_BSS = server.start();
        try {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            show("login", login);
            String account = System.getProperty("account");
            if (account == null) {
                return;
            }
            ((EditText) login.findViewById(R.id.account)).setText(account);
            ((EditText) login.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            login.findViewById(R.id.frame_layout).performClick();
            // Runs the main looper for up to ten seconds, until login finishes or has started
            // another activity.
            Screens.waitFor(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null, 10000);
            Intent next = shadowOf(login).getNextStartedActivity();
            // If no activity was started the login failed, so the login screen is printed again
            // along with whatever toast it showed.
            if (next == null) {
                show("login", login);
                return;
            }
            // The class is taken from the started intent, so whichever screen login opens gets
            // built, and the same intent is passed on with its extras.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity home = Robolectric.buildActivity(screen, next).setup().get();
            // A condition that never holds makes waitFor simply run the main looper for three
            // seconds, giving the new screen's requests time to answer.
            Screens.waitFor(() -> false, 3000);
            show("home", home);
        } finally {
            server.stop();
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A relative path, so the file lands in a target folder under the working directory.
        File png = new File("target/start/" + name + ".png");
        Screens.writePng(root, WIDTH, HEIGHT, png);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        for (String text : Screens.texts(root)) {
            System.out.println("  " + text);
        }
        // The latest toast is tracked across the whole test, so it may come from an earlier
        // screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }
}
