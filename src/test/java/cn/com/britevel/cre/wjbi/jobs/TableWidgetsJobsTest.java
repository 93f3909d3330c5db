/*
 * Robolectric tests of the table, pull-to-refresh and tab-strip widgets on the business-unit
 * report, opened as zhangwei from Home 区域. Each test serves a fresh copy of the widgets sample
 * data, so a test can rewrite a reply file between two requests, and @After stops that server.
 * drag feeds a made-up finger gesture of down, ten moves, a pause and up into a view. The tests
 * check that scrolling the time-slot header scrolls every row, that a pull on the area report
 * loads a changed reply, and that the channel strip shows and hides its child pages; each saves a
 * screenshot.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The table, pull-to-refresh and tab-strip widgets on the business-unit report (Home 区域, CODE 1 account). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableWidgetsJobsTest {
    private AppRunner app;
    /**
     * The folder being served; the pull test rewrites a reply in it while the screen is open.
     */
    private File data;

    /** Serves a copy of src/test/resources/backend/widgets, so a test may change a reply between two requests. */
    @Before
    public void serve() throws Exception {
        data = AppRunner.copyOfData("src/test/resources/backend/widgets");
        app = new AppRunner(data.getPath());
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    private static Activity openUnit() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qysx_btn).performClick();
        Activity unit = AppRunner.follow();
        assertTrue(unit instanceof BusinessUnitActivity);
        // 1,234.5 is the unit's real-time figure in the widgets data, so the screen is returned
        // only after its first load.
        assertTrue(AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000));
        return unit;
    }

    /** A finger drag on v from (x0, y0) to (x1, y1) in v's own coordinates, in steps, holding still before lifting. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        // Every event shares the down time t, and each move is 20 later than the last, so speed is
        // computed from these times.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten equal steps; for example, from x 150 to x 30 the finger goes 138, 126 and so on down
        // to 30, in steps of 12.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // A last move at the end point 980 later makes the finger hold still, so the gesture ends
        // with no speed left to fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1020, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void theTimeSlotTableHeaderScrollsItsRows() throws Exception {
        Activity unit = openUnit();
        unit.findViewById(R.id.excel).performClick();
        ListView rows = unit.findViewById(R.id.listView1);
        // Three children, with child 1 holding the first time slot, 09:00.
        assertTrue(AppRunner.waitFor(() -> rows.getChildCount() == 3, 10000));
        assertEquals("09:00", ((TextView) rows.getChildAt(1).findViewById(R.id.txt1)).getText().toString());
        ObserverHScrollView header = unit.findViewById(R.id.head).findViewById(R.id.mHScrollView);

        // Dragging the finger left by 120 scrolls the header's content right, so scrollX becomes
        // positive.
        drag(header, 150, 10, 30, 10);
        assertTrue(header.getScrollX() > 0);
        // The rows follow with smoothScrollTo: let their scroll animation run (it steps as the list is drawn).
        Bitmap canvas = Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888);
        // Passes only when every row on screen has reached the header's scrollX.
        assertTrue(AppRunner.waitFor(() -> {
            rows.draw(new Canvas(canvas));
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).findViewById(R.id.mHScrollView).getScrollX() != header.getScrollX()) return false;
            }
            return true;
        }, 5000));
        View head = unit.findViewById(R.id.head);
        head.requestRectangleOnScreen(new android.graphics.Rect(0, -150, head.getWidth(), 2000), true); // the header near the top
        AppRunner.waitFor(() -> false, 200);
        AppRunner.screenshot(unit, "widgets_header_scrolls_rows");
    }

    @Test
    public void aPullOnTheAreaReportReloadsIt() throws Exception {
        Activity unit = openUnit();
        unit.findViewById(R.id.qy).performClick();
        ListView areas = ((PullToRefreshListView) unit.findViewById(R.id.listView4)).getRefreshableView();
        assertTrue(AppRunner.waitFor(() -> areas.getAdapter() != null && areas.getChildCount() > areas.getHeaderViewsCount(), 10000));
        // Builds the first data row, past the list headers, and clicks its cell directly.
        areas.getAdapter().getView(areas.getHeaderViewsCount(), null, areas).findViewById(R.id.txts1).performClick(); // 上海区
        Activity area = AppRunner.follow();
        assertTrue(area instanceof BusinessAreaActivity);
        assertTrue(AppRunner.waitFor(() -> "700.0".equals(text(area, R.id.ljxs_number)), 10000));

        // Changes 700.0 to 765.4 in the area reply after the first load, so only a new request can
        // show 765.4.
        Path reply = data.toPath().resolve("api/real-time/bu/area.json");
        Files.write(reply, new String(Files.readAllBytes(reply), StandardCharsets.UTF_8)
                .replace("\"700.0\"", "\"765.4\"").getBytes(StandardCharsets.UTF_8));
        area.findViewById(R.id.scrollViewContent).scrollTo(0, 0); // the report opens on its table: back to the top first
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the first load's header closes
        View page = area.findViewById(R.id.refreshLayout);
        int[] at = new int[2];
        // Window coordinates of the refresh layout. The drag goes to the decor view so the touch
        // passes through normal dispatch, starting 20 below the page top and pulling down 400.
        page.getLocationInWindow(at);
        View window = area.getWindow().getDecorView();
        drag(window, at[0] + page.getWidth() / 2f, at[1] + 20, at[0] + page.getWidth() / 2f, at[1] + 420);

        assertTrue(AppRunner.waitFor(() -> "765.4".equals(text(area, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(area, "widgets_pull_reloads_area");
        int asked = 0;
        // Takes requests in order until two area requests are counted; takeRequest gives null
        // after its wait when none comes, which ends the loop with fewer than two.
        for (okhttp3.mockwebserver.RecordedRequest r = app.backend.takeRequest(); r != null; r = asked < 2 ? app.backend.takeRequest() : null) {
            if (r.getPath().equals("/api/real-time/bu/area")) asked++;
        }
        // One request for the first load and one for the pull.
        assertEquals(2, asked);
    }

    /**
     * Depth first, v included: adds every view in the tree that is an instance of cls.
     */
    private static void collect(View v, Class<?> cls, List<View> out) {
        if (cls.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }

    @Test
    public void theChannelTabStripSwitchesItsPages() throws Exception {
        FragmentActivity unit = (FragmentActivity) openUnit();
        Fragment content = unit.getSupportFragmentManager().findFragmentById(R.id.fl_unit_content);
        assertTrue(content instanceof NationwideReportContentFragment);
        List<View> titles = new ArrayList<>();
        collect(content.getView().findViewById(R.id.magic_indicator), CommonPagerTitleView.class, titles);
        // The strip has five channel titles.
        assertEquals(5, titles.size());
        List<Fragment> pages = content.getChildFragmentManager().getFragments();
        // Only the first page exists before a tab is picked; a tab adds its page on first click
        // and after that hides or shows pages rather than replacing them.
        assertEquals(1, pages.size());
        assertEquals("1,100.2", ((TextView) pages.get(0).getView().findViewById(R.id.tv_sale_amount)).getText().toString());

        titles.get(1).performClick(); // 小区销售
        AppRunner.waitFor(() -> false, 300);
        pages = content.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0).isHidden());
        assertFalse(pages.get(1).isHidden());
        assertEquals("33.3", ((TextView) pages.get(1).getView().findViewById(R.id.tv_sale_amount)).getText().toString());
        int gray = android.graphics.Color.GRAY;
        // The title not selected is drawn gray, and the selected one in any other color.
        assertEquals(gray, ((TextView) titles.get(0).findViewById(R.id.title_text)).getCurrentTextColor());
        assertTrue(gray != ((TextView) titles.get(1).findViewById(R.id.title_text)).getCurrentTextColor());

        titles.get(0).performClick();
        AppRunner.waitFor(() -> false, 300);
        // The fragments taken after the first switch are checked again, now with their hidden
        // state reversed.
        assertFalse(pages.get(0).isHidden());
        assertTrue(pages.get(1).isHidden());
        content.getView().findViewById(R.id.magic_indicator).requestRectangleOnScreen(new android.graphics.Rect(0, 0, 1, 2000), true);
        AppRunner.waitFor(() -> false, 200);
        AppRunner.screenshot(unit, "widgets_tab_strip");
    }
}
