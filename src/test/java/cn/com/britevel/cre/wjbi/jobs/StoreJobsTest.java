/*
 * Robolectric tests for a store account's report screen, each run against an AppRunner serving the
 * store sample replies. Every test logs in, taps 区域 on Home and follows to BusinessStoreActivity
 * through openStore, or inline when the first load has no report. From there it taps tabs, store
 * pickers and rows, then checks the figures, row counts, toasts and visible pages, and saves
 * screenshots. It also checks the requests taken back with sent, which come back in the order they
 * were made, so each call takes the next request for that path. noReportYet and serveRealTime stop
 * the running server and replace the app field with one serving an edited copy of the data.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity;

import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.rows;
import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.sent;
import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A store's day/month/year, holiday and new-store reports and its store pickers, opened from Home by a store account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public class StoreJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        // Each test starts on the unedited sample folder; a test that needs another reply restarts
        // on a copy.
        app = new AppRunner("src/test/resources/backend/store");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Logs in, taps 区域 on Home and waits for the store's real-time figures it opens on. */
    private static BusinessStoreActivity openStore(String user) throws Exception {
        // Every account here uses password 123456; login hands back Home, and follow returns the
        // activity that the 区域 tap started.
        AppRunner.login(user, "123456").findViewById(R.id.qysx_btn).performClick();
        Activity store = AppRunner.follow();
        assertTrue(store instanceof BusinessStoreActivity);
        // 420.0 is the real-time figure in the sample data, so callers get the screen only after
        // its first load; a miss within the 10000 limit fails the test.
        assertTrue(AppRunner.waitFor(() -> "420.0".equals(text(store, R.id.ljxs_number)), 10000));
        return (BusinessStoreActivity) store;
    }

    /** Taps a tab and waits until figure shows value. */
    private static void tab(Activity a, int tab, int figure, String value) throws Exception {
        a.findViewById(tab).performClick();
        // Calling equals on value, not on the text, means a view with no text yet just keeps the
        // wait going.
        assertTrue(AppRunner.waitFor(() -> value.equals(text(a, figure)), 10000));
    }

    /** Saves the screen scrolled to the view with this id. */
    private static void shot(Activity a, int id, String name) throws Exception {
        View v = a.findViewById(id);
        // With immediate set to true, the scroll parents move at once to bring the view's own
        // bounds into sight.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // Runs the layout posted by the scroll so the picture shows the new position.
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.screenshot(a, name);
    }

    /** Rows of the table list with this id, past its pull header. */
    private static int count(Activity a, int id) throws Exception {
        ListView list = rows(a, id);
        // getCount includes the pull header rows; for example, 3 adapter items with 1 header give
        // the 2 data rows the tests expect.
        return list.getCount() - list.getHeaderViewsCount();
    }

    /** Picks row position of the store picker dialog that is open, once the tab's last refresh has closed. */
    private static void pick(int position) {
        // Moves the paused main-looper clock forward 500 and runs the tasks due in that time, so
        // the tab's refresh has finished before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // This is the last dialog shown, so pick must be called right after the tap that opens the
        // picker.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView stores = dialog.findViewById(R.id.lv_carids);
        // The sample store account has two stores, 金桥店 (140125) and 张江店 (140126), so 0 and 1 are
        // the only positions.
        assertEquals(2, stores.getAdapter().getCount());
        // Runs the list's item listener with a freshly built row, passing position as both the
        // position and the id.
        stores.performItemClick(stores.getAdapter().getView(position, null, stores), position, position);
        // Runs what the click posted, such as the new request for the picked store.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dayMonthAndYearReportOfAStore() throws Exception {
        BusinessStoreActivity store = openStore("zhaomin");
        tab(store, R.id.store_today_btn, R.id.today_xsjr, "420.5");
        assertEquals("日报-门店", text(store, R.id.title_name_tv));
        assertEquals("上海浦东金桥店", text(store, R.id.today_avatar_btn));
        assertEquals(2, count(store, R.id.today_listView2));
        // store_current is the real-time page; it is hidden once the day page shows.
        assertEquals(View.GONE, store.findViewById(R.id.store_current).getVisibility());
        shot(store, R.id.today_avatar_btn, "store_day");
        // The day request must name the shown store's code 140125 and the user zhaomin.
        String day = sent(app, "/api/day/bu/area/shop").getBody().readUtf8();
        assertTrue(day, day.contains("140125") && day.contains("zhaomin"));

        // Month figures are shown with thousands separators, as in 9,870.2.
        tab(store, R.id.store_month_btn, R.id.month_jr, "9,870.2");
        assertEquals("2026-12", text(store, R.id.month_time));
        assertEquals(2, count(store, R.id.month_listView5));
        shot(store, R.id.month_store_avatar_btn, "store_month");
        String month = sent(app, "/api/month/bu/area/shop").getBody().readUtf8();
        assertTrue(month, month.contains("140125") && month.contains("20261216"));

        tab(store, R.id.store_year_btn, R.id.year_jr, "112,345.6");
        // The title follows the tab, as 日报-门店 did for the day.
        assertEquals("年报-门店", text(store, R.id.title_name_tv));
        assertEquals(2, count(store, R.id.year_listView5));
        shot(store, R.id.year_store_avatar_btn, "store_year");
    }

    /** Serves the sample data with the reply at path (under api/) saying no report is made yet. */
    private void noReportYet(String path) throws Exception {
        // The old server is stopped first, and the app field is then replaced.
        app.stop();
        // Edits go to a copy, so the shared sample folder stays the same for every other test.
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/store");
        // For example, "year/bu/area/shop.json" becomes the reply to /api/year/bu/area/shop: code
        // 0 with message NODATA and null data, which the app reports as 数据暂无生成，请稍后.
        java.nio.file.Files.write(new java.io.File(data, "api/" + path).toPath(),
                "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        app = new AppRunner(data.getPath());
    }

    /** Serves the sample data with the data block of the real-time store reply changed by edit. */
    private void serveRealTime(DataEdit edit) throws Exception {
        app.stop();
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/store");
        java.nio.file.Path shop = new java.io.File(data, "api/real-time/bu/area/shop.json").toPath();
        // The reply is read as UTF-8 so the Chinese names survive. Only its data object goes to
        // edit, and the whole object is written back.
        org.json.JSONObject reply = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(shop), java.nio.charset.StandardCharsets.UTF_8));
        edit.apply(reply.getJSONObject("data"));
        java.nio.file.Files.write(shop, reply.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        app = new AppRunner(data.getPath());
    }

    /**
     * A local interface lets an edit throw checked exceptions such as the JSONException of
     * org.json.
     */
    private interface DataEdit {
        void apply(org.json.JSONObject data) throws Exception;
    }

    /** A year reply without a report yet only says so: the year page stays, with no error on it. */
    @Test
    public void yearWithNoReportYet() throws Exception {
        noReportYet("year/bu/area/shop.json");
        BusinessStoreActivity store = openStore("zhaomin");
        store.findViewById(R.id.store_year_btn).performClick();
        // The last toast is the failure message, so a failed wait shows which toast came instead.
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        // A condition that is never true makes waitFor a plain 500 pause, so any later toast, such
        // as an error, would replace the expected one before the next check.
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        // The year page still shows, so the screen neither switched away nor closed.
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_year).getVisibility());
    }

    /** A real-time reply without level-2 category tables still shows the level-2 table, empty, and a tap on its sales header sorts nothing and fails nothing. */
    @Test
    public void realTimeWithoutSecondLevelCategoryTables() throws Exception {
        // The key stays, with an empty array, rather than being removed.
        serveRealTime(data -> data.put("categoryLevel2Table", new org.json.JSONArray()));
        BusinessStoreActivity store = openStore("zhaomin");
        // listView3 wraps the list in a pull-to-refresh view; getRefreshableView gives the inner
        // ListView that holds the adapter.
        ListView level2 = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) store.findViewById(R.id.listView3)).getRefreshableView();
        assertTrue(level2.getAdapter() != null);
        store.findViewById(R.id.head3).findViewById(R.id.current_textView2_title).performClick();
        AppRunner.waitFor(() -> false, 500);
        // The real-time page still shows after the sort tap on an empty table.
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_current).getVisibility());
    }

    /** The channel button opens the channels of the store shown, with that store's place in the list. */
    @Test
    public void channelsOfTheStoreShown() throws Exception {
        BusinessStoreActivity store = openStore("zhaomin");
        store.findViewById(R.id.button_two).performClick();
        // Takes the intent the button started without running that activity.
        android.content.Intent channels = shadowOf(store).getNextStartedActivity();
        assertEquals("上海浦东金桥店", channels.getStringExtra("name"));
        // The default of -1 makes a missing position extra fail the check; 0 is the shown store's
        // place in the picker list.
        assertEquals(0, channels.getIntExtra("position", -1));
    }

    /** A real-time reply without a report yet only says so: the real-time page stays, with no error on it. */
    @Test
    public void realTimeWithNoReportYet() throws Exception {
        noReportYet("real-time/bu/area/shop.json");
        // openStore is not used here because it waits for 420.0, which a reply with no report
        // never gives.
        AppRunner.login("zhaomin", "123456").findViewById(R.id.qysx_btn).performClick();
        Activity store = AppRunner.follow();
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_current).getVisibility());
    }

    /** A day reply without a report yet leaves the day page up, with no error on it. */
    @Test
    public void dayWithNoReportYet() throws Exception {
        noReportYet("day/bu/area/shop.json");
        BusinessStoreActivity store = openStore("zhaomin");
        store.findViewById(R.id.store_today_btn).performClick();
        // Takes the day request before the pause, so the check below follows a request that was
        // really made.
        sent(app, "/api/day/bu/area/shop");
        // This test checks no toast, only that the day page stays up.
        AppRunner.waitFor(() -> false, 1000);
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_today).getVisibility());
    }

    /** A holiday reply without a report yet only says so, with no error after it. */
    @Test
    public void holidaysWithNoReportYet() throws Exception {
        // festival/main.json is the reply to the holiday list request.
        noReportYet("festival/main.json");
        BusinessStoreActivity store = openStore("zhaomin");
        store.findViewById(R.id.store_holidays_btn).performClick();
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
    }

    /** A new store's day reply without a report yet only says so: the new-store page stays. */
    @Test
    public void newStoreDayWithNoReportYet() throws Exception {
        noReportYet("day/mellon.json");
        // sunli is the new-store account, whose screen has the new-store tab.
        BusinessStoreActivity store = openStore("sunli");
        store.findViewById(R.id.store_new_btn).performClick();
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        assertEquals(View.VISIBLE, store.findViewById(R.id.new_store).getVisibility());
    }

    /** After a refresh the level-2 table shows its first category again, and its sort sorts that category. */
    @Test
    public void levelTwoSortAfterARefreshSortsTheCategoryShown() throws Exception {
        // Adds a second level-2 category, 02 食品, with the single row 饼干; the first category in the
        // sample is 水果.
        serveRealTime(data -> data.getJSONArray("categoryLevel2Table").put(new org.json.JSONObject(
                "{\"code\": \"02\", \"name\": \"食品\", \"data\": {\"body\": [{\"categoryLv2Name\": \"饼干\"}]}}")));
        BusinessStoreActivity store = openStore("zhaomin");
        cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView strip = store.findViewById(R.id.horizontal_lv);
        // Selects 食品 at position 1 before the refresh, so a sort that kept the old choice would
        // ask for 饼干.
        strip.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Takes the first load's request, so the next real-time request taken is the refresh's.
        sent(app, "/api/real-time/bu/area/shop");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) store.findViewById(R.id.current_refreshLayout)).autoRefresh();
        sent(app, "/api/real-time/bu/area/shop");
        AppRunner.waitFor(() -> false, 500);
        store.findViewById(R.id.head3).findViewById(R.id.current_textView2_title).performClick();
        // The sort request must name the category shown after the refresh, 水果, and nothing from
        // 食品.
        String body = sent(app, "/sortByOneCond").getBody().readUtf8();
        assertTrue(body, body.contains("水果") && !body.contains("饼干"));
    }

    @Test
    public void holidayListOfAStoreOpensTheHoliday() throws Exception {
        BusinessStoreActivity store = openStore("zhaomin");
        store.findViewById(R.id.store_holidays_btn).performClick();
        ListView holidays = store.findViewById(R.id.hoildays_listviews);
        // The sample holiday reply has two holidays.
        assertTrue(AppRunner.waitFor(() -> holidays.getAdapter() != null && holidays.getAdapter().getCount() == 2, 10000));
        shot(store, R.id.hoildays_avatar_btn, "store_holidays");
        String body = sent(app, "/api/festival/main").getBody().readUtf8();
        assertTrue(body, body.contains("140125"));

        // Tapping the first holiday opens its shop page with the code and name of the store shown.
        holidays.performItemClick(holidays.getAdapter().getView(0, null, holidays), 0, 0);
        Activity holiday = AppRunner.follow();
        assertTrue(holiday instanceof HoildaysShopActivity);
        assertEquals("140125", holiday.getIntent().getStringExtra("shopCode"));
        assertEquals("上海浦东金桥店", holiday.getIntent().getStringExtra("name"));
        // 120.5万 is the sales figure of that holiday in the sample data.
        assertTrue(AppRunner.waitFor(() -> "120.5万".equals(text(holiday, R.id.hoildays_xsje)), 10000));
    }

    @Test
    public void newStoreDailyFiguresOfANewStoreAccount() throws Exception {
        BusinessStoreActivity store = openStore("sunli");
        // After this login the account level read from Constant.AUTHLEVEL.CODE is 5, and the title
        // shows the store name instead of a report name.
        assertEquals(5, cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL.CODE);
        assertEquals("上海徐汇田林店", text(store, R.id.title_name_tv));
        // This account has no day tab.
        assertEquals(View.GONE, store.findViewById(R.id.store_today_btn).getVisibility());
        tab(store, R.id.store_new_btn, R.id.new_shop_ljxs_number, "36.8");
        assertEquals("8.1", text(store, R.id.selfCashRegister));
        assertEquals("13", text(store, R.id.o2oelm2));
        assertEquals("23%", text(store, R.id.fgl));
        assertEquals(2, count(store, R.id.new_shop_listView));
        shot(store, R.id.new_shop_avatar_btn, "new_store_day");
        // The new-store day request names the account's store 140101 and the user sunli.
        String body = sent(app, "/api/day/mellon").getBody().readUtf8();
        assertTrue(body, body.contains("140101") && body.contains("sunli"));

        // js2 opens an explanation dialog whose title contains 复购率.
        store.findViewById(R.id.js2).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("复购率"));
    }

    @Test
    public void switchToAnotherStoreOfMyList() throws Exception {
        BusinessStoreActivity store = openStore("zhaomin");
        // Takes the first load's request, so the next one taken is the one made for the picked
        // store.
        sent(app, "/api/real-time/bu/area/shop");
        store.findViewById(R.id.current_avatar_btn).performClick();
        // Picks 张江店, so the following request must carry 140126.
        pick(1);
        assertEquals("上海浦东张江店", text(store, R.id.current_avatar_btn));
        String body = sent(app, "/api/real-time/bu/area/shop").getBody().readUtf8();
        assertTrue(body, body.contains("140126"));

        // The other tabs open on the store picked last; their own pickers switch back.
        tab(store, R.id.store_month_btn, R.id.month_jr, "9,870.2");
        // The month tab opens on 张江店, picked last on the real-time tab.
        assertEquals("上海浦东张江店", text(store, R.id.month_store_avatar_btn));
        assertTrue(sent(app, "/api/month/bu/area/shop").getBody().readUtf8().contains("140126"));
        // The month picker opens from its layout, not from the button.
        store.findViewById(R.id.month_store_avatar_layout).performClick();
        pick(0);
        assertEquals("上海浦东金桥店", text(store, R.id.month_store_avatar_btn));
        assertTrue(sent(app, "/api/month/bu/area/shop").getBody().readUtf8().contains("140125"));

        store.findViewById(R.id.store_holidays_btn).performClick();
        // The holiday tab opens on 金桥店, picked last on the month tab.
        assertEquals("上海浦东金桥店", text(store, R.id.hoildays_avatar_btn));
        ListView list = store.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        store.findViewById(R.id.hoildays_avatar_layout).performClick();
        pick(1);
        assertEquals("上海浦东张江店", text(store, R.id.hoildays_avatar_btn));
        String holidays;
        // Requests are taken in order, so this skips the earlier holiday requests for 140125 until
        // the one for the picked store comes.
        do {
            holidays = sent(app, "/api/festival/main").getBody().readUtf8();
        } while (!holidays.contains("140126"));
        shot(store, R.id.hoildays_avatar_btn, "store_switched");
    }
}
