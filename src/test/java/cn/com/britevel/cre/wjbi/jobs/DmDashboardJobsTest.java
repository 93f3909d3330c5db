/*
 * Exercises the DM out-of-stock search and list screens, and the store dashboard with its search
 * record, against a backend AppRunner serves from resource files. Screens are started directly
 * with an explicit Intent. request drains recorded requests until one matches a path prefix, so
 * checks on query parameters must follow the order in which the app sends them. search types into
 * the store field and waits for result rows. Tests that need a failing or empty reply copy the
 * data directory and run a new AppRunner on the copy, then delete or rewrite one reply file
 * between two searches.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.DMBrokenInvoiceActivity;
import cn.com.britevel.cre.wjbi.activity.DMBrokenInvoiceSearchActivity;
import cn.com.britevel.cre.wjbi.activity.ShopInstrumentPanelActivity;
import cn.com.britevel.cre.wjbi.activity.ShopInstrumentPanelDetailActivity;
import cn.com.britevel.cre.wjbi.fragment.ShopPanelFragment;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.weight.FlowTagLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import okhttp3.mockwebserver.RecordedRequest;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static cn.com.britevel.cre.wjbi.jobs.LegacyJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The DM out-of-stock list and the store dashboard, orphan screens started by their host with an explicit Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DmDashboardJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/dmpanel");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // No extras, so each screen starts in its initial state.
        return AppRunner.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next request whose path starts with this. */
    private RecordedRequest request(String path) throws Exception {
        RecordedRequest sent;
        // Requests skipped by this loop are taken off the queue, so a later call only sees
        // requests sent after the match.
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().startsWith(path));
        return sent;
    }

    /** Types a search text and returns the result list once it holds rows. */
    private static ListView search(Activity a, String text) throws Exception {
        ((EditText) a.findViewById(R.id.shop_et)).setText(text);
        ListView found = a.findViewById(R.id.shop_lv_result);
        // The list is returned only once a row has been laid out, so callers can use getChildAt on
        // it.
        AppRunner.waitFor(() -> found.getChildCount() > 0, 10000);
        return found;
    }

    @Test
    public void theDmOutOfStockListForAPickedDateScheduleBuAndStore() throws Exception {
        DateUtil.serverDate = "20261215"; // the data date, as the KPI overview's reply sets it
        DMBrokenInvoiceSearchActivity pick = start(DMBrokenInvoiceSearchActivity.class);
        assertEquals("已选日期：2026年12月15日", text(pick, R.id.time));
        // Confirming before a schedule is picked only shows a toast.
        pick.rightOkBtn.performClick();
        assertEquals("请选择档期", AppRunner.lastToast());

        pick.findViewById(R.id.dq_btn).performClick();
        FlowTagLayout schedules = pick.findViewById(R.id.dq_layout);
        // Schedules come from a request, so the test waits until all three tags are added.
        AppRunner.waitFor(() -> schedules.getChildCount() == 3, 10000);
        // The schedule request carries the server date set above as its date parameter.
        assertEquals("20261215", request("/getdata").getRequestUrl().queryParameter("date"));
        // Picks the third tag. Its code reappears as dmCode in the list request below.
        schedules.getChildAt(2).performClick();
        assertEquals("已选档期：DM261203", text(pick, R.id.dq_txt));

        pick.findViewById(R.id.bu_btn).performClick();
        FlowTagLayout units = pick.findViewById(R.id.bu_layout);
        assertEquals(2, units.getChildCount()); // a unit with two schedules is shown once
        units.getChildAt(1).performClick();
        assertEquals("已选择BU：华南区,", text(pick, R.id.bu_txt));

        pick.findViewById(R.id.shop_btn).performClick();
        ListView found = search(pick, "塘厦");
        // Picks result position 2. The label then reads the store name with its code in brackets,
        // followed by a trailing comma.
        found.performItemClick(found.getChildAt(2), 2, 2);
        assertEquals("已选择门店：东莞塘厦迎宾店(204120),", text(pick, R.id.shop_txt));
        // Idling the main looper lets pending UI work finish before the screenshot is taken.
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.screenshot(pick, "dm_broken_invoice_search");

        pick.rightOkBtn.performClick();
        Activity list = AppRunner.follow();
        assertTrue(list instanceof DMBrokenInvoiceActivity);
        // Each pick above becomes one query parameter of the list request: date, schedule, unit
        // code and store code.
        RecordedRequest sent = request("/crv-mobile/dmdata/getShopOutStock");
        assertEquals("20261215", sent.getRequestUrl().queryParameter("dmDate"));
        assertEquals("DM261203", sent.getRequestUrl().queryParameter("dmCode"));
        assertEquals("17", sent.getRequestUrl().queryParameter("buCode"));
        assertEquals("204120", sent.getRequestUrl().queryParameter("shopCode"));
        assertTrue(shows(list, "粮油调料"));
        // The figure is shown with a grouping comma after its minus sign, and the next line shows
        // a rate with a percent sign.
        assertTrue(shows(list, "-2,345"));
        assertTrue(shows(list, "39.9%"));
        AppRunner.screenshot(list, "dm_broken_invoice");
    }

    @Test
    public void aFailedStoreSearchEmptiesTheListAndClearingItShowsTheHistory() throws Exception {
        app.stop();
        // The resource data is copied, so deleting a reply file below leaves the shared tree
        // untouched for other tests.
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/dmpanel");
        app = new AppRunner(data.getPath());
        DateUtil.serverDate = "20261215";
        DMBrokenInvoiceSearchActivity pick = start(DMBrokenInvoiceSearchActivity.class);
        pick.findViewById(R.id.shop_btn).performClick();
        ListView found = search(pick, "塘厦");
        assertTrue(new java.io.File(data, "cascade/shop=true.json").delete()); // the next search is answered 404
        ((EditText) pick.findViewById(R.id.shop_et)).setText("塘厦迎");
        // The failed search empties the adapter instead of keeping the previous rows.
        assertTrue(AppRunner.waitFor(() -> found.getAdapter().getCount() == 0, 10000));
        // The cancel button clears the search, and the history list must then be visible.
        pick.findViewById(R.id.shop_ib_cancel).performClick();
        assertTrue(pick.findViewById(R.id.shop_lv_collection).isShown());
    }

    @Test
    public void theStoreDashboardOfASearchedStoreAndItsSearchRecord() throws Exception {
        SPManager.getInstance().saveUser("zhangwei"); // the user the login screen keeps
        ShopInstrumentPanelActivity panel = start(ShopInstrumentPanelActivity.class);
        // Every fragment in the panel must be a store panel page that is shown and laid out with a
        // height.
        for (Fragment page : panel.getSupportFragmentManager().getFragments()) {
            assertTrue(page instanceof ShopPanelFragment && page.getView().isShown() && page.getView().getHeight() > 0);
        }
        ListView found = search(panel, "上海");
        // The typed text is sent as the search parameter of the cascade request.
        assertEquals("上海", request("/cascade").getRequestUrl().queryParameter("search"));
        assertTrue(shows(panel, "上海静安嘉里OLE店(204294)"));
        AppRunner.screenshot(panel, "shop_panel_search");
        // The first result row opens that store's dashboard.
        found.performItemClick(found.getChildAt(0), 0, 0);

        Activity dashboard = AppRunner.follow();
        assertTrue(dashboard instanceof ShopInstrumentPanelDetailActivity);
        // The dashboard fills after it starts, so the store name is awaited before anything else
        // is read.
        AppRunner.waitFor(() -> text(dashboard, R.id.shop_tv_shopname).equals("上海光新店"), 10000);
        // The code of the tapped row reaches the page-data request as shopCode.
        assertEquals("204313", request("/pagedata").getRequestUrl().queryParameter("shopCode"));
        assertEquals("上海光新店", text(dashboard, R.id.shop_tv_shopname));
        assertEquals("2027年01月02日", text(dashboard, R.id.shop_tv_date));
        assertEquals("星期六", text(dashboard, R.id.shop_tv_week));
        assertEquals("1,234", text(dashboard, R.id.shop_tv_netsales));
        assertEquals("-2.1%", text(dashboard, R.id.shop_tv_guest_grow));
        BarChart sales = dashboard.findViewById(R.id.chart1);
        // Eight day labels in month/day form run across a year end. Index 7 below is the last one,
        // the data date.
        assertEquals(Arrays.asList("12/26", "12/27", "12/28", "12/29", "12/30", "12/31", "01/01", "01/02"), sales.getData().getXVals());
        // The bar keeps the fractional value exactly, while the net-sales text above is rounded
        // down to thousands.
        assertEquals(1234.567f, sales.getData().getDataSets().get(0).getEntryForXIndex(7).getVal(), 0.001f);
        AppRunner.screenshot(dashboard, "shop_dashboard");

        // a tap on a day's bars asks for that day's sales by department and draws them as a pie
        long now = SystemClock.uptimeMillis();
        // At 93% of the width the tap falls on the eighth and last day's bars.
        float x = sales.getWidth() * 0.93f, y = sales.getHeight() * 0.6f;
        sales.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        sales.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The department request carries the store code, a measure code, and the tapped day as
        // endDate in year-month-day digits.
        RecordedRequest byDepartment = request("/getdata");
        assertEquals("204313", byDepartment.getRequestUrl().queryParameter("shopValue"));
        assertEquals("M18004", byDepartment.getRequestUrl().queryParameter("measureCode"));
        assertEquals("20270102", byDepartment.getRequestUrl().queryParameter("endDate"));
        PieChart departments = dashboard.findViewById(R.id.pie_chart5);
        AppRunner.waitFor(() -> departments.getData() != null, 10000);
        assertEquals(Arrays.asList("生鲜 45.6%", "食品 38.9%", "非食 15.5%"), departments.getData().getXVals());
        assertEquals("01月02日按部门销售情况", text(dashboard, R.id.chart_tv_title5));
        // A second tap further left must land on an earlier day's bars. Its date is checked on the
        // next line.
        sales.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_DOWN, sales.getWidth() * 0.25f, y, 0));
        sales.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, sales.getWidth() * 0.25f, y, 0));
        assertEquals("20261227", request("/getdata").getRequestUrl().queryParameter("endDate")); // the 12/27 bar: its own year, not the day shown's

        // the store searched is kept as the user's search record and opens again from there
        ShopInstrumentPanelActivity again = start(ShopInstrumentPanelActivity.class);
        assertTrue(shows(again, "上海光新店(204313)"));
        assertTrue(shows(again, "清空历史搜索"));
        AppRunner.screenshot(again, "shop_panel_record");
        ListView record = again.findViewById(R.id.shop_lv_collection);
        record.performItemClick(record.getChildAt(0), 0, 0);
        Activity reopened = AppRunner.follow();
        // The record row opens the dashboard with the store code in the shop_code extra, the extra
        // the last test uses to start the dashboard directly.
        assertEquals("204313", reopened.getIntent().getStringExtra("shop_code"));
    }

    @Test
    public void aSearchFindingNoStoreEmptiesTheListAndClearingItShowsTheCommonStores() throws Exception {
        app.stop();
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/dmpanel");
        app = new AppRunner(data.getPath());
        ShopInstrumentPanelActivity panel = start(ShopInstrumentPanelActivity.class);
        ListView found = search(panel, "上海");
        // Rewrites the search reply into a successful one with an empty unit list, so the next
        // search succeeds but finds no store.
        java.nio.file.Files.write(new java.io.File(data, "cascade/shop=true.json").toPath(),
                "{\"result\":{\"flag\":true,\"msg\":\"\"},\"data\":{\"bu\":[]}}".getBytes("UTF-8"));
        ((EditText) panel.findViewById(R.id.shop_et)).setText("上海虹");
        assertTrue(AppRunner.waitFor(() -> found.getAdapter().getCount() == 0, 10000));
        panel.findViewById(R.id.shop_ib_cancel).performClick();
        // With nothing found, clearing the text brings back the common-stores view.
        assertTrue(panel.findViewById(R.id.shop_common1).isShown());
    }

    @Test
    public void aNegativeNetSaleIsGroupedAfterItsSign() throws Exception {
        app.stop();
        // The store page reply is patched so its net sale is negative before a runner serves the
        // copy.
        java.nio.file.Path shop = AppRunner.copyOfData("src/test/resources/backend/dmpanel").toPath().resolve("pagedata/pageCode=shop.json");
        java.nio.file.Files.write(shop, new String(java.nio.file.Files.readAllBytes(shop), "UTF-8")
                .replace("\"M18004\":\"1234567\"", "\"M18004\":\"-123456789\"").getBytes("UTF-8"));
        // Going up two parents leads from the reply file back to the copied data root.
        app = new AppRunner(shop.getParent().getParent().toString());
        Activity dashboard = AppRunner.launch(ShopInstrumentPanelDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopInstrumentPanelDetailActivity.class).putExtra("shop_code", "204313"));
        AppRunner.waitFor(() -> text(dashboard, R.id.shop_tv_shopname).equals("上海光新店"), 10000);
        // -123456789 shows as -123,456, just as 1234567 showed as 1,234 above. The last three
        // digits are dropped and the rest is grouped after the sign.
        assertEquals("-123,456", text(dashboard, R.id.shop_tv_netsales));
    }
}
