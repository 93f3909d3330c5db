/*
 * Drives the nationwide report screen, BusinessAllActivity, through its real-time, day, month,
 * year, holiday, new-shop and channel views, against replies served from a resource directory.
 * Each case logs in and opens the screen through nationwide, taps tabs and buttons, and waits for
 * figures from the replies. It then checks the drawn text, where captions and figures sit in the
 * window, and the requests the app sent. Pickers are driven through pickInDialog and pickDay, and
 * request reads the backend's recorded requests in order. Several cases stop the first runner and
 * start a new one on a copied directory with a reply edited or deleted, to cover whole-number
 * figures, failed replies, NODATA1 and recovery by pulling.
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

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllActivity;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nationwide (全国) report jobs, from the home screen, on the replies in src/test/resources/backend/nationwide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp")
public class NationwideJobsTest {
    /**
     * Rebuilt before every case and stopped after it; cases that edit replies replace it mid-case
     * and must stop the old one first.
     */
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/nationwide");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Home -> 全国: the screen opens on 实时 and asks api/country/bu. */
    private Activity nationwide() throws Exception {
        // The screen starts on its real-time view and loads that on its own, so callers only wait
        // for figures or switch tabs.
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qgsx_btn).performClick();
        Activity all = AppRunner.follow();
        assertTrue(all instanceof BusinessAllActivity);
        return all;
    }

    /** Saves the screen from its top (each report is one long scrolling page). */
    private static void shot(Activity a, String name) throws Exception {
        // Scrolls every ScrollView back to the top first, then waits out 200 ms with a condition
        // that never holds, so the scroll settles before the capture.
        top(a.getWindow().getDecorView());
        AppRunner.waitFor(() -> false, 200);
        AppRunner.screenshot(a, name);
    }

    private static void top(android.view.View v) {
        // Walks the whole view tree depth first; nested ScrollViews are each reset, not only the
        // outermost.
        if (v instanceof android.widget.ScrollView) v.scrollTo(0, 0);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) top(((android.view.ViewGroup) v).getChildAt(i));
    }


    /** Picks row `position` in the list dialog the app just opened (the BU pickers). */
    private static void pickInDialog(int position) throws Exception {
        // Works on the most recently shown dialog, so it must be called right after the tap that
        // opened the picker; the rows live in the dialog's lv_carids list.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.lv_carids);
        // Builds a fresh row view from the adapter and clicks it, passing the position as both the
        // position and the row id, so rows not on screen can be picked too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Sets the day wheel of the open date picker (fragment `tag`) and presses 确定. */
    private static void pickDay(android.support.v4.app.FragmentActivity a, String tag, int day) throws Exception {
        // Gives the date picker's dialog 200 ms to appear before its fragment is looked up by tag.
        AppRunner.waitFor(() -> false, 200);
        android.app.Dialog dialog = ((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        android.widget.NumberPicker dayWheel = null;
        // The loop keeps the last NumberPicker in depth-first order, which is taken to be the day
        // wheel; with no picker at all, dayWheel stays null and setValue throws.
        for (android.view.View v : all) if (v instanceof android.widget.NumberPicker) dayWheel = (android.widget.NumberPicker) v;
        dayWheel.setValue(day);
        // Every TextView reading 确定 is clicked, so the choice is confirmed whichever view carries
        // that caption.
        for (android.view.View v : all) if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
    }

    private static void collect(android.view.View v, java.util.List<android.view.View> out) {
        // Adds the parent before its children, so the list is in pre-order, the order pickDay
        // relies on to find the last NumberPicker.
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** The next request to `path`, skipping the others (page tracking, login). */
    private okhttp3.mockwebserver.RecordedRequest request(String path) throws Exception {
        // Waits a full second first so the app's calls have been recorded, then drops each request
        // whose path is not exactly path; matching is by equality, so query strings or longer
        // paths never match.
        AppRunner.waitFor(() -> false, 1000);
        okhttp3.mockwebserver.RecordedRequest r;
        do {
            r = app.backend.takeRequest();
        } while (r != null && !r.getPath().equals(path));
        return r;
    }

    private static TextView in(Activity a, int part, int id) {
        // Ids repeat across sections, for example hoildays_xsje in month_part1 and year_part1, so
        // the lookup is scoped to the part.
        return a.findViewById(part).findViewById(id);
    }

    @Test
    public void realTimeSales() throws Exception {
        Activity all = nationwide();
        // The real-time total is the first figure drawn, and the update time keeps its line break
        // between caption and time.
        assertTrue(AppRunner.waitFor(() -> "1,234.5".equals(text(all, R.id.ljxs_number)), 10000));
        assertEquals("数据更新时间\n2026-12-17 10:30", text(all, R.id.updateTime));
        shot(all, "nationwide_realtime");
        // After 省区, the first child of the fragment layout must have no line chart and a bar chart
        // whose data is set.
        all.findViewById(R.id.button_three).performClick(); // 省区: one chart, and it is filled
        android.view.View part6 = ((android.view.ViewGroup) all.findViewById(R.id.hoildays_fragment_layout)).getChildAt(0);
        assertTrue(part6.findViewById(R.id.chart) == null && ((com.github.mikephil.charting.charts.BarChart) part6.findViewById(R.id.bar_chart)).getData() != null);
    }

    @Test
    public void dayReportForAChosenDay() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "4,321.0".equals(text(all, R.id.hoildays_xsje)), 10000));
        assertEquals("2026-12-16", text(all, R.id.today_year));
        AppRunner.waitFor(() -> false, 500); // the first load's refresh header closes
        all.findViewById(R.id.today_year).performClick();
        // Sets the day wheel of the picker tagged day to 3 and confirms, so the screen's chosen
        // time must end in 03.
        pickDay(all, "day", 3);
        assertTrue(all.getTime().endsWith("03"));
        okhttp3.mockwebserver.RecordedRequest sent;
        // Earlier requests to the day path carry the first load's date, so the loop keeps
        // consuming them until one body contains the newly chosen time.
        do sent = request("/api/country/day/bu"); while (!sent.getBody().readUtf8().contains(all.getTime()));
        shot(all, "nationwide_day");
        // 业态 table: the header captions its columns in the row's order, each figure under its caption
        TextView sales = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) all.findViewById(R.id.today_hoildays_head2).findViewById(R.id.scrollView1)).getChildAt(0)).getChildAt(0);
        android.widget.ListView rows = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) all.findViewById(R.id.today_hoildays_listView)).getRefreshableView();
        int[] caption = new int[2], figure = new int[2];
        sales.getLocationInWindow(caption);
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.mtextView2).getLocationInWindow(figure);
        assertEquals("零售销售", sales.getText().toString());
        // Only the x positions are compared: a figure is under its caption when both start at the
        // same left edge in the window.
        assertEquals(caption[0], figure[0]);
        // 团购销售 too: shown, under its caption
        TextView groupCaption = (TextView) ((android.view.ViewGroup) sales.getParent()).getChildAt(8), group = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.textView10);
        groupCaption.getLocationInWindow(caption);
        group.getLocationInWindow(figure);
        assertEquals("团购销售", groupCaption.getText().toString());
        assertTrue(group.isShown());
        assertEquals("14.5", group.getText().toString());
        assertEquals(caption[0], figure[0]);
    }

    @Test
    public void monthReport() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_month).performClick();
        // The month tab's sales figure is read inside month_part1, because the same id exists in
        // other sections.
        assertTrue(AppRunner.waitFor(() -> "98,765.4".equals(in(all, R.id.month_part1, R.id.hoildays_xsje).getText().toString()), 10000));
        assertEquals("2025-12", text(all, R.id.month_all_last_time));
        shot(all, "nationwide_month");
    }

    @Test
    public void yearReport() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_year).performClick();
        assertTrue(AppRunner.waitFor(() -> "1,234,567.8".equals(in(all, R.id.year_part1, R.id.hoildays_xsje).getText().toString()), 10000));
        // The year report's own time label sits in year_part8 under an id shared with the month
        // section.
        assertEquals("2026", in(all, R.id.year_part8, R.id.month_all_time).getText().toString());
        shot(all, "nationwide_year");
    }

    @Test
    public void realTimeChannels() throws Exception {
        Activity all = nationwide();
        AppRunner.waitFor(() -> "1,234.5".equals(text(all, R.id.ljxs_number)), 10000);
        // button_four on the real-time view opens the channel screen as a separate activity.
        all.findViewById(R.id.button_four).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(channel instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current.BusinessAllChannelActivity);
        assertTrue(AppRunner.waitFor(() -> "180.0".equals(text(channel, R.id.ljxs_number)), 10000));
        assertEquals("40.0", text(channel, R.id.crvAppPurchasing));
        // the channel table: its tabs above it, each figure under its caption
        assertTrue(AppRunner.waitFor(() -> channel.findViewById(R.id.self_cash_register) != null, 10000));
        int[] tabs = new int[2], caption = new int[2], figure = new int[2];
        channel.findViewById(R.id.magic_indicator).getLocationInWindow(tabs);
        channel.findViewById(R.id.tv_net_sales).getLocationInWindow(caption);
        channel.findViewById(R.id.self_cash_register).getLocationInWindow(figure);
        assertEquals("销售", text(channel, R.id.tv_net_sales));
        // Index 1 is the y position: tabs must be above the caption and the caption above the
        // figure, with caption and figure at the same x.
        assertTrue(tabs[1] < caption[1] && caption[1] < figure[1]);
        assertEquals(caption[0], figure[0]);
        shot(channel, "nationwide_channels_realtime");
    }

    @Test
    public void oneBusinessUnitsRealTimeChannels() throws Exception {
        Activity all = nationwide();
        all.findViewById(R.id.button_four).performClick();
        Activity channel = AppRunner.follow();
        channel.findViewById(R.id.avatar_layout).performClick();
        // Row 1 of the business-unit picker opens the unit's channel screen;
        // drillIntoABusinessUnit shows that row 1 carries the code 17.
        pickInDialog(1);
        Activity bu = AppRunner.follow();
        assertTrue(bu instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current.area.BusinessChannelActivity);
        assertTrue(AppRunner.waitFor(() -> "180.0".equals(text(bu, R.id.ljxs_number)), 10000));
        okhttp3.mockwebserver.RecordedRequest sent;
        // The body of the channel request must contain 17 for the unit picked.
        do sent = request("/api/country/channel"); while (!sent.getBody().readUtf8().contains("17"));
        shot(bu, "nationwide_bu_channels_realtime");
    }

    @Test
    public void channelsForAMonth() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_month).performClick();
        AppRunner.waitFor(() -> "98,765.4".equals(in(all, R.id.month_part1, R.id.hoildays_xsje).getText().toString()), 10000);
        // The month view's channel button sits in month_part3 and opens the today channel screen
        // class even for the month.
        in(all, R.id.month_part3, R.id.today_button_four).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(channel instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.BusinessAllTodayChannelActivity);
        assertTrue(AppRunner.waitFor(() -> "1,800.0".equals(text(channel, R.id.ljxs_number)), 10000));
        shot(channel, "nationwide_channels_month");
    }

    @Test
    public void oneBusinessUnitsChannelsForADay() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_today).performClick();
        AppRunner.waitFor(() -> "4,321.0".equals(text(all, R.id.hoildays_xsje)), 10000);
        all.findViewById(R.id.today_button_four).performClick();
        Activity channel = AppRunner.follow();
        AppRunner.waitFor(() -> "60.0".equals(text(channel, R.id.ljxs_number)), 10000);
        channel.findViewById(R.id.avatar_layout).performClick();
        // Row 0 of the picker opens the unit screen labelled 华东区.
        pickInDialog(0);
        Activity bu = AppRunner.follow();
        assertTrue(bu instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area.BusinessAreaTodayChannelActivity);
        assertTrue(AppRunner.waitFor(() -> "60.0".equals(text(bu, R.id.ljxs_number)), 10000));
        assertEquals("华东区", text(bu, R.id.avatar_btn));
        bu.findViewById(R.id.avatar_layout).performClick();
        // Picking again inside the unit screen changes it in place: no new activity is followed,
        // only the label and the next request change.
        pickInDialog(1);
        assertEquals("华南区", text(bu, R.id.avatar_btn));
        okhttp3.mockwebserver.RecordedRequest sent;
        do sent = request("/api/country/day/channel"); while (!sent.getBody().readUtf8().contains("17"));
        shot(bu, "nationwide_bu_channels_day");
    }

    @Test
    public void drillIntoABusinessUnit() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_today).performClick();
        AppRunner.waitFor(() -> "4,321.0".equals(text(all, R.id.hoildays_xsje)), 10000);
        all.findViewById(R.id.today_avatar_layout).performClick();
        pickInDialog(1);
        Activity bu = AppRunner.follow();
        assertTrue(bu instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity);
        assertEquals("17", bu.getIntent().getStringExtra("bucode"));
        // The drill-down leaves the shared Constant.AUTHLEVEL type at 1, state that outlives this
        // screen.
        assertEquals(1, cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL.type);
        okhttp3.mockwebserver.RecordedRequest sent;
        do sent = request("/api/day/bu"); while (!sent.getBody().readUtf8().contains("17"));
        // Waits 1.5 s after the unit's request so its figures are drawn before the screenshot.
        AppRunner.waitFor(() -> false, 1500);
        shot(bu, "nationwide_bu_drill");
    }

    private static String rowText(android.widget.ListView list, int position, int id) {
        // Builds the row from the adapter rather than reading the on-screen child, so any position
        // can be read whether or not it is laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void holidaySeasonListAndABusinessUnitsList() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_holidays).performClick();
        android.widget.ListView list = all.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        assertEquals("8,410.5", rowText(list, 1, R.id.hoildays_kpi_xsje));
        TextView xsje = list.getAdapter().getView(1, null, list).findViewById(R.id.hoildays_kpi_xsje);
        android.view.ViewGroup line = (android.view.ViewGroup) xsje.getParent();
        // The sales figure's caption is the sibling just before it in the same line, which must
        // read 销售净额.
        assertEquals("销售净额", ((TextView) line.getChildAt(line.indexOfChild(xsje) - 1)).getText().toString());
        shot(all, "nationwide_holidays");
        all.findViewById(R.id.hoildays_avatar_layout).performClick();
        pickInDialog(1);
        // Picking row 1 reloads the holiday list for that unit; its row 1 then shows 990.0.
        assertTrue(AppRunner.waitFor(() -> "990.0".equals(rowText(list, 1, R.id.hoildays_kpi_xsje)), 10000));
        okhttp3.mockwebserver.RecordedRequest sent;
        do sent = request("/api/festival/main"); while (!sent.getBody().readUtf8().contains("17"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The started intent is read from the application's shadow instead of following it, so
        // only its target class and extras are checked and the detail activity is never built.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("17", next.getStringExtra("bucode"));
        // The extra to must be 0, the position of the row clicked.
        assertEquals(0, next.getIntExtra("to", -1));
    }

    @Test
    public void newShopsByFormatSize() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_newshop).performClick();
        android.widget.ListView list = all.findViewById(R.id.all_new_shop_listview);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        shot(all, "nationwide_new_shops");
        assertEquals("大卖场", in(all, R.id.all_new_shop_part1, R.id.new_shop_dmc).getText().toString());
        // Tapping the 大卖场 size filter sends a new-shop request whose body contains large.
        in(all, R.id.all_new_shop_part1, R.id.new_shop_dmc).performClick();
        okhttp3.mockwebserver.RecordedRequest sent;
        do sent = request("/api/newShop/main"); while (!sent.getBody().readUtf8().contains("large"));
    }

    @Test
    public void aNewShopsFirstDays() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_newshop).performClick();
        android.widget.ListView list = all.findViewById(R.id.all_new_shop_listview);
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity shop = AppRunner.follow();
        assertTrue(shop instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllNewShopInfoActivity);
        assertTrue(AppRunner.waitFor(() -> "195.0".equals(in(shop, R.id.all_new_shop_part1, R.id.ljxs_number).getText().toString()), 10000));
        assertEquals("172.3", in(shop, R.id.all_new_shop_part3, R.id.ljxs_number).getText().toString());
        // The label 开业第一天 with its date is checked in part 3, alongside that part's 172.3 figure.
        assertEquals("开业第一天(2026-12-02)", in(shop, R.id.all_new_shop_part3, R.id.day).getText().toString()); // a shop open two days
        shot(shop, "nationwide_new_shop_days");
    }

    /** A shop whose budget reached is a whole number (81, no decimals) shows its dials and all its days. */
    @Test
    public void aNewShopsWholeBudgetReached() throws Exception {
        // The first runner is stopped before the copy is made and served, so only the edited
        // replies are in use.
        app.stop();
        java.nio.file.Path dir = AppRunner.copyOfData("src/test/resources/backend/nationwide").toPath();
        java.nio.file.Path sales = dir.resolve("api/newShop/sales.json");
        // Only the quoted value "81.5" is replaced with "81"; the rest of sales.json is written
        // back unchanged as UTF-8.
        java.nio.file.Files.write(sales, new String(java.nio.file.Files.readAllBytes(sales), "UTF-8")
                .replace("\"81.5\"", "\"81\"").getBytes("UTF-8"));
        app = new AppRunner(dir.toString());
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_newshop).performClick();
        android.widget.ListView list = all.findViewById(R.id.all_new_shop_listview);
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity shop = AppRunner.follow();
        // Waits for the day figure in part 3, then checks part 1 also still shows its 195.0
        // figure.
        assertTrue(AppRunner.waitFor(() -> "172.3".equals(in(shop, R.id.all_new_shop_part3, R.id.ljxs_number).getText().toString()), 10000));
        assertEquals("195.0", in(shop, R.id.all_new_shop_part1, R.id.ljxs_number).getText().toString());
    }

    /** A failed reply hides the tab's content with a message; a partial (NODATA1) reply is still shown, with the long notice. */
    @Test
    public void aFailedReplyHidesTheTabAndAPartialOneIsShownWithANotice() throws Exception {
        app.stop();
        java.nio.file.Path dir = AppRunner.copyOfData("src/test/resources/backend/nationwide").toPath();
        // With the real-time reply file deleted, that first request fails; the day reply's message
        // becomes NODATA1.
        java.nio.file.Files.delete(dir.resolve("api/country/bu.json"));
        java.nio.file.Path day = dir.resolve("api/country/day/bu.json");
        java.nio.file.Files.write(day, new String(java.nio.file.Files.readAllBytes(day), "UTF-8")
                .replace("\"message\": \"success\"", "\"message\": \"NODATA1\"").getBytes("UTF-8"));
        app = new AppRunner(dir.toString());

        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        // The failed reply hides the real-time content with GONE and shows a toast whose text is
        // not checked.
        assertTrue(AppRunner.waitFor(() -> all.findViewById(R.id.all_current).getVisibility() == android.view.View.GONE, 10000));
        assertTrue(AppRunner.lastToast() != null);
        all.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "4,321.0".equals(text(all, R.id.hoildays_xsje)), 10000));
        // A NODATA1 reply still draws its figures, for example 4,321.0, and adds the long notice
        // as a toast.
        assertEquals("因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", AppRunner.lastToast());
    }

    /** Back on the day tab before its reload, its first button takes the day chart back from the month section. */
    @Test
    public void theDayTabsButtonsAfterTheMonthReport() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "4,321.0".equals(text(all, R.id.hoildays_xsje)), 10000));
        all.findViewById(R.id.home_month).performClick();
        assertTrue(AppRunner.waitFor(() -> "98,765.4".equals(in(all, R.id.month_part1, R.id.hoildays_xsje).getText().toString()), 10000));
        all.findViewById(R.id.home_today).performClick();
        // The day tab's first button is tapped right away, before the day view reloads after the
        // month report.
        all.findViewById(R.id.today_button_one).performClick();
        // Only today_part4's fragment layout is checked, and it must hold exactly one child, the
        // day chart.
        assertEquals(1, ((android.view.ViewGroup) all.findViewById(R.id.today_part4).findViewById(R.id.today_hoildays_fragment_layout)).getChildCount());
    }

    /** The year report's 零售毛利 view fills the year section's own margin table. */
    @Test
    public void theYearsMarginViewFillsTheYearsTable() throws Exception {
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_year).performClick();
        assertTrue(AppRunner.waitFor(() -> "1,234,567.8".equals(in(all, R.id.year_part1, R.id.hoildays_xsje).getText().toString()), 10000));
        // The margin view is picked in year_part3, and its unit picker is opened from year_part6.
        in(all, R.id.year_part3, R.id.today_button_three).performClick();
        in(all, R.id.year_part6, R.id.today_choose).performClick();
        pickInDialog(1);
        android.widget.ListView rows = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) all.findViewById(R.id.year_part4).findViewById(R.id.today_hoildays_listView3)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter with header views, so the rows are counted on
        // the wrapped adapter: 2 rows, the first 上海 with 120.
        android.widget.ListAdapter table = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        assertEquals(2, table.getCount());
        assertEquals("上海", ((TextView) table.getView(0, null, rows).findViewById(R.id.tvu_name)).getText().toString());
        assertEquals("120", ((TextView) table.getView(0, null, rows).findViewById(R.id.tvu_kcjs)).getText().toString());
        shot(all, "nationwide_year_margin");
    }

    /** A channel page hidden by a failed reply shows the reply of the next pull. */
    @Test
    public void aChannelPageHiddenByAFailedReplyShowsTheNextOne() throws Exception {
        app.stop();
        // Only the real-time channel reply is removed; its bytes are kept so the same reply can be
        // put back later.
        java.nio.file.Path reply = AppRunner.copyOfData("src/test/resources/backend/nationwide").toPath().resolve("api/country/channel.json");
        byte[] json = java.nio.file.Files.readAllBytes(reply);
        java.nio.file.Files.delete(reply);
        // Three getParent calls climb from api/country/channel.json back up to the copied
        // directory itself.
        app = new AppRunner(reply.getParent().getParent().getParent().toString());
        Activity all = nationwide();
        all.findViewById(R.id.button_four).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> channel.findViewById(R.id.channels_content).getVisibility() == android.view.View.GONE, 10000));
        // The reply file is put back while the channel content is hidden, so only the next pull
        // can bring it in.
        java.nio.file.Files.write(reply, json);
        AppRunner.waitFor(() -> false, 500); // the refresh header closes
        int[] top = new int[2];
        channel.findViewById(R.id.refreshLayout).getLocationInWindow(top);
        // Drags 400 px down from 20 px below the refresh layout's top, the pull that asks for the
        // channel reply again.
        TableWidgetsJobsTest.drag(channel.getWindow().getDecorView(), top[0] + 100, top[1] + 20, top[0] + 100, top[1] + 420);
        assertTrue(AppRunner.waitFor(() -> "180.0".equals(text(channel, R.id.ljxs_number)), 10000));
        // The content that the failed reply set to GONE must be VISIBLE again once the next reply
        // arrives.
        assertEquals(android.view.View.VISIBLE, channel.findViewById(R.id.channels_content).getVisibility());
    }

    /** A channel tab tapped after the page's first reply failed shows the tab, with no chart yet. */
    @Test
    public void aChannelTabTappedAfterAFailedReply() throws Exception {
        app.stop();
        java.nio.file.Path dir = AppRunner.copyOfData("src/test/resources/backend/nationwide").toPath();
        // Deleting the day channel reply makes the channel screen's first request fail, so its
        // content is hidden with GONE.
        java.nio.file.Files.delete(dir.resolve("api/country/day/channel.json"));
        app = new AppRunner(dir.toString());
        BusinessAllActivity all = (BusinessAllActivity) nationwide();
        all.findViewById(R.id.home_today).performClick();
        assertTrue(AppRunner.waitFor(() -> "4,321.0".equals(text(all, R.id.hoildays_xsje)), 10000));
        all.findViewById(R.id.today_button_four).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> channel.findViewById(R.id.channel_content).getVisibility() == android.view.View.GONE, 10000));
        channel.findViewById(R.id.hoildays_btn2).performClick();
        // The second tab still switches its title after the failure, even though no chart is
        // drawn.
        assertEquals("· 线上渠道客流占比 ·", text(channel, R.id.hoildays_title));
    }
}
