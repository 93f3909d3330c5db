/*
 * Checks the second-level category report that opens from a row of the first-level category
 * report, with AppRunner serving src/test/resources/backend/cat and recording requests.
 * openFromCategoryRow logs in a category account, opens the first-level report from Home, switches
 * to the requested period tab and taps the first data row, returning the screen that opens. Each
 * test then waits for a period-specific total, reads tables through rows and checks the matching
 * request through sent. Both helpers come from BusinessUnitJobsTest, and sent discards the earlier
 * requests.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category.BusinessCategoryActivity;

import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.rows;
import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.sent;
import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second-level category report, opened from a row of the category report on its
 * real-time, day, month or year page; the report opens on the same period.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/cat");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /**
     * A category account opens the category report from Home (区域), taps the page tab (0 for the
     * real-time page it opens on), then the first row of that page's table; returns the screen the app opens.
     */
    private Activity openFromCategoryRow(int tab, int list, int cell) throws Exception {
        Activity home = AppRunner.login("wangfang", "123456");
        home.findViewById(R.id.qysx_btn).performClick();
        Activity dept = AppRunner.follow();
        // 0 means stay on the real-time page the report opens on; any other value is a view id
        // that is clicked to switch period.
        if (tab != 0) dept.findViewById(tab).performClick();
        ListView rows = rows(dept, list);
        // Offsetting by getHeaderViewsCount makes the child read here the first data row, however
        // many headers the list has.
        assertEquals("水果", ((TextView) rows.getChildAt(rows.getHeaderViewsCount()).findViewById(cell)).getText().toString());
        rows.getChildAt(rows.getHeaderViewsCount()).findViewById(cell).performClick();
        Activity report = AppRunner.follow();
        assertTrue(report instanceof BusinessCategoryActivity);
        return report;
    }

    @Test
    public void realTimeReportOfASecondLevelCategory() throws Exception {
        Activity cat = openFromCategoryRow(0, R.id.listView2, R.id.txts1);
        assertTrue(AppRunner.waitFor(() -> "260.0".equals(text(cat, R.id.ljxs_number)), 10000));
        ListView formats = rows(cat, R.id.listView4);
        AppRunner.screenshot(cat, "category_lv2_realtime");
        assertEquals("实时-品类", text(cat, R.id.title_name_tv));
        assertEquals("华东区-生鲜-水果", text(cat, R.id.avatar_btn));
        assertEquals(2, formats.getCount() - formats.getHeaderViewsCount());
        assertEquals(2, rows(cat, R.id.listView6).getCount() - 1); // less the pull header row
        String body = sent(app, "/api/real-time/bu/category/lv2").getBody().readUtf8();
        // 1001 and 14 may appear anywhere in the body, but 10 is matched as a whole value between
        // line breaks, so it is not found inside 1001.
        assertTrue(body, body.contains("1001") && body.contains("\r\n10\r\n") && body.contains("14"));
    }

    /** Picking another second-level category from the label reloads the report for that category, not the row first tapped. */
    @Test
    public void pickAnotherSecondLevelCategoryFromTheLabel() throws Exception {
        Activity cat = openFromCategoryRow(0, R.id.listView2, R.id.txts1);
        assertTrue(AppRunner.waitFor(() -> "260.0".equals(text(cat, R.id.ljxs_number)), 10000));
        // The request sent on opening is consumed here, so the later call sees only the reload
        // that follows the pick.
        sent(app, "/api/real-time/bu/category/lv2");
        cat.findViewById(R.id.avatar_layout).performClick();
        ListView choices = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_carids);
        assertEquals(2, choices.getAdapter().getCount());
        // The click passes no view and picks by position: 1 is the second of the two choices.
        choices.performItemClick(null, 1, 1);
        // No waitFor follows, so the main looper is idled to run the pick's work before the label
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("华东区-生鲜-蔬菜", text(cat, R.id.avatar_btn));
        String body = sent(app, "/api/real-time/bu/category/lv2").getBody().readUtf8();
        // The reload must name the picked category and no longer the one first tapped.
        assertTrue(body, body.contains("1002") && !body.contains("1001"));
    }

    @Test
    public void dayReportOfASecondLevelCategory() throws Exception {
        Activity cat = openFromCategoryRow(R.id.deparment_today_btn, R.id.today_listView2, R.id.txt1);
        assertTrue(AppRunner.waitFor(() -> "250.0".equals(text(cat, R.id.today_xsjr)), 10000));
        ListView formats = rows(cat, R.id.today_listView5);
        AppRunner.screenshot(cat, "category_lv2_day");
        assertEquals("日报-品类", text(cat, R.id.title_name_tv));
        assertEquals("华东区-生鲜-水果", text(cat, R.id.today_avatar_btn));
        // Offsetting by the header count makes this the first data row of the day tab's format
        // table.
        assertEquals("大卖场", ((TextView) formats.getChildAt(formats.getHeaderViewsCount()).findViewById(R.id.txt1)).getText().toString());
        String body = sent(app, "/api/day/bu/category/lv2").getBody().readUtf8();
        assertTrue(body, body.contains("1001") && body.contains("dataDate"));
    }

    @Test
    public void monthReportOfASecondLevelCategory() throws Exception {
        Activity cat = openFromCategoryRow(R.id.deparment_month_btn, R.id.month_listView2, R.id.txt1);
        assertTrue(AppRunner.waitFor(() -> "5,000.0".equals(text(cat, R.id.month_jr)), 10000));
        ListView formats = rows(cat, R.id.month_listView5);
        AppRunner.screenshot(cat, "category_lv2_month");
        assertEquals("月报-品类", text(cat, R.id.title_name_tv));
        // The month label comes from the canned reply for this tab.
        assertEquals("2026-12", text(cat, R.id.month_time));
        assertEquals(2, formats.getCount() - formats.getHeaderViewsCount());
        String body = sent(app, "/api/month/bu/category/lv2").getBody().readUtf8();
        assertTrue(body, body.contains("1001") && body.contains("monthDate"));
    }

    @Test
    public void yearReportOfASecondLevelCategory() throws Exception {
        Activity cat = openFromCategoryRow(R.id.deparment_year_btn, R.id.year_listView2, R.id.txt1);
        assertTrue(AppRunner.waitFor(() -> "51,000.0".equals(text(cat, R.id.year_jr)), 10000));
        ListView formats = rows(cat, R.id.year_listView5);
        AppRunner.screenshot(cat, "category_lv2_year");
        assertEquals("年报-品类", text(cat, R.id.title_name_tv));
        assertEquals("2026", text(cat, R.id.year_time));
        assertEquals(2, formats.getCount() - formats.getHeaderViewsCount());
        String body = sent(app, "/api/year/bu/category/lv2").getBody().readUtf8();
        assertTrue(body, body.contains("1001") && body.contains("yearDate"));
    }

    /** A real-time reply without a report yet only says so: the page stays, with no error on it. */
    @Test
    public void realTimeReportWithNoReportYet() throws Exception {
        app.stop();
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/cat");
        java.nio.file.Files.write(new java.io.File(data, "api/real-time/bu/category/lv2.json").toPath(),
                "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // As in the unit tests, app is replaced after the first runner has stopped, so @After
        // shuts down this one.
        app = new AppRunner(data.getPath());
        Activity cat = openFromCategoryRow(0, R.id.listView2, R.id.txts1);
        // Only the toast is awaited, because an empty reply changes no total that could be polled.
        assertTrue(AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        // category_current is the real-time section of this screen; it stays visible after the
        // empty reply.
        assertEquals(android.view.View.VISIBLE, cat.findViewById(R.id.category_current).getVisibility());
    }
}
