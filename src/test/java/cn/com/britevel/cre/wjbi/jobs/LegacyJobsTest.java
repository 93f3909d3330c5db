/*
 * Drives the older screens under Robolectric against a mock web server that answers from the data
 * folder given to AppRunner, and checks both what each screen shows and which requests it sent. A
 * test usually starts a screen with an explicit Intent, waits until a text view, chart data or
 * list reply appears, then reads the recorded requests in order and skips those it does not care
 * about until the one it checks. Taps and drags are synthetic MotionEvent sequences built by drag
 * and tap, so they pass through the real touch handling of lists, charts and the calendar. The app
 * field is the shared backend: it is made before each test and stopped after, and the tests that
 * need different replies stop it and build a new one on an edited copy of the data. Several tests
 * also set DateUtil.serverDate or log a user in before starting a screen, because the screens read
 * those when they build their requests.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.FormatStatementActivity;
import cn.com.britevel.cre.wjbi.activity.KeyIndexActivity;
import cn.com.britevel.cre.wjbi.activity.StatementActivity;
import cn.com.britevel.cre.wjbi.activity.YLTSChartActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataInfoActivity;
import cn.com.britevel.cre.wjbi.activity.MyCollectionActivity;
import cn.com.britevel.cre.wjbi.activity.DMChooseActivity;
import cn.com.britevel.cre.wjbi.activity.DMInfoActivity;
import cn.com.britevel.cre.wjbi.activity.DMChooseDqActivity;
import cn.com.britevel.cre.wjbi.menuListview.SwipeMenuListView;
import cn.com.britevel.cre.wjbi.weight.calendar.DatePicker;
import android.view.MotionEvent;
import org.robolectric.shadows.ShadowAlertDialog;
import java.util.Calendar;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import cn.com.britevel.cre.wjbi.activity.ScreeningActivity;
import cn.com.britevel.cre.wjbi.activity.ShopInfoActivity;
import cn.com.britevel.cre.wjbi.activity.ShopInfoSearchActivity;
import cn.com.britevel.cre.wjbi.activity.MessageCenterActivity;
import cn.com.britevel.cre.wjbi.activity.KpiWarnDetailActivity;
import cn.com.britevel.cre.wjbi.activity.UpdatesDetailActivity;
import cn.com.britevel.cre.wjbi.fragment.ZBYJFragment;
import cn.com.britevel.cre.wjbi.fragment.GXSJFragment;
import cn.com.britevel.cre.wjbi.activity.NotificationActivity;
import cn.com.britevel.cre.wjbi.activity.SplashActivity;
import cn.com.britevel.cre.wjbi.application.PushDemoReceiver;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import java.nio.charset.StandardCharsets;
import cn.com.britevel.cre.wjbi.activity.ZCXLChartActivity;
import cn.com.britevel.cre.wjbi.fragment.KCZZFragment;
import android.support.v4.app.Fragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import java.util.Arrays;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;
import okhttp3.mockwebserver.RecordedRequest;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens on the Volley data service, each started by its host with an explicit Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        // Each test gets a fresh runner on the unedited legacy replies, so a test that rewrites
        // data cannot leak its edits into the next one.
        app = new AppRunner("src/test/resources/backend/legacy");
    }

    @After
    public void stop() throws Exception {
        // Stops the runner held now, which is the replacement one when a test swapped it out.
        app.stop();
    }

    /** Whether the screen shows a text view with exactly this text. */
    static boolean shows(View v, String text) {
        // Only a visible TextView whose whole text is equal counts; isShown also requires every
        // ancestor to be visible, so a hidden tab's rows do not match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        // Any ViewGroup, including a TextView subclass that is also a group, is searched
        // depth-first below it.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Returns at the first match, so the search stops early and later children are
                // never visited.
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        // Reached for leaf views that are not a matching TextView and for groups with no matching
        // descendant, including empty ones.
        return false;
    }

    static boolean shows(Activity a, String text) throws Exception {
        // Wraps the tree search in AppRunner.waitFor with a 10000 limit, so the result is true
        // once the text appears within that time and false otherwise; callers assert on that
        // result.
        return AppRunner.waitFor(() -> shows(a.getWindow().getDecorView(), text), 10000);
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // Builds the explicit Intent against the application context with no extras, so screens
        // started here run with whatever defaults they pick when extras are absent.
        return AppRunner.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void theKpiOverviewForADay() throws Exception {
        // The KPI overview asks for its data as soon as it starts; nothing is clicked before the
        // values are read.
        KeyIndexActivity key = start(KeyIndexActivity.class);
        // Waits past both an empty field and the placeholder zero, so the assertions below read
        // the served figure and not the initial text.
        AppRunner.waitFor(() -> !text(key, R.id.key_index_day_xsje_tv).isEmpty()
                && !text(key, R.id.key_index_day_xsje_tv).equals("0"), 10000);
        // The first recorded request is the overview's page load, which the next two lines check
        // by path and pageCode.
        RecordedRequest sent = app.backend.takeRequest();
        assertEquals("/pagedata", sent.getRequestUrl().encodedPath());
        assertEquals("key", sent.getRequestUrl().queryParameter("pageCode"));
        assertEquals("98,765", text(key, R.id.key_index_day_xsje_tv));
        assertEquals("346", text(key, R.id.key_index_day_kll_tv));
        assertEquals("-56.7", text(key, R.id.key_index_day_kdj_tv));
        assertEquals("2026/12/15", text(key, R.id.key_index_date_tv));
        // The screenshot is taken only after all values are asserted, so it records the filled
        // screen.
        AppRunner.screenshot(key, "key_index");
    }

    /** A 31st stepped on to February in a past year asks for February's last day. */
    @Test
    public void aDayPastTheEndOfTheMonthSteppedToIsClamped() throws Exception {
        // Opens the date screening dialog from the title bar; ShadowDialog.getLatestDialog then
        // returns that dialog.
        KeyIndexActivity key = start(KeyIndexActivity.class);
        key.findViewById(R.id.title_screening_layout).performClick();
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // One step back on the year comes first so the chosen year is a past one, where February's
        // length is fixed and known.
        dlg.findViewById(R.id.screening_date_year_sub_btn).performClick();
        while (!"1".equals(((TextView) dlg.findViewById(R.id.screening_date_month_tv)).getText().toString())) dlg.findViewById(R.id.screening_date_month_sub_btn).performClick();
        while (!"31".equals(((TextView) dlg.findViewById(R.id.screening_date_day_tv)).getText().toString())) dlg.findViewById(R.id.screening_date_day_sub_btn).performClick();
        // Stepping the month from January to February while the day field holds 31 is the case
        // under test: the screen has to bring the day down to February's last day.
        dlg.findViewById(R.id.screening_date_month_plus_btn).performClick();
        // The year is read after the steps so the expected request can be built from the same year
        // the dialog shows.
        int year = Integer.parseInt(((TextView) dlg.findViewById(R.id.screening_date_year_tv)).getText().toString());
        // Confirms the dialog, which sends the overview request for the chosen day.
        dlg.findViewById(R.id.screening_date_btn).performClick();
        RecordedRequest sent;
        // Skips earlier requests; String.valueOf turns a missing date parameter into the text
        // null, which never starts with the year and the month 02, so such requests are skipped
        // too.
        do {
            sent = app.backend.takeRequest();
        } while (sent != null && !String.valueOf(sent.getRequestUrl().queryParameter("date")).startsWith(year + "02"));
        // YearMonth gives 28 or 29 for February of that year; for a non-leap year the expected
        // value is the four-digit year, 02 and 28 run together.
        assertEquals(year + "02" + java.time.YearMonth.of(year, 2).lengthOfMonth(), sent.getRequestUrl().queryParameter("date"));
    }

    @Test
    public void theDataBulletinByBusinessUnitThenByFormat() throws Exception {
        // The bulletin builds its request from this static field instead of loading the overview
        // first, so it is set before the screen starts.
        DateUtil.serverDate = "20261215"; // the data date, as the KPI overview's reply sets it
        StatementActivity bulletin = start(StatementActivity.class);
        assertTrue(shows(bulletin, "华东区"));
        // A negative figure with thousands separators shows that the reply's numbers are formatted
        // before display.
        assertTrue(shows(bulletin, "-123,456"));
        AppRunner.screenshot(bulletin, "statement");

        // The PullToRefreshListView wraps a plain ListView; rows and clicks go through
        // getRefreshableView.
        ListView rows = ((PullToRefreshListView) bulletin.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        // the header stands above its list, each caption over its column
        TextView sales = bulletin.findViewById(R.id.rl_listview_head).findViewById(R.id.layout_tv_02);
        // Two two-element arrays receive window x and y of the sales caption and of the first data
        // row's sales cell.
        int[] caption = new int[2], figure = new int[2];
        sales.getLocationInWindow(caption);
        // Child 1 is the first data row, since child 0 is the pull header, as the click below also
        // relies on.
        rows.getChildAt(1).findViewById(R.id.layout_tv_02).getLocationInWindow(figure);
        assertEquals("销售额(元)", sales.getText().toString());
        // The caption sits higher in the window than the figure, so its y is smaller.
        assertTrue(caption[1] < figure[1]);
        // Equal window x means the header cell and the row cell line up in the same column.
        assertEquals(caption[0], figure[0]);
        // The first row: the list counts its pull header as position 0 (the code reads position - 1).
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        // AppRunner.follow returns the screen the click started, which must be the format bulletin
        // for the clicked unit.
        Activity formats = AppRunner.follow();
        assertTrue(formats instanceof FormatStatementActivity);
        assertTrue(shows(formats, "标准超市"));
        assertTrue(shows(formats, "3,456,789"));
        // The title carries the unit name taken from the clicked row.
        assertEquals("华东区", text(formats, R.id.title_name_tv));
        RecordedRequest sent;
        // Skips the bulletin's own load and any others until the request marked format=true, the
        // one the format screen sends.
        do {
            sent = app.backend.takeRequest();
        } while (!"true".equals(sent.getRequestUrl().queryParameter("format")));
        // The business unit code sent is that of the clicked row, 14 in these replies.
        assertEquals("14", sent.getRequestUrl().queryParameter("buCode"));
        AppRunner.screenshot(formats, "format_statement");
    }

    @Test
    public void aPullOnTheBulletinAsksForItAgain() throws Exception {
        DateUtil.serverDate = "20261215";
        StatementActivity bulletin = start(StatementActivity.class);
        assertTrue(shows(bulletin, "华东区"));
        // The request count before the pull; each pull below must add exactly one.
        int sent = app.backend.getRequestCount();
        View list = bulletin.findViewById(R.id.pull_refresh_list_view);
        // Drags from y 20 to y 420 within the list, so the list sees a long downward pull from
        // near its top.
        drag(list, 100, 20, 100, 420); // on the list itself: the page's scroll view takes a drag begun on the screen
        // One more request than before means the pull triggered exactly one reload.
        assertTrue(AppRunner.waitFor(() -> app.backend.getRequestCount() == sent + 1, 10000));
        assertTrue(AppRunner.waitFor(() -> !shows(list, "正在加载.."), 10000)); // the reply ends the refresh, so the list can be pulled again
        drag(list, 100, 20, 100, 420);
        // A second pull must add one more, which only happens if the first reply ended the refresh
        // state.
        assertTrue(AppRunner.waitFor(() -> app.backend.getRequestCount() == sent + 2, 10000));
    }

    /** A tap at this share of the chart's width, half way down. */
    private static void tap(View chart, float share) {
        // x is that share of the width, e.g. 0.75 of a 400-pixel chart is 300, and y is always the
        // vertical middle.
        float x = chart.getWidth() * share, y = chart.getHeight() * 0.5f;
        // A drag with equal start and end points is a tap: down, five moves in place, then up.
        drag(chart, x, y, x, y);
    }

    @Test
    public void aSecondBarAsksForItsOwnUnitAndEachDayKeepsItsTarget() throws Exception {
        DateUtil.serverDate = "20261215";
        YLTSChartActivity profit = start(YLTSChartActivity.class);
        BarChart bars = profit.findViewById(R.id.bar_chart);
        // Waits for the bar data, which arrives with the chart's first reply.
        AppRunner.waitFor(() -> bars.getData() != null, 10000);
        // Discards the chart's load request so the next takeRequest returns the one the tap sends.
        app.backend.takeRequest();
        AppRunner.screenshot(profit, "ylts_bars"); // drawn, as the screen shows it
        tap(bars, 0.75f); // 华东区, the first unit (the chart opens zoomed in on it)
        // The unit code 14 in the trend request shows the tapped bar was the first unit.
        assertEquals("14", app.backend.takeRequest().getRequestUrl().queryParameter("shopValue"));
        com.github.mikephil.charting.charts.LineChart line = profit.findViewById(R.id.line_chart);
        // The trend is ready when the line chart holds exactly two x values.
        AppRunner.waitFor(() -> line.getData() != null && line.getData().getXValCount() == 2, 10000);
        // Data set 1 is the target line and x index 0 its first day; 19 is the value served for
        // that day.
        assertEquals(19.0f, line.getData().getDataSets().get(1).getEntryForXIndex(0).getVal(), 0.001f); // the 12-14 target
        // A drag from 0.9 to 0.1 of the width scrolls the zoomed chart sideways so the second unit
        // comes under the same tap point.
        drag(bars, bars.getWidth() * 0.9f, bars.getHeight() * 0.5f, bars.getWidth() * 0.1f, bars.getHeight() * 0.5f);
        tap(bars, 0.75f); // 华南区, dragged into view
        // The second request carries 17, so the tap after scrolling reached the second unit and
        // not the first again.
        assertEquals("17", app.backend.takeRequest().getRequestUrl().queryParameter("shopValue"));
    }

    @Test
    public void clearingTheStoreSearchShowsTheCommonStoresAgain() throws Exception {
        ShopInfoSearchActivity search = start(ShopInfoSearchActivity.class);
        ((EditText) search.findViewById(R.id.shop_et)).setText("上海");
        search.findViewById(R.id.shop_ib_cancel).performClick();
        // After cancel, the common stores row shows again in place of search results.
        assertTrue(search.findViewById(R.id.shop_common1).isShown());
    }

    @Test
    public void profitImprovementByBusinessUnit() throws Exception {
        DateUtil.serverDate = "20261215";
        YLTSChartActivity profit = start(YLTSChartActivity.class);
        BarChart chart = profit.findViewById(R.id.bar_chart);
        AppRunner.waitFor(() -> chart.getData() != null, 10000);
        BarData bars = chart.getData();
        // The x labels are the two business units in reply order.
        assertEquals(Arrays.asList("华东区", "华南区"), bars.getXVals());
        // Data set 0 at index 0 and data set 1 at index 1 are checked, so both series and both
        // units are read from the reply.
        assertEquals(18.4f, bars.getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.001f);
        assertEquals(17.5f, bars.getDataSets().get(1).getEntryForXIndex(1).getVal(), 0.001f);
        RecordedRequest sent = app.backend.takeRequest();
        // Both measures are asked for in one request, joined by a vertical bar.
        assertEquals("M15027|M19015", sent.getRequestUrl().queryParameter("measureCode"));
        AppRunner.screenshot(profit, "ylts");

        // a tap on the bars reaches the app's listener, which asks for the tapped unit's seven-day trend
        long now = android.os.SystemClock.uptimeMillis();
        // The same 0.75 across, half way down, point as tap uses, sent here as a bare down and up
        // 50 later.
        float x = chart.getWidth() * 0.75f, y = chart.getHeight() * 0.5f;
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The trend request follows the load request taken above.
        sent = app.backend.takeRequest();
        // The start date is six days before the server date, giving the seven-day window the tap
        // asks for.
        assertEquals("20261209", sent.getRequestUrl().queryParameter("startDate"));
        // Either unit code is accepted, so the check does not depend on which bar lies under that
        // point at the chart's opening zoom.
        assertTrue(Arrays.asList("14", "17").contains(sent.getRequestUrl().queryParameter("shopValue")));
    }

    @Test
    public void assetEfficiencyInventoryTurnoverByBusinessUnit() throws Exception {
        DateUtil.serverDate = "20261215";
        ZCXLChartActivity assets = start(ZCXLChartActivity.class);
        // A one-slot array lets the lambda store the chart it finds, since a local captured by a
        // lambda must be effectively final.
        BarChart[] chart = new BarChart[1];
        AppRunner.waitFor(() -> {
            // The inventory turnover chart sits inside a KCZZFragment, so the fragment's view is
            // searched once it exists.
            for (Fragment f : assets.getSupportFragmentManager().getFragments()) {
                if (f instanceof KCZZFragment && f.getView() != null) chart[0] = f.getView().findViewById(R.id.bar_chart);
            }
            // Done only when the chart was found and its data has arrived; until then the wait
            // keeps polling.
            return chart[0] != null && chart[0].getData() != null;
        }, 10000);
        assertEquals(Arrays.asList("华东区", "华南区"), chart[0].getData().getXVals());
        // Index 1 of data set 0 is the second unit's turnover.
        assertEquals(35.6f, chart[0].getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.001f);
        AppRunner.screenshot(assets, "zcxl");
    }

    @Test
    public void aTappedPushOpensTheKpiChartsOfItsDay() throws Exception {
        // The launcher only moves on to the KPI chart screen for a logged-in user, so the test
        // logs in first.
        AppRunner.login("zhangwei", "123456");
        // The extras mimic a push message: an action code and a JSON payload as UTF-8 bytes
        // holding a text and a data date.
        Intent push = new Intent().putExtra("action", 10001).putExtra("payload",
                "{\"context\":\"昨日经营数据已更新\",\"date\":\"20261215\"}".getBytes(StandardCharsets.UTF_8));
        // Calling onReceive directly stands in for the push service delivering the message to the
        // app's receiver.
        new PushDemoReceiver().onReceive(RuntimeEnvironment.getApplication(), push); // as the push service delivers it
        AppRunner.launch(SplashActivity.class, null); // the notification's tap starts the launcher screen
        // The launcher screen forwards to the notification screen, which follow returns.
        Activity kpi = AppRunner.follow();
        assertTrue(kpi instanceof NotificationActivity);
        // The title shows the date taken from the push payload.
        assertEquals("20261215", text(kpi, R.id.title_name_tv));
        HorizontalBarChart sales = kpi.findViewById(R.id.chart1);
        AppRunner.waitFor(() -> sales.getData() != null, 10000);
        // The units are in the order the reply gives them, not alphabetical.
        assertEquals(Arrays.asList("华北区", "华南区", "华东区"), sales.getData().getXVals());
        // Index 2 is the third unit, whose sales value this reply sets.
        assertEquals(523.4f, sales.getData().getDataSets().get(0).getEntryForXIndex(2).getVal(), 0.001f);
        RecordedRequest sent;
        // Skips requests until the KPI index one, whose date must come from the payload.
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().startsWith("/mobile/data/indexKey"));
        assertEquals("20261215", sent.getRequestUrl().queryParameter("date"));
        AppRunner.screenshot(kpi, "notification");
    }

    /** The first row of the pull-to-refresh list shown by the fragment of this class. */
    private static ListView rowsOf(android.support.v4.app.FragmentActivity a, Class<?> fragment) {
        // Returns the list of the first fragment that is an instance of the class; the fragment's
        // view must already exist.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Both message centre fragments use the same list id, so the fragment class is what
            // tells them apart.
            if (fragment.isInstance(f)) return ((PullToRefreshListView) f.getView().findViewById(R.id.message_center_fragment_lv)).getRefreshableView();
        }
        // Null when no attached fragment is of that class.
        return null;
    }

    @Test
    public void messageCentreWarningsAndUpdateNotices() throws Exception {
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        assertTrue(shows(centre, "销售净额下跌12.5%,点击查看明细"));
        AppRunner.screenshot(centre, "message_centre");
        ListView warnings = rowsOf(centre, ZBYJFragment.class);
        // Position 0 is the first warning here; this list's clicks are read at the row's own
        // position.
        warnings.performItemClick(warnings.getChildAt(0), 0, 0);
        Activity warning = AppRunner.follow();
        assertTrue(warning instanceof KpiWarnDetailActivity);
        // The detail screen shows the warning's day and value in its first line.
        assertEquals("2026年12月14号销售净额:1,053,800", text(warning, R.id.activity_kpi_warn_detail_content_one));
        assertEquals("同比下跌12.5%", text(warning, R.id.activity_kpi_warn_detail_content_three));
        AppRunner.screenshot(warning, "kpi_warn_detail");

        // Switching to the update tab loads the update notices shown in the second fragment.
        centre.findViewById(R.id.message_center_tab_gxsj_btn).performClick();
        assertTrue(shows(centre, "通知:2026年12月14号库存数据已更新至12月13日"));
        ListView updates = rowsOf(centre, GXSJFragment.class);
        // Position 1 is passed for the second child, the first notice under this list's header.
        updates.performItemClick(updates.getChildAt(1), 1, 0);
        Activity update = AppRunner.follow();
        assertTrue(update instanceof UpdatesDetailActivity);
        // The update detail reuses the warning detail's layout ids.
        assertEquals("2026年12月14号库存数据已更新至12月13日", text(update, R.id.activity_kpi_warn_detail_content_one));
    }

    @Test
    public void aPullOnTheUpdateNoticesWithoutNetworkEndsTheRefresh() throws Exception {
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        centre.findViewById(R.id.message_center_tab_gxsj_btn).performClick();
        assertTrue(shows(centre, "通知:2026年12月14号库存数据已更新至12月13日"));
        // With no active network the app's network check reports it unavailable, so a pull must
        // end without a request.
        shadowOf((ConnectivityManager) centre.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The parent of the ListView is the pull-to-refresh wrapper, which handles the drag.
        View updates = (View) rowsOf(centre, GXSJFragment.class).getParent();
        // Drag points are given in dp and scaled by density, e.g. density 2 turns 10 to 250 dp
        // into 20 to 500 pixels, so the pull is equally long on any screen.
        float dp = updates.getResources().getDisplayMetrics().density;
        drag(updates, 50 * dp, 10 * dp, 50 * dp, 250 * dp);
        View screen = centre.getWindow().getDecorView();
        // The refresh label appears first, showing the pull was taken as a refresh.
        assertTrue(shows(screen, "正在刷新中..."));
        // The toast is the app's no-network message.
        assertEquals("当前网络不可用，请检查网络设置", AppRunner.lastToast());
        // The label must go within 3000, so the refresh state is ended even though no request was
        // made.
        assertTrue(AppRunner.waitFor(() -> !shows(screen, "正在刷新中..."), 3000));
    }

    @Test
    public void aStoresRealTimeInfoFromTheKpiOverview() throws Exception {
        KeyIndexActivity key = start(KeyIndexActivity.class);
        // The content area opens the store search screen.
        key.findViewById(R.id.content_layout).performClick();
        Activity search = AppRunner.follow();
        assertTrue(search instanceof ShopInfoSearchActivity);
        // The first common store is the one the test opens next.
        assertEquals("上海光新店", text(search, R.id.shop_common1));
        search.findViewById(R.id.shop_common1).performClick();
        Activity shop = AppRunner.follow();
        assertTrue(shop instanceof ShopInfoActivity);
        assertTrue(shows(shop, "大卖场"));
        assertEquals("上海光新店", text(shop, R.id.shopname));
        RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!"TaPosSum".equals(sent.getRequestUrl().queryParameter("pageCode")));
        // 204313 is the code of the store opened from the common list.
        assertEquals("204313", sent.getRequestUrl().queryParameter("shopCode"));
        AppRunner.screenshot(shop, "shop_info");
    }

    @Test
    public void aStoresDepartmentPagesRestoredInANewProcessShowAgain() throws Exception {
        // The running server is stopped before a new one is started on edited data.
        app.stop();
        // A copy of the data folder is edited, so the shared test data stays untouched.
        java.nio.file.Path info = AppRunner.copyOfData("src/test/resources/backend/legacy").toPath().resolve("pagedata/pageCode=TaPosSum.json");
        // The store reply is changed from no departments to one department, so the screen has
        // department pages to restore.
        java.nio.file.Files.write(info, new String(java.nio.file.Files.readAllBytes(info), "UTF-8").replace("\"isdept\":false,\"dept\":[]",
                "\"isdept\":true,\"dept\":[{\"deptCode\":\"11\",\"deptName\":\"生鲜\"}]").getBytes("UTF-8"));
        // The copy's root is two levels above the edited file, which sits under pagedata.
        app = new AppRunner(info.getParent().getParent().toString());
        // The store screen reads the store code from the shop_code extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class).putExtra("shop_code", "204313");
        org.robolectric.android.controller.ActivityController<ShopInfoActivity> shop = org.robolectric.Robolectric.buildActivity(ShopInfoActivity.class, intent).setup();
        assertTrue(shows(shop.get(), "生鲜"));
        android.os.Bundle state = new android.os.Bundle();
        // Saves state into the bundle, then takes the screen through pause, stop and destroy as
        // the system would.
        shop.saveInstanceState(state).pause().stop().destroy();
        // Reflection reaches the static field named data on NewsFragment; set with a null instance
        // because the field is static.
        java.lang.reflect.Field pages = cn.com.britevel.cre.wjbi.fragment.NewsFragment.class.getDeclaredField("data");
        pages.setAccessible(true);
        // Clearing it leaves the restored screen with only its saved state, as after the process
        // is gone.
        pages.set(null, null); // a new process: the pages' shared data is gone
        // The screen rebuilt from the bundle must still show the department page.
        assertTrue(shows(org.robolectric.Robolectric.buildActivity(ShopInfoActivity.class, intent).setup(state).get(), "生鲜"));
    }

    @Test
    public void aFailedPullForOlderWarningsIsAskedAgainByTheNextPull() throws Exception {
        app.stop();
        // The warnings reply is replaced in a copy of the data.
        java.nio.file.Path warn = AppRunner.copyOfData("src/test/resources/backend/legacy").toPath().resolve("notifications/kpiWarn.json");
        // An empty list with flag true is the reply the comment describes.
        java.nio.file.Files.write(warn, "{\"result\":{\"flag\":\"true\"},\"Values\":[]}".getBytes("UTF-8")); // no warnings: older days can be pulled up
        app = new AppRunner(warn.getParent().getParent().toString());
        MessageCenterActivity centre = start(MessageCenterActivity.class);
        // The wrapper, not the inner list, is needed here to read its mode and to receive the
        // drag.
        PullToRefreshListView warnings = (PullToRefreshListView) rowsOf(centre, ZBYJFragment.class).getParent();
        // Mode BOTH means pulling up is enabled; it is set only once the reply has been handled.
        assertTrue(AppRunner.waitFor(() -> warnings.getMode() == com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase.Mode.BOTH, 10000));
        ConnectivityManager net = (ConnectivityManager) centre.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back after the offline pull.
        android.net.NetworkInfo on = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        float dp = warnings.getResources().getDisplayMetrics().density;
        // Dragging from 250 dp up to 10 dp is a pull up, which asks for older warnings.
        drag(warnings, 50 * dp, 250 * dp, 50 * dp, 10 * dp);
        // The loading label must go within 3000, so the failed pull ends its load state.
        assertTrue(AppRunner.waitFor(() -> !shows(centre.getWindow().getDecorView(), "拼命加载中..."), 3000));
        // Restores the saved network so the next pull can reach the server.
        shadowOf(net).setActiveNetworkInfo(on);
        drag(warnings, 50 * dp, 250 * dp, 50 * dp, 10 * dp);
        // Today in yyyyMMdd, the end date of the first page of warnings.
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().contains("kpiWarn") || today.equals(sent.getRequestUrl().queryParameter("endDate")));
        // The older pull must end three days before today, so the failed pull did not move the
        // window on.
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(threeDaysAgo.getTime()), sent.getRequestUrl().queryParameter("endDate"));
    }

    @Test
    public void businessUnitScreeningListsTheRegionsAndItsButtonsDoNothing() throws Exception {
        ScreeningActivity screening = start(ScreeningActivity.class);
        assertEquals("筛选", text(screening, R.id.title_name_tv));
        // Each region label of the screening screen must be visible.
        for (String region : new String[]{"全部", "华北", "西北", "东北", "华南", "华中"}) assertTrue(shows(screening, region));
        screening.findViewById(R.id.screening_ok_btn).performClick();
        screening.findViewById(R.id.screening_reset_btn).performClick();
        // OK and reset both leave the screen open.
        assertTrue(!screening.isFinishing());
        AppRunner.screenshot(screening, "screening");
        screening.findViewById(R.id.title_back_layout).performClick();
        // The back area finishes the screen.
        assertTrue(screening.isFinishing());
    }

    @Test
    public void lookUpADmScheduleByItsCode() throws Exception {
        KeyIndexActivity key = start(KeyIndexActivity.class);
        // The DM area opens the schedule chooser.
        key.findViewById(R.id.dm_layout).performClick();
        Activity choose = AppRunner.follow();
        assertTrue(choose instanceof DMChooseActivity);
        choose.findViewById(R.id.choose_dt_btn).performClick();
        // Confirming with no day picked only shows a toast.
        assertEquals("请选择时间", AppRunner.lastToast());

        choose.findViewById(R.id.title_collection_layout2).performClick(); // the search-by-code tab
        EditText code = choose.findViewById(R.id.shop_et);
        code.requestFocusFromTouch();
        shadowOf(choose).setCurrentFocus(code); // Robolectric's activity does not follow the window's focus by itself
        // A partial schedule code, which the search matches against the schedule codes.
        code.setText("DM2612");
        // The search action on the keyboard runs the query, which needs the current focus set
        // above.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // DM261202 is one of the schedules the partial code finds.
        assertTrue(shows(choose, "DM261202"));
        RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().startsWith("/getdata"));
        assertEquals("DM2612", sent.getRequestUrl().queryParameter("dmCode"));
        ListView found = choose.findViewById(R.id.dm_content);
        // Position 0 opens the first schedule found.
        found.performItemClick(found.getChildAt(0), 0, 0);
        Activity info = AppRunner.follow();
        assertTrue(info instanceof DMInfoActivity);
        assertTrue(shows(info, "68.5%"));
        // The store count, the rate and the amount shown come from the schedule's reply.
        assertEquals("186", text(info, R.id.mds));
        assertEquals("5%", text(info, R.id.dhs));
        assertEquals("3,456,789", text(info, R.id.je));
        AppRunner.screenshot(info, "dm_info");
    }

    /** A DM screen rebuilt after another schedule's screen was opened still shows its own sell-through rows. */
    @Test
    public void aRebuiltDmScreenKeepsItsOwnSellThroughRows() throws Exception {
        // A controller, unlike launch, lets the test recreate this exact screen later; the data
        // extra names the schedule.
        org.robolectric.android.controller.ActivityController<DMInfoActivity> first = org.robolectric.Robolectric.buildActivity(DMInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DMInfoActivity.class).putExtra("data", "DM261201")).setup();
        assertTrue(shows(first.get(), "68.5%"));
        // A second screen for another schedule is opened and checked before the first is rebuilt.
        assertTrue(shows(AppRunner.launch(DMInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), DMInfoActivity.class).putExtra("data", "DM261202")), "47.3%"));
        // recreate rebuilds the first screen, which must then show its own rows and not the second
        // screen's.
        first.recreate();
        assertTrue(shows(first.get(), "68.5%"));
        // Opening the sell-through rows shows a category from the first schedule's data.
        first.get().findViewById(R.id.dmscl).performClick();
        assertTrue(shows(first.get(), "日化"));
    }

    /** A finger put down at (x, y) of the view, moved there in steps and lifted. */
    private static void drag(View v, float x, float y, float toX, float toY) {
        // All event times count from this one down time, so the gesture lasts 120.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five even steps, e.g. from y 20 to 420 the moves go to 100, 180, 260, 340 and 420,
            // at 20, 40, 60, 80 and 100 after the down.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 5, y + (toY - y) * i / 5, 0));
        }
        // Lifts at the end point, so a drag with no distance reads as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void aDaysDmSchedulesPickedOnTheCalendar() throws Exception {
        KeyIndexActivity key = start(KeyIndexActivity.class);
        key.findViewById(R.id.dm_layout).performClick();
        Activity choose = AppRunner.follow();
        DatePicker picker = choose.findViewById(R.id.main_dp);
        View days = picker.getChildAt(2); // the month's day cells, under the title and the week header
        Calendar c = Calendar.getInstance(); // the calendar opens on this month: tap its 15th
        // From the 1st, DAY_OF_WEEK gives where the month starts in the grid.
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday is 1, so DAY_OF_WEEK minus 1 is the first day's column and adding 14 moves to the
        // 15th; if the 1st is a Tuesday the cell is 2 + 14 = 16.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + 14;
        // A grid of seven columns and six rows: cell 16 is column 2, row 2, so x is 2.5 sevenths
        // of the width and y 2.5 sixths of the height.
        float x = (cell % 7 + 0.5f) * days.getWidth() / 7, y = (cell / 7 + 0.5f) * days.getHeight() / 6;
        int[] at = new int[2];
        // The grid's window offset turns the grid point into window coordinates.
        days.getLocationInWindow(at);
        // Adding the grid's window offset lets the decor view route the tap down to the grid.
        drag(choose.getWindow().getDecorView(), at[0] + x, at[1] + y, at[0] + x, at[1] + y); // a tap on the screen
        // The expected request date is the year, the two-digit month and 15 run together.
        String day = String.format("%tY%<tm15", c);
        // The label shows the picked day in the chooser's own format.
        assertTrue(shows(choose, String.format("选择日期:%tY年%<tm月15日", c)));
        AppRunner.screenshot(choose, "dm_choose_day");
        // Confirming with a day picked opens the schedules of that day.
        choose.findViewById(R.id.choose_dt_btn).performClick();
        Activity schedules = AppRunner.follow();
        assertTrue(schedules instanceof DMChooseDqActivity);
        assertTrue(shows(schedules, "华南区"));
        RecordedRequest sent;
        do {
            // Skips until the getdata request, which must carry the picked day.
            sent = app.backend.takeRequest();
        } while (!sent.getPath().startsWith("/getdata"));
        assertEquals(day, sent.getRequestUrl().queryParameter("date"));
        ListView rows = schedules.findViewById(R.id.dm_content);
        // Position 1 opens the second schedule, DM261202.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        Activity info = AppRunner.follow();
        assertTrue(info instanceof DMInfoActivity);
        assertTrue(shows(info, "47.3%"));
        assertEquals("查询档期:DM261202档", text(info, R.id.title_name_tv));
        assertEquals("92", text(info, R.id.mds));
        assertEquals("1,987,654", text(info, R.id.je));
        do {
            // The detail screen's request, under a different path, must carry the same picked day.
            sent = app.backend.takeRequest();
        } while (!sent.getPath().startsWith("/bi-mobile"));
        assertEquals(day, sent.getRequestUrl().queryParameter("date"));
        AppRunner.screenshot(info, "dm_info_by_date");
    }

    @Test
    public void addTheKpiOverviewToMyCollectionsAndOpenItFromThere() throws Exception {
        AppRunner.login("zhangwei", "123456");
        KeyIndexActivity key = start(KeyIndexActivity.class);
        // The title area asks for confirmation before adding the screen to the collections.
        key.findViewById(R.id.title_collection_layout).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick(); // 确认收藏
        // Waits for the success toast, which comes after the server's reply.
        AppRunner.waitFor(() -> "收藏成功".equals(AppRunner.lastToast()), 10000);
        assertEquals("收藏成功", AppRunner.lastToast());
        RecordedRequest sent;
        do {
            // Skips until the insert request, which carries the overview's sort number.
            sent = app.backend.takeRequest();
        } while (!"insert".equals(sent.getRequestUrl().queryParameter("method")));
        assertEquals("101", sent.getRequestUrl().queryParameter("sort"));

        MyCollectionActivity mine = start(MyCollectionActivity.class);
        // The collection added above is listed by its name.
        assertTrue(shows(mine, "数据快报(BU版)"));
        AppRunner.screenshot(mine, "my_collection");
        ListView rows = mine.findViewById(R.id.homeStory_lv);
        // Position 1 is the first collection under the pull header; it opens the KPI overview
        // again.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        assertTrue(AppRunner.follow() instanceof KeyIndexActivity);
    }

    @Test
    public void swipeACollectionAwayAndDeleteIt() throws Exception {
        AppRunner.login("zhangwei", "123456");
        MyCollectionActivity mine = start(MyCollectionActivity.class);
        assertTrue(shows(mine, "数据快报(BU版)"));
        SwipeMenuListView rows = mine.findViewById(R.id.homeStory_lv);
        View row = rows.getChildAt(2); // the second collection (the pull header is position 0)
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        View screen = mine.getWindow().getDecorView();
        // y is the vertical middle of the row in window coordinates.
        float y = at[1] + row.getTop() + row.getHeight() / 2f;
        // A sideways drag from 90% to 20% of the list's width swipes the row open to show its
        // menu.
        drag(screen, at[0] + rows.getWidth() * 0.9f, y, at[0] + rows.getWidth() * 0.2f, y);
        // The row's second child holds the menu, whose first child is the delete label.
        TextView delete = (TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0);
        // The label is fully shown once the menu's left edge plus the label's right edge fits
        // within the list's width.
        assertTrue(AppRunner.waitFor(() -> ((View) delete.getParent()).getLeft() + delete.getRight() <= rows.getWidth(), 2000)); // fully out
        assertEquals("删除", delete.getText().toString());
        AppRunner.screenshot(mine, "swiped_row");
        // x is the label's centre in window coordinates, adding the list's, the menu's and the
        // label's offsets.
        float x = at[0] + ((View) delete.getParent()).getLeft() + delete.getLeft() + delete.getWidth() / 2f;
        drag(screen, x, y, x, y);
        // A tap on the label must bring up the confirm dialog.
        assertTrue(AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 2000));
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除这个收藏吗?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick(); // 确定
        RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!"delete".equals(sent.getRequestUrl().queryParameter("method")));
        assertEquals("zhangwei", sent.getRequestUrl().queryParameter("userId"));
        assertEquals("201500", sent.getRequestUrl().queryParameter("sort"));
        // The deleted collection goes from the list once the reply arrives.
        assertTrue(AppRunner.waitFor(() -> !shows(mine.getWindow().getDecorView(), "数据快报(BU版)"), 10000));
        assertEquals("删除成功", AppRunner.lastToast());
        // Other collections stay listed.
        assertTrue(shows(mine, "指标总览"));
    }

    /** My collections are asked for with the id of the user logged in now, also after another user logs in. */
    @Test
    public void myCollectionsAreAskedForTheUserLoggedInNow() throws Exception {
        AppRunner.login("zhangwei", "123456");
        // The first user's collections are shown, so they are loaded at least once before the
        // switch.
        assertTrue(shows(start(MyCollectionActivity.class), "数据快报(BU版)"));
        // Logging in as another user must change the id the next request sends.
        AppRunner.login("lisi", "123456");
        start(MyCollectionActivity.class);
        RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!"lisi".equals(sent.getRequestUrl().queryParameter("ldap"))); // the second login
        do {
            sent = app.backend.takeRequest();
        } while (!"select".equals(sent.getRequestUrl().queryParameter("method")));
        // The select request after that login must carry the new user's id.
        assertEquals("lisi", sent.getRequestUrl().queryParameter("userId"));
    }

    @Test
    public void aPullDownOnACollectionDoesNotOpenIt() throws Exception {
        AppRunner.login("zhangwei", "123456");
        MyCollectionActivity mine = start(MyCollectionActivity.class);
        assertTrue(shows(mine, "数据快报(BU版)"));
        SwipeMenuListView rows = mine.findViewById(R.id.homeStory_lv);
        // Child 1 is the first collection, under the pull header.
        View row = rows.getChildAt(1);
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        // x is the list's horizontal middle and y the row's middle, both in window coordinates.
        float x = at[0] + rows.getWidth() / 2f, y = at[1] + row.getTop() + row.getHeight() / 2f;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // A 400-pixel downward drag starting on a row is a pull, not a tap.
        drag(mine.getWindow().getDecorView(), x, y, x, y + 400);
        // The wait must fail, that is, no screen starts within 1000 after the pull.
        assertTrue(!AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 1000));
    }

    @Test
    public void realTimeOverviewByTimeSlice() throws Exception {
        DataInfoActivity overview = start(DataInfoActivity.class);
        // The range text fills in once the reply has been handled.
        AppRunner.waitFor(() -> !text(overview, R.id.part).isEmpty(), 10000);
        assertEquals("数据范围:全国", text(overview, R.id.part));
        // The refresh time text is taken from the reply.
        assertEquals("数据刷新时间：2026-12-15 14:30", text(overview, R.id.time));
        BarChart sales = overview.findViewById(R.id.bar_chart);
        // The x labels are the hours of the time slices in the reply.
        assertEquals(Arrays.asList("09", "10"), sales.getData().getXVals());
        // The second slice's sales value, checked within 0.5.
        assertEquals(156700f, sales.getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.5f);
        AppRunner.screenshot(overview, "data_info");
    }
}
