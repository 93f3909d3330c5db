/*
 * Drives the scale-growth chart activity and the JV asset-efficiency chart activity under
 * Robolectric against a recorded backend. Each case checks the values the bar charts hold, the pie
 * or toast that a tapped bar brings up, and for some cases which requests reached the backend. The
 * before method starts the server, the after method stops it, and some cases replace it mid-case
 * with one that serves an edited copy of the replies. Helpers walk the view tree for bar charts,
 * poll until the wanted charts hold data, switch tabs and wait for the pager to settle, and fake a
 * tap as a down-up pair of touch events.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.GMZZChartActivity;
import cn.com.britevel.cre.wjbi.activity.ShopInstrumentPanelDetailActivity;
import cn.com.britevel.cre.wjbi.activity.ZCXLJVChartActivity;
import cn.com.britevel.cre.wjbi.fragment.KLKDFragment;
import cn.com.britevel.cre.wjbi.fragment.NewShopFragment;
import cn.com.britevel.cre.wjbi.fragment.XSJEFragment;
import cn.com.britevel.cre.wjbi.fragment.YFKFragment;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scale-growth charts and the JV asset-efficiency charts, started by their host with an explicit Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrowthJobsTest {
    /**
     * The server for the current case. A case may stop it and assign a new one, so the after
     * method stops whichever server this field holds last.
     */
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/growth");
        // Set by hand because no case here passes through the KPI overview. The trend labels
        // checked below, such as 12-14 and 12-15, share this date's month and end on its day.
        DateUtil.serverDate = "20261215"; // the data date, as the KPI overview's reply sets it
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** The bar charts in a view tree, in layout order. */
    private static List<BarChart> bars(View v, List<BarChart> found) {
        // Depth-first in child index order, so a chart in an earlier subtree comes before a later
        // sibling. A BarChart's own children are not searched.
        if (v instanceof BarChart) found.add((BarChart) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bars(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /** The bar charts shown by the fragment of this class, once the first count of them have data. */
    private static List<BarChart> chartsOf(GMZZChartActivity a, Class<?> fragment, int count) throws Exception {
        // One list, refilled on every poll, so the caller gets the last filling. Fragments and
        // their views can appear between polls, so an earlier filling may be incomplete.
        List<BarChart> charts = new ArrayList<>();
        AppRunner.waitFor(() -> {
            charts.clear();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // getView is null until a fragment has made its view, so such a fragment is
                // skipped for this poll and picked up on a later one.
                if (fragment.isInstance(f) && f.getView() != null) bars(f.getView(), charts);
            }
            // Only the first count charts must have data. For example, with count 2 and three
            // charts found, the third may still be empty and is returned as it stands.
            return charts.size() >= count && charts.stream().limit(count).allMatch(c -> c.getData() != null);
        }, 10000);
        return charts;
    }

    /** Clicks a tab button and waits until the pager has settled on its page. */
    private static void open(GMZZChartActivity a, int tab, int page) throws Exception {
        a.findViewById(tab).performClick();
        ViewPager pages = a.findViewById(R.id.chart_content_view);
        // The pager has settled once its scroll offset equals page times its width. For example,
        // page 2 on a 1080-pixel-wide pager waits for scrollX 2160.
        AppRunner.waitFor(() -> pages.getScrollX() == page * pages.getWidth(), 5000);
        // Checks both the pager's index and the tab's selected state, so a tab that moves the
        // pages without marking itself selected fails here.
        assertEquals(page, pages.getCurrentItem());
        assertTrue(a.findViewById(tab).isSelected());
    }

    private static void tap(BarChart chart, float atWidth) {
        // Taps at a fraction of the width and at half the height. On the two-BU charts below, 0.3
        // lands on the first bar and 0.75 on the second.
        tap(chart, chart.getWidth() * atWidth, chart.getHeight() * 0.5f);
    }

    private static void tap(View chart, float x, float y) {
        // Down, then up at the same point 50 ms later with the same down time, so the chart sees a
        // short tap rather than a drag or a long press.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void scaleGrowthChartsThroughItsFourTabs() throws Exception {
        // sheetIndex 0 opens the activity on its sales tab, which the test then checks is
        // selected.
        GMZZChartActivity growth = AppRunner.launch(GMZZChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GMZZChartActivity.class).putExtra("sheetIndex", 0));
        // 销售净额: actual against target by BU
        BarChart sales = chartsOf(growth, XSJEFragment.class, 1).get(0);
        // X values are the BUs in reply order. Data set 0 is read as the actual and data set 1 as
        // the target; the next assertion reads 华南区's target at index 1.
        assertEquals(Arrays.asList("华东区", "华南区"), sales.getData().getXVals());
        assertEquals(1234.5f, sales.getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f);
        assertEquals(950f, sales.getData().getDataSets().get(1).getEntryForXIndex(1).getVal(), 0.01f);
        assertTrue(growth.findViewById(R.id.gmzz_chart_tab_xsje_btn).isSelected());
        AppRunner.screenshot(growth, "gmzz_xsje");
        tap(sales, 0.3f); // 华东区: its sales by store format
        // The pie's label joins a store format's name with its share at one decimal place.
        assertTrue(LegacyJobsTest.shows(growth, "大卖场 64.8%"));
        assertTrue(LegacyJobsTest.shows(growth, "华东区各业态占比"));

        // 客流客单: traffic and price per customer by BU
        open(growth, R.id.gmzz_chart_tab_klkd_btn, 1);
        // This tab holds two bar charts in layout order: traffic first, then price per customer.
        List<BarChart> klkd = chartsOf(growth, KLKDFragment.class, 2);
        assertEquals(38.2f, klkd.get(0).getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.01f);
        assertEquals(27.1f, klkd.get(1).getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f);
        AppRunner.screenshot(growth, "gmzz_klkd");

        // 新开店: new shops of the last 7 days and of the half year; a row opens the store's dashboard
        open(growth, R.id.gmzz_chart_tab_xkd_btn, 2);
        assertTrue(LegacyJobsTest.shows(growth, "深圳南山店"));
        assertTrue(LegacyJobsTest.shows(growth, "杭州西湖店"));
        AppRunner.screenshot(growth, "gmzz_new_shops");
        // The last NewShopFragment found supplies the list. A NullPointerException here means that
        // no such fragment had a view yet.
        ListView week = null;
        for (Fragment f : growth.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewShopFragment) week = f.getView().findViewById(R.id.listview);
        }
        // Clicks the row at position 1 with its view. Its shop code must reach the dashboard
        // Intent as 307021.
        week.performItemClick(week.getChildAt(1), 1, 1);
        // Robolectric hands back the next Intent the app started, without launching the activity.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopInstrumentPanelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("307021", detail.getStringExtra("shop_code"));

        // 预付卡: prepaid-card sales against target by BU; a BU without sales has no detail
        open(growth, R.id.gmzz_chart_tab_yfk_btn, 3);
        BarChart cards = chartsOf(growth, YFKFragment.class, 1).get(0);
        assertEquals(310.2f, cards.getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f);
        AppRunner.screenshot(growth, "gmzz_yfk");
        tap(cards, 0.75f); // 华南区 sold no cards
        assertEquals("该BU没有实际数据", AppRunner.lastToast());

        Set<String> asked = new HashSet<>();
        // Drains every recorded request. Each one is named by its pageCode, or else its
        // measureCode, with @shopValue appended when that parameter is present. For example,
        // measureCode M18004 with shopValue 14 becomes M18004@14.
        for (int i = app.backend.getRequestCount(); i > 0; i--) {
            okhttp3.HttpUrl url = app.backend.takeRequest().getRequestUrl();
            asked.add(url.queryParameter(url.queryParameter("pageCode") != null ? "pageCode" : "measureCode")
                    + (url.queryParameter("shopValue") != null ? "@" + url.queryParameter("shopValue") : ""));
        }
        // A set ignores order and repeats, so the check covers only which kinds of request were
        // made, not how often.
        assertEquals(new HashSet<>(Arrays.asList("M18004|M19001", "M18004@14", "M18037", "M18035", "M18091|M19006",
                "newShopOf7days", "newShopOfhalfAyear")), asked);
    }

    /** The rows of the table in one of KLKD's pie views. */
    private static android.widget.Adapter rows(View pieView) {
        // The pull-to-refresh list wraps its adapter to add header views, so rows are read from
        // the wrapped adapter and the count leaves the headers out.
        ListView list = ((PullToRefreshListView) pieView.findViewById(R.id.mListView)).getRefreshableView();
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void aTrafficFormatKeepsItsDepartmentFilterAndItsSharesBesideThePriceFormats() throws Exception {
        // Serves a copy of the replies so that the files can be rewritten mid-case without
        // touching the shared replies.
        File data = AppRunner.copyOfData("src/test/resources/backend/growth");
        app.stop();
        app = new AppRunner(data.getPath());
        GMZZChartActivity growth = AppRunner.launch(GMZZChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GMZZChartActivity.class).putExtra("sheetIndex", 1));
        List<BarChart> klkd = chartsOf(growth, KLKDFragment.class, 2);
        // Each row is a measure code and its values for the two store formats. Traffic 600 and 400
        // gives 大卖场 600/1000 = 60.0%, and price 10 and 40 gives 10/50 = 20.0%. This runs after the
        // bar charts have loaded, so only the drill-down fetches read the new files.
        for (String[] m : new String[][]{{"M18037", "600", "400"}, {"M18035", "10", "40"}}) { // from now on: by store format
            Files.write(new File(data, "data/getdata/measureCode=" + m[0] + ".json").toPath(), ("{\"result\":{\"flag\":true},\"values\":[{\"measureCode\":\""
                    + m[0] + "\",\"data\":[{\"mangement_biz_type_code\":\"01\",\"mangement_biz_type_name\":\"大卖场\",\"value\":\"" + m[1]
                    + "\"},{\"mangement_biz_type_code\":\"02\",\"mangement_biz_type_name\":\"标准超市\",\"value\":\"" + m[2] + "\"}]}]}").getBytes("UTF-8"));
        }
        View screen = null;
        for (Fragment f : growth.getSupportFragmentManager().getFragments()) {
            if (f instanceof KLKDFragment) screen = f.getView();
        }
        // fragment_layout holds the traffic views and fragment_layout2 the price views. Child 1 of
        // each is the pie that a bar tap adds, and child 2 of traffic is the one added from a
        // slice.
        ViewGroup traffic = screen.findViewById(R.id.fragment_layout), price = screen.findViewById(R.id.fragment_layout2);
        AppRunner.screenshot(growth, "klkd_bars");
        tap(klkd.get(0), 0.3f); // 华东区's traffic by store format
        assertTrue(LegacyJobsTest.shows(growth, "大卖场 60.0%"));
        tap(klkd.get(1), 0.3f); // then its price per customer by store format
        assertTrue(LegacyJobsTest.shows(growth, "大卖场 20.0%"));
        PieChart formats = traffic.getChildAt(1).findViewById(R.id.pie_chart);
        // Scrolls the pie into view so that the screenshot and the tap both reach it.
        formats.requestRectangleOnScreen(new Rect(0, 0, formats.getWidth(), formats.getHeight()), true);
        AppRunner.screenshot(growth, "klkd_formats");
        // Taps 105 dp left of the pie's centre, converted with the display density, to land on the
        // 大卖场 slice. At density 2 that is 210 pixels left of centre.
        tap(formats, formats.getWidth() / 2f - 105 * formats.getResources().getDisplayMetrics().density, formats.getHeight() / 2f);
        AppRunner.waitFor(() -> traffic.getChildCount() == 3 && ((PieChart) traffic.getChildAt(2).findViewById(R.id.pie_chart)).getData() != null, 10000);
        String format = null; // the traffic of 大卖场's departments
        // Scans every request and keeps the formatValue of the last M18037 request at goodsLevel
        // 0. It must be 01, the code the rewritten reply gives 大卖场, so the department fetch is
        // filtered by the tapped format.
        for (int i = app.backend.getRequestCount(); i > 0; i--) {
            okhttp3.HttpUrl url = app.backend.takeRequest().getRequestUrl();
            if ("M18037".equals(url.queryParameter("measureCode")) && "0".equals(url.queryParameter("goodsLevel"))) format = url.queryParameter("formatValue");
        }
        assertEquals("01", format);

        // Switches the traffic pie view to its table form. The price view is switched next, so
        // both tables exist at once.
        traffic.getChildAt(1).findViewById(R.id.action_about).performClick(); // the traffic formats as a table
        AppRunner.waitFor(() -> rows(traffic.getChildAt(1)).getCount() == 2, 10000);
        price.getChildAt(1).findViewById(R.id.action_about).performClick(); // then the price formats
        AppRunner.waitFor(() -> rows(price.getChildAt(1)).getCount() == 2, 10000);
        // Builds row 0 again after the price table has opened. It must still show the traffic
        // share of 600/1000, not the price share of 20.0%.
        View row = rows(traffic.getChildAt(1)).getView(0, null, null); // 大卖场's traffic row, drawn again
        assertEquals("60.0%", ((TextView) row.findViewById(R.id.tv_net_sales_budget)).getText().toString());
    }

    @Test
    public void aNewShopMetricPickedBeforeTheWeekReplyIsTheOneItsChartsShow() throws Exception {
        com.android.volley.RequestQueue queue = cn.com.britevel.cre.wjbi.utils.VolleyUtil.getQueue(RuntimeEnvironment.getApplication());
        // A stopped Volley queue holds requests without dispatching them, so the metric pick below
        // happens before any reply arrives; start then releases them.
        queue.stop(); // the replies come after the user's pick
        GMZZChartActivity growth = AppRunner.launch(GMZZChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GMZZChartActivity.class).putExtra("sheetIndex", 2));
        View shops = null;
        for (Fragment f : growth.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewShopFragment) shops = f.getView();
        }
        // Picks the 客流量 metric while every reply is still held.
        shops.findViewById(R.id.next_btn).performClick(); // 客流量
        queue.start();
        ListView week = shops.findViewById(R.id.listview);
        // The week list's first row draws its own chart. Waiting for its data means the delayed
        // replies have been applied.
        assertTrue(AppRunner.waitFor(() -> week.getChildCount() > 0 && ((BarChart) week.getChildAt(0).findViewById(R.id.chart)).getData() != null, 10000));
        assertEquals("客流量", ((android.widget.TextView) shops.findViewById(R.id.content)).getText().toString());
        assertEquals(412f, ((BarChart) week.getChildAt(0).findViewById(R.id.chart)).getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f);
    }

    @Test
    public void salesAndCardChartsAreDrawnFromAReplyWithoutTargets() throws Exception {
        // Stops the default server first, because a new one is started on the edited copy.
        app.stop();
        java.nio.file.Path dir = AppRunner.copyOfData("src/test/resources/backend/growth").toPath().resolve("data/getdata");
        for (String name : new String[] {"measureCode=M18004|M19001.json", "measureCode=M18091|M19006.json"}) {
            String reply = new String(java.nio.file.Files.readAllBytes(dir.resolve(name)), "UTF-8");
            // Keeps each reply up to the first ",\n{" and closes the list with "]}", so every
            // object after the first is dropped. A reply without that text would make indexOf
            // return -1 and substring throw.
            java.nio.file.Files.write(dir.resolve(name), (reply.substring(0, reply.indexOf(",\n{")) + "]}").getBytes("UTF-8"));
        }
        // Two levels up from data/getdata is the root of the copy.
        app = new AppRunner(dir.getParent().getParent().toString());
        GMZZChartActivity growth = AppRunner.launch(GMZZChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GMZZChartActivity.class).putExtra("sheetIndex", 0));
        assertEquals(1234.5f, chartsOf(growth, XSJEFragment.class, 1).get(0).getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f);
        // Waits on the card fragment without opening its tab; the sales figure above was read from
        // the same activity.
        assertEquals(310.2f, chartsOf(growth, YFKFragment.class, 1).get(0).getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f);
    }

    @Test
    public void aRegionalRolesEightDayTrendPairsSalesAndTargetsByDate() throws Exception {
        // ROLELEVEL is static, so it is set before launch and restored in finally, whatever the
        // outcome, keeping role level 3 out of later cases.
        Constant.ROLEINFO.ROLELEVEL = 3;
        try {
            GMZZChartActivity growth = AppRunner.launch(GMZZChartActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GMZZChartActivity.class).putExtra("sheetIndex", 0));
            BarChart trend = chartsOf(growth, XSJEFragment.class, 1).get(0);
            // Index 0 is 12-13, drawn as 0 because that date has no sales.
            assertEquals(0f, trend.getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.01f); // no sales on 12-13
            assertEquals(1250.5f, trend.getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.01f);
            AppRunner.screenshot(growth, "gmzz_xsje_trend");
            // Half the width lands on the 12-14 bar.
            tap(trend, 0.5f); // 12-14: that day's sales by store format
            assertTrue(LegacyJobsTest.shows(growth, "大卖场 100.0%"));
        } finally {
            Constant.ROLEINFO.ROLELEVEL = 0;
        }
    }

    @Test
    public void jvAssetEfficiencyEightDayTrendsAndDepartmentsOfADay() throws Exception {
        ZCXLJVChartActivity assets = AppRunner.launch(ZCXLJVChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZCXLJVChartActivity.class));
        List<BarChart> charts = new ArrayList<>();
        // Searches the whole window instead of one fragment, and needs exactly two charts, both
        // with data.
        AppRunner.waitFor(() -> {
            charts.clear();
            bars(assets.getWindow().getDecorView(), charts);
            return charts.size() == 2 && charts.get(0).getData() != null && charts.get(1).getData() != null;
        }, 10000);
        BarChart turnover = charts.get(0), amount = charts.get(1);
        // The two charts need not share their dates: turnover has two and amount has three.
        assertEquals(Arrays.asList("12-14", "12-15"), turnover.getData().getXVals());
        assertEquals(30.8f, turnover.getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.01f);
        assertEquals(Arrays.asList("12-13", "12-14", "12-15"), amount.getData().getXVals());

        amount.requestRectangleOnScreen(new Rect(0, 0, amount.getWidth(), amount.getHeight()), true); // the user scrolls down to it
        AppRunner.screenshot(assets, "zcxl_jv_trends");
        // On the three-date amount chart, 0.2 of the width lands on 12-13 and 0.55 on 12-14.
        tap(amount, 0.2f); // the day without stock figures
        assertEquals("该BU没有实际数据", AppRunner.lastToast());
        tap(amount, 0.55f);
        assertTrue(LegacyJobsTest.shows(assets, "生鲜 60.0%"));
        PieChart departments = assets.findViewById(R.id.pie_chart);
        // The day's department pie has two slices.
        assertEquals(2, departments.getData().getXValCount());
        departments.requestRectangleOnScreen(new Rect(0, 0, departments.getWidth(), departments.getHeight()), true);
        AppRunner.screenshot(assets, "zcxl_jv");
    }
}
