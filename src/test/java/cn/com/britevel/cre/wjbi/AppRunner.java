package cn.com.britevel.cre.wjbi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.ReportBackend;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app the way its host would: starts screens, lets the main looper and the back-end run, saves what a screen shows. */
public class AppRunner {
    public final ReportBackend backend = new ReportBackend();

    /** Serves the replies in dataDir (default: the sample data in stubs/backend-data). */
    public AppRunner(String dataDir) throws Exception {
        backend.start(new File(dataDir != null ? dataDir : "stubs/backend-data"));
    }

    /** A copy of a reply folder in a new temporary folder, so that a test may change a reply. */
    public static File copyOfData(String dir) throws Exception {
        java.nio.file.Path from = new File(dir).toPath(), copy = java.nio.file.Files.createTempDirectory("backend");
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path to = copy.resolve(from.relativize(f).toString());
                if (java.nio.file.Files.isDirectory(f)) java.nio.file.Files.createDirectories(to);
                else java.nio.file.Files.copy(f, to);
            }
        }
        return copy.toFile();
    }

    public void stop() throws Exception {
        backend.shutdown();
        // The app's Volley queue is static, but each test has a new application and main looper: a reply still on its
        // way is never handled there, and the queue would hold back the next test's request for the same URL.
        java.lang.reflect.Field queue = cn.com.britevel.cre.wjbi.utils.VolleyUtil.class.getDeclaredField("queue");
        queue.setAccessible(true);
        if (queue.get(null) != null) ((com.android.volley.RequestQueue) queue.get(null)).stop();
        queue.set(null, null);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper, on the clock too, until the condition holds (the back-end answers on other threads). */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return true;
            Thread.sleep(20);
        }
        return condition.call();
    }

    /** The text a screen's TextView shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the activity the app asked for last, with the Intent it built. */
    @SuppressWarnings("unchecked")
    public static Activity follow() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        if (next[0] == null) return null;
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /** Opens the app from its launcher and logs in through the login screen; returns the screen the app opens next (null if it stays). */
    public static Activity login(String user, String pwd) throws Exception {
        launch(cn.com.britevel.cre.wjbi.activity.SplashActivity.class, null);
        Activity login = follow();
        ((android.widget.EditText) login.findViewById(R.id.login_username_et)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.login_pwd_et)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
        return follow();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a window's root view (a screen, dialog or popup) into target/screens/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
