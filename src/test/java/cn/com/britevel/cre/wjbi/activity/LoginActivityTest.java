/*
 * Drives the app's login flow under Robolectric against an AppRunner that answers from a per-test
 * temporary copy of two reply files. serveSampleData builds that copy before each test and stop
 * shuts the runner afterwards, so a test can rewrite a reply without touching the shared stubs.
 * The tests cover the empty-field refusal on the login screen, a successful login that sets the
 * global auth level and greets the user on Home, and a server refusal whose message is shown as a
 * toast while the app stays put.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.utils.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, the login job and its error paths, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private File data;
    private AppRunner app;

    @Before
    public void serveSampleData() throws Exception {
        // Each test gets a new directory, so the reply rewritten in the refusal test never reaches
        // the other tests.
        data = Files.createTempDirectory("backend").toFile();
        for (String reply : new String[]{"api/login.json", "api/auth.json"}) {
            File to = new File(data, reply);
            to.getParentFile().mkdirs();
            // Files.copy fails if the target already exists; the temporary directory starts empty,
            // so each target is new.
            Files.copy(new File("stubs/backend-data", reply).toPath(), to.toPath());
        }
        app = new AppRunner(data.getPath());
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    @Test
    public void theLauncherOpensTheLoginScreenWhichRefusesAnEmptyUser() throws Exception {
        AppRunner.launch(SplashActivity.class, null);
        Activity login = AppRunner.follow();
        assertTrue(login instanceof LoginActivity);

        login.findViewById(R.id.login_btn).performClick();
        assertEquals("用户名或密码不能为空", AppRunner.lastToast());
        // A null from follow is read here as no further screen having been started after the
        // refused click.
        assertNull(AppRunner.follow());
    }

    @Test
    public void loggingInSetsTheAuthLevelAndOpensHome() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");

        assertTrue(home instanceof HomeNewActivity);
        okhttp3.mockwebserver.RecordedRequest sent;
        // The app can send other requests around the login, and takeRequest blocks until the next
        // one arrives, so requests are drained in order until the login request comes up.
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().startsWith("/api/login"));
        assertTrue(sent.getBody().readUtf8().matches(".*\"account\":\"zhangwei\".*"));
        // The stub login reply must leave the global AUTHLEVEL.CODE at 1, the level the
        // business-unit job tests log in with.
        assertEquals(1, Constant.AUTHLEVEL.CODE);
        assertEquals("上午好,张伟", ((android.widget.TextView) home.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() throws Exception {
        // Overwriting the copied reply before logging in makes the server answer with code 500 and
        // a message, which the app is expected to show word for word as its toast.
        Files.write(new File(data, "api/login.json").toPath(),
                "{\"code\":500,\"data\":\"\",\"message\":\"用户名或密码错误\"}".getBytes(StandardCharsets.UTF_8));

        assertNull(AppRunner.login("zhangwei", "wrong"));
        assertEquals("用户名或密码错误", AppRunner.lastToast());
    }
}
