/*
 * Logs in as accounts of different levels and checks that the area button on Home opens the
 * matching report, with its running total, name label and table rows. Later tests switch the
 * backend to a second data set and walk the day, month, year and holiday tabs of the area, format
 * and category reports. For each tab they check the figure shown, the rows, and the body of the
 * request sent. The helpers in, tab, cell and count read views inside one tab's page and table
 * rows past the pull header. The rows and sent helpers come from BusinessUnitJobsTest. Further
 * tests cover a format report opened from a unit day row and a month reply that has no data.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity;
import cn.com.britevel.cre.wjbi.utils.Constant;

import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.rows;
import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.sent;
import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The area, format, category and store reports, opened from Home by the account's AUTHLEVEL.CODE. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
public class DrillJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/drill");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Logs in as user and taps 区域 on Home; returns the report the app opens. */
    private Activity openFromHome(String user, int code) throws Exception {
        // Every account here uses the same password. login returns the Home activity.
        Activity home = AppRunner.login(user, "123456");
        // The level is read from a static field that login fills. Checking it here makes a wrong
        // account fail at login rather than later as a wrong screen.
        assertEquals(code, Constant.AUTHLEVEL.CODE);
        home.findViewById(R.id.qysx_btn).performClick();
        // follow returns the report started by the Home button, whichever class it is.
        return AppRunner.follow();
    }

    @Test
    public void areaReportOfAnAreaAccount() throws Exception {
        Activity area = openFromHome("liqiang", 2);
        assertTrue(area instanceof BusinessAreaActivity);
        // The running total is the first figure that shows the report's reply arrived.
        assertTrue(AppRunner.waitFor(() -> "700.0".equals(text(area, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(area, "area_from_home");
        assertEquals("华东区-上海区", text(area, R.id.avatar_btn));
        assertEquals(2, rows(area, R.id.listView2).getAdapter().getCount() - 1); // under the pull header
    }

    @Test
    public void categoryReportOfACategoryAccount() throws Exception {
        Activity dept = openFromHome("wangfang", 6);
        assertTrue(dept instanceof BusinessDeparmentActivity);
        assertTrue(AppRunner.waitFor(() -> "500.0".equals(text(dept, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(dept, "category_from_home");
        assertEquals("华东区-生鲜", text(dept, R.id.avatar_btn));
        assertEquals(2, rows(dept, R.id.listView2).getAdapter().getCount() - 1);

        // the picker, closed without a pick, leaves the level-2 table it hid shown again
        dept.findViewById(R.id.button_one).performClick();
        // Pressing button_one shows the level-2 table head that the picker later hides.
        assertEquals(View.VISIBLE, dept.findViewById(R.id.head3).getVisibility());
        AppRunner.waitFor(() -> false, 500); // the first load's refresh header closes
        dept.findViewById(R.id.avatar_layout).performClick();
        // The picker is cancelled without a pick. The head must then become visible again.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertTrue(AppRunner.waitFor(() -> dept.findViewById(R.id.head3).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void storeRealTimeOfAStoreAccount() throws Exception {
        Activity store = openFromHome("zhaomin", 4);
        assertTrue(store instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity);
        assertTrue(AppRunner.waitFor(() -> "420.0".equals(text(store, R.id.ljxs_number)), 10000));
        android.widget.ListView categories = rows(store, R.id.listView2);
        AppRunner.screenshot(store, "store_realtime");
        assertEquals(2, categories.getAdapter().getCount() - 1);
        // The store request body must include the code the test expects for this account.
        String body = BusinessUnitJobsTest.sent(app, "/api/real-time/bu/area/shop").getBody().readUtf8();
        assertTrue(body, body.contains("140125"));
    }

    /** Serves the day / month / year / holiday replies of backend/fmt instead. */
    private void serveFmt() throws Exception {
        // The old runner is stopped before its replacement is created over the other data set.
        app.stop();
        app = new AppRunner("src/test/resources/backend/fmt");
    }

    /** Text of the view with this id inside the page (or section) with id page. */
    private static String in(Activity a, int page, int id) {
        // Looking inside the page matters because several pages reuse the same view ids, such as
        // today_xsjr on the day, month and year pages of the area report.
        return ((TextView) a.findViewById(page).findViewById(id)).getText().toString();
    }

    /** Taps a tab and waits until the figure with id in page reads value; returns the rows of list. */
    private static android.widget.ListView tab(Activity a, int tab, int page, int id, String value, int list) throws Exception {
        a.findViewById(tab).performClick();
        // The expected value is the assertion message, so a timeout names the figure that never
        // appeared.
        assertTrue(value, AppRunner.waitFor(() -> value.equals(in(a, page, id)), 10000));
        return rows(a, list);
    }

    /** Name cell of a table row, counted past the list's pull header. */
    private static String cell(android.widget.ListView list, int row) {
        // getChildAt only sees rows that are laid out. Header views come first, so their count is
        // added to the row index.
        return ((TextView) list.getChildAt(list.getHeaderViewsCount() + row).findViewById(R.id.txt1)).getText().toString();
    }

    private static int count(android.widget.ListView list) {
        // getCount includes the header views. Subtracting them leaves only the data rows.
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void areaDayMonthYearAndHolidayTabs() throws Exception {
        serveFmt();
        Activity area = openFromHome("liqiang", 2);
        assertTrue(AppRunner.waitFor(() -> "700.0".equals(text(area, R.id.ljxs_number)), 10000));

        // Each tab reads the figure from inside its own page. Day reads 1,111.1, month 22,222.2
        // and year 333,333.3, so each wait proves the right reply filled the right page.
        android.widget.ListView day = tab(area, R.id.area_today_btn, R.id.today_refreshLayout, R.id.today_xsjr, "1,111.1", R.id.today_listView2);
        AppRunner.screenshot(area, "area_day");
        assertEquals("日报-营运区", text(area, R.id.title_name_tv));
        assertEquals("华东区-上海区", text(area, R.id.today_avatar_btn));
        assertEquals("2026-12-16", in(area, R.id.today_refreshLayout, R.id.today_time));
        assertEquals(2, count(day));
        assertEquals("浦东片", cell(day, 0));
        // The day request body must carry a data date and the code expected for the account.
        String body = sent(app, "/api/day/bu/area").getBody().readUtf8();
        assertTrue(body, body.contains("dataDate") && body.contains("1401"));

        android.widget.ListView month = tab(area, R.id.area_month_btn, R.id.month_area_refreshLayout, R.id.today_xsjr, "22,222.2", R.id.month_listView2);
        AppRunner.screenshot(area, "area_month");
        assertEquals("浦东片", cell(month, 0));
        assertTrue(sent(app, "/api/month/bu/area").getBody().readUtf8().contains("monthDate"));

        android.widget.ListView year = tab(area, R.id.area_year_btn, R.id.year_area_refreshLayout, R.id.today_xsjr, "333,333.3", R.id.year_listView2);
        AppRunner.screenshot(area, "area_year");
        assertEquals(2, count(year));
        assertTrue(sent(app, "/api/year/bu/area").getBody().readUtf8().contains("yearDate"));

        // The holiday tab has no figure to wait for, so the test waits until its list holds the
        // two rows of the reply.
        area.findViewById(R.id.area_holidays_btn).performClick();
        android.widget.ListView holidays = area.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> holidays.getAdapter() != null && holidays.getAdapter().getCount() == 2, 10000));
        AppRunner.screenshot(area, "area_holidays");
        body = sent(app, "/api/festival/main").getBody().readUtf8();
        assertTrue(body, body.contains("1401"));
        area.findViewById(R.id.hoildays_avatar_layout).performClick();
        ((android.widget.ListView) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_carids)).performItemClick(null, 1, 1);
        area.findViewById(R.id.area_today_btn).performClick();
        assertEquals("华东区-苏南区", text(area, R.id.today_avatar_btn)); // the BU name stays after a holiday pick
    }

    @Test
    public void formatDayMonthYearAndHolidayTabs() throws Exception {
        serveFmt();
        Activity format = openFromHome("zhoujie", 3);
        assertTrue(format instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity);
        assertTrue(AppRunner.waitFor(() -> "800.1".equals(text(format, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(format, "format_realtime_from_home");

        // The format report's day page uses its own list id, today_listView4, for the table.
        android.widget.ListView day = tab(format, R.id.formats_today_btn, R.id.formats_today, R.id.today_xsjr, "1,111.1", R.id.today_listView4);
        AppRunner.screenshot(format, "format_day");
        assertEquals("日报-业态", text(format, R.id.title_name_tv));
        assertEquals("华东区-大卖场", text(format, R.id.today_avatar_btn));
        // Opening a tab hides the real-time page.
        assertEquals(View.GONE, format.findViewById(R.id.formats_current).getVisibility());
        assertEquals("生鲜", cell(day, 0));
        int[] head = new int[2], row = new int[2];
        // Compares the screen x of the header cell with that of the first data row's seventh cell,
        // so a shifted column fails here.
        format.findViewById(R.id.today_head2).findViewById(R.id.today_textView7).getLocationOnScreen(head);
        day.getChildAt(day.getHeaderViewsCount()).findViewById(R.id.txt7).getLocationOnScreen(row);
        assertEquals(head[0], row[0]); // the 周转天数 column starts under its header
        String body = sent(app, "/api/day/bu/biztype").getBody().readUtf8();
        assertTrue(body, body.contains("dataDate") && body.contains("01"));

        android.widget.ListView month = tab(format, R.id.formats_month_btn, R.id.formats_month, R.id.month_jr, "22,222.2", R.id.month_listView4);
        AppRunner.screenshot(format, "format_month");
        assertEquals(View.GONE, format.findViewById(R.id.formats_today).getVisibility());
        assertEquals("生鲜", cell(month, 0));
        assertEquals(2, count(month));
        assertTrue(!format.findViewById(R.id.months).findViewById(R.id.today_tg_titles).isShown()); // the old month figures go with ll_old_month_report, which the code hides
        assertTrue(sent(app, "/api/month/bu/biztype").getBody().readUtf8().contains("monthDate"));

        android.widget.ListView year = tab(format, R.id.formats_year_btn, R.id.formats_year, R.id.year_jr, "333,333.3", R.id.year_listView4);
        AppRunner.screenshot(format, "format_year");
        assertEquals(View.GONE, format.findViewById(R.id.formats_today).getVisibility());
        assertEquals(2, count(year));
        body = sent(app, "/api/year/bu/biztype").getBody().readUtf8();
        assertTrue(body, body.contains("yearDate") && body.contains("20261216")); // not the month reply's 202612
        // Returning to the day tab sends the day request again, and it must carry a day date once
        // more.
        tab(format, R.id.formats_today_btn, R.id.formats_today, R.id.today_xsjr, "1,111.1", R.id.today_listView4);
        assertTrue(sent(app, "/api/day/bu/biztype").getBody().readUtf8().contains("20261216")); // not the year reply's 2026

        format.findViewById(R.id.formats_holidays_btn).performClick();
        android.widget.ListView holidays = format.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> holidays.getAdapter() != null && holidays.getAdapter().getCount() == 2, 10000));
        AppRunner.screenshot(format, "format_holidays");
        // The holiday tab hides the year page that was open before it.
        assertEquals(View.GONE, format.findViewById(R.id.formats_year).getVisibility());
        assertTrue(sent(app, "/api/festival/main").getBody().readUtf8().contains("14"));
    }

    /** A format row of the BU day table opens the format report on its day page: no tab bar, the BU's date, the row's format. */
    @Test
    public void formatDayFromABuDayRow() throws Exception {
        serveFmt();
        // A level-1 account opens the unit report, whose day page lists formats.
        Activity unit = openFromHome("zhangwei", 1);
        unit.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "2,345.6".equals(text(unit, R.id.today_xsjr)), 10000));
        android.widget.ListView formats = rows(unit, R.id.today_listView5);
        // The name cell of the second format row is the view clicked, not the row itself.
        formats.getChildAt(formats.getHeaderViewsCount() + 1).findViewById(R.id.txt1).performClick();

        Activity format = AppRunner.follow();
        assertTrue(format instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity);
        assertTrue(AppRunner.waitFor(() -> "1,111.1".equals(in(format, R.id.formats_today, R.id.today_xsjr)), 10000));
        AppRunner.screenshot(format, "format_day_from_bu_row");
        // Opened from a row, the report hides its tab bar and opens on the day page.
        assertEquals(View.GONE, format.findViewById(R.id.top_btn).getVisibility());
        assertEquals("华东区-标准超市", text(format, R.id.today_avatar_btn));
        String body = sent(app, "/api/day/bu/biztype").getBody().readUtf8();
        // The request carries the row's format code and the unit's day date.
        assertTrue(body, body.contains("02") && body.contains("20261216"));
    }

    @Test
    public void categoryDayMonthYearAndHolidayTabs() throws Exception {
        serveFmt();
        Activity dept = openFromHome("wangfang", 6);
        assertTrue(AppRunner.waitFor(() -> "500.0".equals(text(dept, R.id.ljxs_number)), 10000));

        android.widget.ListView day = tab(dept, R.id.deparment_today_btn, R.id.today_refreshLayout, R.id.today_xsjr, "1,111.1", R.id.today_listView2);
        AppRunner.screenshot(dept, "category_day");
        assertEquals("日报-品类", text(dept, R.id.title_name_tv));
        assertEquals("华东区-生鲜", text(dept, R.id.today_avatar_btn));
        assertEquals("生鲜", cell(day, 0));
        String body = sent(app, "/api/day/bu/category").getBody().readUtf8();
        assertTrue(body, body.contains("dataDate") && body.contains("categoryCode"));

        android.widget.ListView month = tab(dept, R.id.deparment_month_btn, R.id.month_deparment_refreshLayout, R.id.today_xsjr, "22,222.2", R.id.month_listView2);
        AppRunner.screenshot(dept, "category_month");
        assertEquals("生鲜", cell(month, 0));
        assertTrue(sent(app, "/api/month/bu/category").getBody().readUtf8().contains("monthDate"));

        android.widget.ListView year = tab(dept, R.id.deparment_year_btn, R.id.year_deparment_refreshLayout, R.id.today_xsjr, "333,333.3", R.id.year_listView2);
        AppRunner.screenshot(dept, "category_year");
        assertEquals(2, count(year));
        assertTrue(sent(app, "/api/year/bu/category").getBody().readUtf8().contains("yearDate"));

        dept.findViewById(R.id.deparment_holidays_btn).performClick();
        android.widget.ListView holidays = dept.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> holidays.getAdapter() != null && holidays.getAdapter().getCount() == 2, 10000));
        AppRunner.screenshot(dept, "category_holidays");
        assertTrue(sent(app, "/api/festival/main").getBody().readUtf8().contains("categoryCode"));
    }

    /** A month reply without a report yet only says so: the month page stays, with no error on it. */
    @Test
    public void formatMonthWithNoReportYet() throws Exception {
        app.stop();
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/fmt");
        // Replaces the month reply with one whose code is 0, whose message is NODATA and whose
        // data is null.
        java.nio.file.Files.write(new java.io.File(data, "api/month/bu/biztype.json").toPath(),
                "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        app = new AppRunner(data.getPath());
        Activity format = openFromHome("zhoujie", 3);
        assertTrue(AppRunner.waitFor(() -> "800.1".equals(text(format, R.id.ljxs_number)), 10000));
        format.findViewById(R.id.formats_month_btn).performClick();
        // The latest toast is the assertion message, so a timeout shows what was toasted instead.
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        // After a further half second the same toast must still be the latest, which shows no
        // error toast followed it.
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        // The month page stays visible instead of being hidden on the empty reply.
        assertEquals(View.VISIBLE, format.findViewById(R.id.formats_month).getVisibility());
    }
}
