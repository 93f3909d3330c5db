package cn.com.britevel.cre.wjbi;

import android.app.Activity;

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
            String user = System.getProperty("wjbi.user");
            if (user == null) {
                AppRunner.launch(SplashActivity.class, null);
                Activity login = AppRunner.follow();
                System.out.println("screen: " + login.getClass().getName() + " -> " + AppRunner.screenshot(login, "login"));
                return;
            }
            Activity next = AppRunner.login(user, System.getProperty("wjbi.pwd", ""));
            if (next == null) {
                System.out.println("stayed on the login screen: " + AppRunner.lastToast());
                return;
            }
            System.out.println("screen: " + next.getClass().getName() + " -> " + AppRunner.screenshot(next, "home"));
        } finally {
            app.stop();
        }
    }
}
