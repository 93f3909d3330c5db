/*
 * Builds one reply folder from several sample sets and serves it. It then logs in and, from each
 * of five home controls, opens a screen and taps its controls one at a time. After each tap, the
 * screen's controls are collected again, and the n-th one is tapped. If a tap finished the screen,
 * the screen is rebuilt from the Intent that opened it. tap checks size and position, and reads
 * ViewGroup's touch-target chain to see which view took the touch. Faults go into a static list,
 * and the test asserts it is empty only at the end, so one run reports every failed control.
 */
package cn.com.britevel.cre.wjbi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360 by 740 dp: from the login screen, by touch, to every screen within three
 * touches. Each control touched must have a size, lie on the screen (after its scroll view brings it in) and take the
 * touch itself. Each screen reached is drawn to target/screens/walk-*.png and its views listed in target/walk/*.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private AppRunner app;
    /**
     * Each entry describes one failed tap; the walk goes on past a failure, so the final assertion
     * shows all of them together.
     */
    private static final List<String> faults = new ArrayList<>();

    @Before
    public void serveReports() throws Exception {
        // The home replies are copied first; merge never overwrites a file, so for a path found in
        // several sets, the set named earliest wins.
        File data = AppRunner.copyOfData("src/test/resources/backend/home");
        for (String more : new String[] {"nationwide", "bu", "online", "members"}) merge(new File("src/test/resources/backend/" + more), data);
        app = new AppRunner(data.getPath());
    }

    private static void merge(File from, File to) throws Exception {
        for (File f : from.listFiles()) {
            File into = new File(to, f.getName());
            if (f.isDirectory()) {
                into.mkdirs();
                merge(f, into);
            } else if (!into.exists()) {
                java.nio.file.Files.copy(f.toPath(), into.toPath());
            }
        }
    }

    @After
    public void stop() throws Exception {
        // Shuts down the back-end and drops the static Volley queue, so the next test's requests
        // are not held behind this test's replies.
        app.stop();
    }

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsOnTheScreenAndTakesItsTouch() throws Exception {
        AppRunner.launch(cn.com.britevel.cre.wjbi.activity.SplashActivity.class, null);
        Activity login = AppRunner.follow();
        look(login, "login");
        ((TextView) login.findViewById(R.id.login_username_et)).setText("zhangwei");
        ((TextView) login.findViewById(R.id.login_pwd_et)).setText("123456");
        tap(login.findViewById(R.id.login_btn));
        Activity home = AppRunner.follow();
        assertNotNull("the login button took no touch", home);
        look(home, "home");
        for (int id : new int[] {R.id.qgsx_btn, R.id.qysx_btn, R.id.xssx_btn, R.id.hy_btn, R.id.avatar}) {
            tap(home.findViewById(id));
            Activity screen = next();
            assertNotNull(home.getResources().getResourceEntryName(id) + " opened nothing", screen);
            String name = screen.getClass().getSimpleName();
            look(screen, name);
            // Kept so the screen can be rebuilt with the same Intent extras after a tap closes it.
            Intent opened = screen.getIntent();
            for (int n = 0; ; n++) {
                // A finished screen would leave nothing to tap; the rebuilt one continues the walk
                // at the same n.
                if (screen.isFinishing()) screen = Robolectric.buildActivity(screen.getClass(), opened).setup().get();
                List<View> controls = new ArrayList<>();
                // Controls are gathered again each round, because a tap may add, hide or change
                // views; the loop ends once n passes the fresh list's size.
                controls(screen.getWindow().getDecorView(), controls);
                if (n >= controls.size()) break;
                View control = controls.get(n);
                String what = name + "-" + n + "-" + label(control);
                tap(control);
                Activity third = next();
                if (third != null) {
                    look(third, what);
                    // The third screen is only drawn and listed, then closed; the walk goes no
                    // deeper.
                    third.finish();
                }
                // Dialogs and popups the tap opened are drawn and dismissed here, so they do not
                // cover the next control.
                lookAtWindows(what);
            }
            screen.finish();
        }
        // Joining the faults with line breaks makes a failure message list every one of them.
        assertEquals("", String.join("\n", faults));
    }

    /** The views with a click listener in drawing order, and the first row of each list that takes a row touch. */
    private static void controls(View v, List<View> into) {
        // isShown is false for a hidden view or one under a hidden parent, so its whole subtree is
        // skipped.
        if (!v.isShown()) return;
        if (v.hasOnClickListeners()) into.add(v);
        // A list with a row listener gives only its first row, and its rows are not searched for
        // their own click listeners.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getOnItemClickListener() != null && ((AdapterView<?>) v).getChildCount() > 0) {
            into.add(((AdapterView<?>) v).getChildAt(0));
            return;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), into);
    }

    /** Touches the middle of a control, as a finger would, after its scroll view has brought it in. */
    private static void tap(View v) throws Exception {
        String name = v.getContext().getClass().getSimpleName() + " " + label(v);
        // Kept for list rows: a touch taken by the list itself counts as reaching the row.
        Object list = v.getParent();
        // Asks the scroll parents to bring the view in at once; idle(0) then runs the posted
        // layout and scroll work before the size and place are read.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle(0);
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            faults.add(name + " is " + v.getWidth() + " by " + v.getHeight() + " px");
            return;
        }
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // On this 360 by 740 dp xhdpi phone, the window is 720 by 1480 px, so a control centred at
        // y = 1500 is reported as off the screen.
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            faults.add(name + " lies off the screen at " + x + "," + y);
            return;
        }
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Read between DOWN and UP, because handling UP clears each group's touch target.
        View taker = taker(root);
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
        boolean reached = taker == list && list instanceof AdapterView;
        // The tap counts only if the taker is the control or lies inside it (found by walking up
        // the taker's parents), or if the taker is the list that holds the row.
        for (View in = taker; in != null && !reached; in = in.getParent() instanceof View ? (View) in.getParent() : null) reached = in == v;
        if (!reached) faults.add(name + " did not take the touch at " + x + "," + y + ": " + (taker == null ? "nothing" : label(taker)) + " did");
    }

    /** The view that took the touch going on: each group keeps the child it handed the touch to. */
    private static View taker(View root) throws Exception {
        // A private ViewGroup field, read by reflection; each target holds the child that took the
        // touch.
        java.lang.reflect.Field target = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        target.setAccessible(true);
        View v = root;
        // Descends while a group has handed the touch on, and stops at a plain view or at a group
        // that kept the touch itself.
        for (Object t; v instanceof ViewGroup && (t = target.get(v)) != null; ) {
            java.lang.reflect.Field child = t.getClass().getDeclaredField("child");
            child.setAccessible(true);
            v = (View) child.get(t);
        }
        return v;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The screen a touch opened, if any; screens it opened later are dropped. */
    private static Activity next() throws Exception {
        // Up to 300 ms for the tap to ask for a screen; a tap that opens nothing returns null
        // after this wait.
        AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // An Intent without a component names no activity class to build, so it counts as nothing
        // opened.
        if (intent == null || intent.getComponent() == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        // Gives the new screen 1.5 s of looper time, so back-end replies arrive and fill it before
        // it is drawn.
        AppRunner.waitFor(() -> false, 1500);
        return screen;
    }

    /** Draws a dialog or popup a touch opened, lists its views and closes it. */
    private static void lookAtWindows(String name) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            look(dialog.getWindow().getDecorView(), name + "-dialog");
            dialog.dismiss();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            look(popup.getContentView().getRootView(), name + "-popup");
            popup.dismiss();
        }
        idle(0);
    }

    private static void look(Activity screen, String name) throws Exception {
        // Same 1.5 s wait, so the drawing shows the screen after its replies.
        AppRunner.waitFor(() -> false, 1500);
        look(screen.getWindow().getDecorView(), name);
    }

    /** target/screens/walk-NAME.png and, in target/walk/NAME.txt, each view's class, id, place, size and text. */
    private static void look(View root, String name) throws Exception {
        AppRunner.screenshot(root, "walk-" + name);
        new File("target/walk").mkdirs();
        try (PrintWriter out = new PrintWriter("target/walk/" + name + ".txt", "UTF-8")) {
            list(root, "", out);
        }
    }

    private static void list(View v, String indent, PrintWriter out) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String state = v.getVisibility() == View.GONE ? " gone" : v.getVisibility() == View.INVISIBLE ? " invisible" : "";
        // Newlines in the text become spaces, so each view takes exactly one line of the list.
        out.println(indent + v.getClass().getSimpleName() + " " + label(v) + " " + at[0] + "," + at[1] + " " + v.getWidth() + "x" + v.getHeight()
                + state + (v.isClickable() ? " clickable" : "") + text.replace('\n', ' '));
        // Children of a gone group are left out; invisible groups are still listed with their
        // children.
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list(((ViewGroup) v).getChildAt(i), indent + "  ", out);
    }

    private static String label(View v) {
        // getResourceEntryName throws for an id that is not in the resources; such views and views
        // with no id are named by their class.
        if (v.getId() != View.NO_ID) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // an id made at run time
            }
        }
        return v.getClass().getSimpleName();
    }
}
