/*
 * Walks an account with auth level 1 through the business-unit report and its drill-downs under
 * Robolectric, with AppRunner serving canned replies from src/test/resources/backend/bu and
 * recording each request on app.backend. Each test opens the report through openUnit and then
 * waits for a displayed value, because replies are applied asynchronously. After that it checks
 * labels, table rows, column alignment and the body of the request the app sent. CategoryJobsTest
 * reuses two helpers from here: rows waits for a table to be filled and laid out, and sent
 * discards recorded requests until one with a given path.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The business-unit report, reached from Home 区域 with an AUTHLEVEL.CODE 1 account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
public class BusinessUnitJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        // A test that needs a different reply stops this runner and starts one on a copy of the
        // directory, as monthWithNoReportYet does.
        app = new AppRunner("src/test/resources/backend/bu");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Logs in with the CODE 1 account and taps 区域 on Home. */
    private Activity openUnit() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qysx_btn).performClick();
        Activity unit = AppRunner.follow();
        assertTrue(unit instanceof BusinessUnitActivity);
        return unit;
    }

    @Test
    public void realTime() throws Exception {
        Activity unit = openUnit();
        // The total appears only once the reply has been processed, so the test polls for it up to
        // the 10000 limit instead of reading it at once.
        assertTrue(AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(unit, "bu_realtime");
        assertEquals("实时-整体", text(unit, R.id.title_name_tv));
        assertEquals("华东区", text(unit, R.id.avatar_btn));
        assertEquals("8,765", text(unit, R.id.kl));
        assertEquals(android.view.View.VISIBLE, unit.findViewById(R.id.current).getVisibility());
        // getRefreshableView returns the ListView inside the pull-to-refresh wrapper; its header
        // views are subtracted so that only data rows are counted.
        android.widget.ListView formats = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) unit.findViewById(R.id.listView2)).getRefreshableView();
        assertEquals(2, formats.getCount() - formats.getHeaderViewsCount());
    }

    /** The row views of the table list with this id, once it holds rows. */
    static android.widget.ListView rows(Activity a, int id) throws Exception {
        android.widget.ListView list = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        // Tests read rows through getChildAt, which only holds rows that have been laid out, so
        // the wait needs adapter data beyond the headers and matching children. The result of
        // waitFor is ignored here, so a timeout only shows up later as a failed read.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() && list.getChildCount() > list.getHeaderViewsCount(), 10000);
        return list;
    }

    @Test
    public void drillFromAnAreaRowIntoTheAreaReport() throws Exception {
        Activity unit = openUnit();
        AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000);
        // After clicking qy, the test reads the area rows from listView4.
        unit.findViewById(R.id.qy).performClick();
        android.widget.ListView areas = rows(unit, R.id.listView4);
        assertEquals("上海区", ((TextView) areas.getChildAt(1).findViewById(R.id.txts1)).getText().toString()); // child 0: the pull header
        // Tapping the name cell of the first data row starts the area report for that row.
        areas.getChildAt(1).findViewById(R.id.txts1).performClick();

        Activity area = AppRunner.follow();
        assertTrue(area instanceof BusinessAreaActivity);
        assertTrue(AppRunner.waitFor(() -> "700.0".equals(text(area, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(area, "bu_row_to_area_realtime");
        assertEquals("华东区-上海区", text(area, R.id.avatar_btn));
        // Subtracting one drops the pull header row of the area report's table.
        assertEquals(2, rows(area, R.id.listView2).getAdapter().getCount() - 1);
        okhttp3.mockwebserver.RecordedRequest sent;
        // The login and unit-report requests are still queued ahead of it, so requests are skipped
        // until the area request.
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().equals("/api/real-time/bu/area"));
        String body = sent.getBody().readUtf8();
        // The body is not parsed; it is searched for substrings, and passing it as the message
        // shows the whole body if the check fails.
        assertTrue(body, body.contains("1401") && body.contains("zhangwei"));
    }

    /** The next request the app sent to path, skipping the others. */
    static okhttp3.mockwebserver.RecordedRequest sent(AppRunner app, String path) throws Exception {
        okhttp3.mockwebserver.RecordedRequest r;
        do {
            // Requests are taken in arrival order and every one that does not match is discarded,
            // so a later call to sent cannot find a request skipped here.
            r = app.backend.takeRequest();
        } while (r != null && !r.getPath().equals(path));
        return r;
    }

    @Test
    public void sortTheFormatTableByBudgetReached() throws Exception {
        Activity unit = openUnit();
        AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000);
        // textView8 is a header cell of the format table, and clicking it makes the app ask the
        // server to sort by that column.
        unit.findViewById(R.id.textView8).performClick();

        android.widget.ListView formats = rows(unit, R.id.listView2);
        // The sorted reply puts 标准超市 in the first data row, so the wait is on that row's text
        // rather than on the row count, which stays the same.
        assertTrue(AppRunner.waitFor(() -> formats.getChildCount() > 1 && "标准超市".equals(((TextView) formats.getChildAt(1).findViewById(R.id.txts1)).getText().toString()), 10000));
        AppRunner.screenshot(unit, "bu_sorted");
        String body = sent(app, "/sortByOneCond").getBody().readUtf8();
        // Sorting is done by the server: the body carries the column, the ascending order and a
        // row name from the current table.
        assertTrue(body, body.contains("budgetReached") && body.contains("asc") && body.contains("大卖场"));
    }

    @Test
    public void dayReport() throws Exception {
        Activity unit = openUnit();
        // home_today switches to the day tab in the same activity, whose views carry the today_
        // prefix.
        unit.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "2,345.6".equals(text(unit, R.id.today_xsjr)), 10000));
        android.widget.ListView formats = rows(unit, R.id.today_listView5);
        AppRunner.screenshot(unit, "bu_day");
        assertEquals("日报-整体", text(unit, R.id.title_name_tv));
        assertEquals("51周 周三", text(unit, R.id.today_time));
        assertEquals("标准超市", ((TextView) formats.getChildAt(2).findViewById(R.id.txt1)).getText().toString());
        int[] head = new int[2], cell = new int[2];
        unit.findViewById(R.id.today_head2).findViewById(R.id.today_textView2).getLocationOnScreen(head);
        formats.getChildAt(2).findViewById(R.id.txt2).getLocationOnScreen(cell);
        assertEquals(head[0], cell[0]); // the 销售净额 column starts under its header
        android.view.View across = unit.findViewById(R.id.today_head2).findViewById(R.id.mHScrollViews1);
        TableWidgetsJobsTest.drag(across, 300, 10, 60, 10); // the 业态 header dragged sideways takes its rows along (they smooth-scroll as the list is drawn)
        // Each poll draws the list into an off-screen 720 by 400 bitmap; these draws advance the
        // rows' smooth scroll, and without them the rows would never catch up with the header.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 400, android.graphics.Bitmap.Config.ARGB_8888));
        // The check requires both that the header has moved and that the row's scroll view sits at
        // exactly the same offset.
        assertTrue(AppRunner.waitFor(() -> { formats.draw(canvas); return across.getScrollX() > 0 && formats.getChildAt(2).findViewById(R.id.scrollView1).getScrollX() == across.getScrollX(); }, 5000));
        String body = sent(app, "/api/day/bu").getBody().readUtf8();
        assertTrue(body, body.contains("dataDate") && body.contains("14"));
        unit.findViewById(R.id.today_head2).findViewById(R.id.today_textView2).performClick(); // the loaded 业态 table sorts its own rows
        assertTrue(sent(app, "/sortByOneCond").getBody().readUtf8().contains("大卖场"));
        int[] top = new int[2];
        // The refresh layout's window position anchors the drag, which starts 20 pixels inside its
        // top edge and ends 420 pixels below it, a 400-pixel pull downward.
        unit.findViewById(R.id.today_refreshLayout).getLocationInWindow(top);
        AppRunner.waitFor(() -> false, 500); // the first load's refresh header closes
        TableWidgetsJobsTest.drag(unit.getWindow().getDecorView(), top[0] + 100, top[1] + 20, top[0] + 100, top[1] + 420);
        assertTrue(sent(app, "/api/day/bu") != null); // a pull at the day tab's top asks for the day again
    }

    /** The unit's name opens the unit picker on the real-time and the day tab; a pick reloads the tab for that unit. */
    @Test
    public void switchTheUnitFromItsName() throws Exception {
        Activity unit = openUnit();
        assertTrue(AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000));
        AppRunner.waitFor(() -> false, 500); // the refresh header closes
        ((TextView) unit.findViewById(R.id.ljxs_number)).setText("");
        unit.findViewById(R.id.avatar_btn).performClick();
        android.widget.ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.lv_carids);
        // The dialog's row view at position 1 is built from the adapter and clicked, which picks
        // the second unit.
        units.performItemClick(units.getAdapter().getView(1, null, units), 1, 1);
        assertTrue(AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000));
        assertEquals("华南区", text(unit, R.id.avatar_btn));
        String body;
        // 17 is matched only as a whole value between a blank line and a line break, so a 17
        // inside a longer value does not end the loop.
        do body = sent(app, "/api/real-time/bu").getBody().readUtf8(); while (!body.contains("\r\n\r\n17\r\n"));

        unit.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "2,345.6".equals(text(unit, R.id.today_xsjr)), 10000));
        assertEquals("华南区", text(unit, R.id.today_avatar_btn));
        AppRunner.waitFor(() -> false, 500);
        ((TextView) unit.findViewById(R.id.today_xsjr)).setText("");
        unit.findViewById(R.id.today_avatar_btn).performClick();
        android.widget.ListView dayUnits = ShadowDialog.getLatestDialog().findViewById(R.id.lv_carids);
        // Position 0 picks the first unit in the list, switching the day tab back.
        dayUnits.performItemClick(dayUnits.getAdapter().getView(0, null, dayUnits), 0, 0);
        assertTrue(AppRunner.waitFor(() -> "2,345.6".equals(text(unit, R.id.today_xsjr)), 10000));
        AppRunner.screenshot(unit, "bu_day_unit_picked");
        assertEquals("华东区", text(unit, R.id.today_avatar_btn));
        do body = sent(app, "/api/day/bu").getBody().readUtf8(); while (!body.contains("\r\n\r\n14\r\n"));
    }

    @Test
    public void drillFromAFormatRowIntoTheFormatReport() throws Exception {
        Activity unit = openUnit();
        android.widget.ListView formats = rows(unit, R.id.listView2);
        // Without waiting for the total, rows still holds the tap until the format table has rows
        // laid out.
        formats.getChildAt(1).findViewById(R.id.txts1).performClick();

        Activity format = AppRunner.follow();
        assertTrue(format instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity);
        assertTrue(AppRunner.waitFor(() -> "800.1".equals(text(format, R.id.ljxs_number)), 10000));
        android.widget.ListView categories = rows(format, R.id.listView2);
        AppRunner.screenshot(format, "format_realtime");
        assertEquals("华东区-大卖场", text(format, R.id.avatar_btn));
        // Minus one for the pull header row.
        assertEquals(2, categories.getAdapter().getCount() - 1);
        android.widget.ListView kinds = rows(format, R.id.listView6);
        int[] head = new int[2], cell = new int[2];
        // The header and the row use different ids, txt3 and txt4, for what should be the same
        // column, so the two x positions are compared.
        format.findViewById(R.id.head3).findViewById(R.id.txt3).getLocationOnScreen(head);
        kinds.getChildAt(1).findViewById(R.id.txt4).getLocationOnScreen(cell);
        assertEquals(head[0], cell[0]); // the second table's 渗透率 column starts under its header
        String body = sent(app, "/api/real-time/bu/biztype").getBody().readUtf8();
        assertTrue(body, body.contains("01") && body.contains("14"));
        format.findViewById(R.id.button_two).performClick(); // 门店: its own table and header only, no 品类 rows left without theirs
        // isShown also requires every ancestor to be visible, so a table hidden through its parent
        // counts as hidden.
        assertTrue(!categories.isShown() && !format.findViewById(R.id.head2).isShown() && format.findViewById(R.id.head3).isShown() && format.findViewById(R.id.listView3).isShown());
    }

    @Test
    public void monthReport() throws Exception {
        Activity unit = openUnit();
        unit.findViewById(R.id.home_month).performClick();
        assertTrue(AppRunner.waitFor(() -> "45,678.9".equals(text(unit, R.id.month_jr)), 10000));
        AppRunner.screenshot(unit, "bu_month");
        String body = sent(app, "/api/month/bu").getBody().readUtf8();
        assertTrue(body, body.contains("monthDate") && body.contains("14"));
    }

    /** A month reply without a report yet only says so: the month page stays, with no error on it. */
    @Test
    public void monthWithNoReportYet() throws Exception {
        // The runner from @Before is stopped first, and app is then replaced, so the @After stop
        // shuts down the replacement.
        app.stop();
        // The rewrite below goes to a copy, so the checked-in replies stay unchanged for the other
        // tests.
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/bu");
        java.nio.file.Files.write(new java.io.File(data, "api/month/bu.json").toPath(),
                "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        app = new AppRunner(data.getPath());
        Activity unit = openUnit();
        unit.findViewById(R.id.home_month).performClick();
        // Passing lastToast as the message shows which toast appeared if it was a different one.
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        // waitFor with a condition that never holds acts as a fixed pause of 500, after which the
        // toast is checked again to show that no error replaced it.
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        // The month section is still visible, so the page neither switched away nor closed.
        assertEquals(android.view.View.VISIBLE, unit.findViewById(R.id.month).getVisibility());
    }
    @Test
    public void yearReport() throws Exception {
        Activity unit = openUnit();
        unit.findViewById(R.id.home_year).performClick();
        assertTrue(AppRunner.waitFor(() -> "512,345.6".equals(text(unit, R.id.year_jr)), 10000));
        android.widget.ListView formats = rows(unit, R.id.year_listView5);
        AppRunner.screenshot(unit, "bu_year");
        assertEquals("年报-整体", text(unit, R.id.title_name_tv));
        assertEquals("2026", text(unit, R.id.year_time));
        assertEquals("2.1%", text(unit, R.id.year_sxshl));
        // The holiday section stays hidden while the year tab is showing.
        assertEquals(android.view.View.GONE, unit.findViewById(R.id.hoildays).getVisibility());
        assertEquals("标准超市", ((TextView) formats.getChildAt(2).findViewById(R.id.txt1)).getText().toString());
        String body = sent(app, "/api/year/bu").getBody().readUtf8();
        assertTrue(body, body.contains("yearDate") && body.contains("14"));

        formats.getChildAt(2).findViewById(R.id.txt1).performClick();
        // getNextStartedActivity takes the recorded intent without launching it, so the test
        // checks the intent's extras instead of waiting for the format screen.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("year", next.getStringExtra("from"));
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("华东区", next.getStringExtra("name"));
    }

    @Test
    public void holidayListAndOneHoliday() throws Exception {
        Activity unit = openUnit();
        unit.findViewById(R.id.home_holidays).performClick();
        android.widget.ListView list = unit.findViewById(R.id.hoildays_listviews);
        // The wait needs exactly two rows, both in the adapter and laid out as children.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() == 2, 10000));
        AppRunner.screenshot(unit, "bu_holidays");
        assertEquals("年节报-整体", text(unit, R.id.title_name_tv));
        assertEquals("端午", ((TextView) list.getChildAt(1).findViewById(R.id.hoildays_kpi_name)).getText().toString());
        assertEquals("1,204.5万", ((TextView) list.getChildAt(1).findViewById(R.id.hoildays_kpi_xsje)).getText().toString());
        assertEquals(android.view.View.GONE, unit.findViewById(R.id.current).getVisibility());

        // Clicking item 0 opens the details of the first holiday in the list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity info = AppRunner.follow();
        assertTrue(info instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity);
        assertTrue(AppRunner.waitFor(() -> "3,567.8万".equals(text(info, R.id.hoildays_xsje)), 10000));
        assertEquals("14", info.getIntent().getStringExtra("bucode"));
        assertEquals("华东区", text(info, R.id.info_avatar_btn));
        String body = sent(app, "/api/festival/bu").getBody().readUtf8();
        assertTrue(body, body.contains("14") && body.contains("zhangwei"));

        list.performItemClick(list.getChildAt(1), 1, 1); // 端午 is not over: today's date, not 国庆's end
        // The expected value is the app-wide AUTHLEVEL.date with its dashes removed.
        assertEquals(cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL.date.replace("-", ""), org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("date"));
        unit.findViewById(R.id.home_today).performClick();
        // Switching to the day tab hides the holiday section again.
        assertEquals(android.view.View.GONE, unit.findViewById(R.id.hoildays).getVisibility());
    }

    @Test
    public void newShopsAndOneShopsFirstDays() throws Exception {
        Activity unit = openUnit();
        unit.findViewById(R.id.home_newshop).performClick();
        android.widget.ListView list = unit.findViewById(R.id.all_new_shop_listview);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() == 2, 10000));
        AppRunner.screenshot(unit, "bu_new_shops");
        assertEquals("新店-整体", text(unit, R.id.title_name_tv));
        assertEquals("苏州园区湖东店", ((TextView) list.getChildAt(1).findViewById(R.id.ts)).getText().toString());
        String body = sent(app, "/api/newShop/main").getBody().readUtf8();
        assertTrue(body, body.contains("provCompany") && body.contains("14"));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity shop = AppRunner.follow();
        assertTrue(shop instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllNewShopInfoActivity);
        // The shop screen nests its totals inside all_new_shop_part1, so ljxs_number is looked up
        // within that part.
        assertTrue(AppRunner.waitFor(() -> "195.0".equals(((TextView) shop.findViewById(R.id.all_new_shop_part1).findViewById(R.id.ljxs_number)).getText().toString()), 10000));
        assertTrue(sent(app, "/api/newShop/sales").getBody().readUtf8().contains("140233"));
    }
}
