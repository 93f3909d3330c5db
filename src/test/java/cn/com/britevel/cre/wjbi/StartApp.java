package cn.com.britevel.cre.wjbi;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.activity.SplashActivity;

/**
 * The start command (see README): launches the launcher under Robolectric with the back-end stand-in serving
 * -Dwjbi.data (default stubs/backend-data), follows the app to the login screen and, given -Dwjbi.user and
 * -Dwjbi.pwd, logs in through it; writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner(System.getProperty("wjbi.data"));
        try {
            Activity splash = AppRunner.launch(SplashActivity.class, null);
            AppRunner.screenshot(splash, "1-splash");
            Activity screen = AppRunner.follow();
            System.out.println("screen: " + screen.getClass().getName() + " -> " + AppRunner.screenshot(screen, "2-login"));
            String user = System.getProperty("wjbi.user");
            if (user == null) return;
            ((EditText) screen.findViewById(R.id.login_username_et)).setText(user);
            ((EditText) screen.findViewById(R.id.login_pwd_et)).setText(System.getProperty("wjbi.pwd", ""));
            screen.findViewById(R.id.login_btn).performClick();
            Activity next = AppRunner.follow();
            if (next == null) {
                System.out.println("stayed on the login screen: " + AppRunner.lastToast());
                AppRunner.screenshot(screen, "3-login-failed");
                return;
            }
            System.out.println("screen: " + next.getClass().getName() + " -> " + AppRunner.screenshot(next, "3-home"));
        } finally {
            app.stop();
        }
    }
}
