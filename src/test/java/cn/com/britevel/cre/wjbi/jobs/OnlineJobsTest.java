/*
 * Robolectric tests that sign in and open the online-sales reports against a backend served from a
 * reply directory, with a fresh AppRunner built before each test and stopped after it. One test
 * checks that the web report loads its bundled page and that the page's script interface returns
 * the user's rights and closes the screen. Another walks the native reports from nation through
 * company and area to store, waiting for each screen's total before checking the form fields its
 * request sent. The last restarts the backend on an edited copy of the replies that gives the user
 * no online areas.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.github.mikephil.charting.charts.BarChart;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.OnlineReportActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area.BusinessOnlineSalesAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company.BusinessOnlineSalesCompanyActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide.BusinessOnlineSalesAllActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.store.BusinessOnlineSalesStoreActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online report in its web page, and the native online-sales reports (nation, company, area, store). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/online");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /**
     * Looks up the part first and then the number inside it, because the report's parts each hold
     * a view with the same ljxs_number id.
     */
    private static String total(Activity a, int part) {
        return ((TextView) a.findViewById(part).findViewById(R.id.ljxs_number)).getText().toString();
    }

    /** Waits for the screen's total, then gives the body of the request made to path. */
    private String sent(Activity a, int part, String value, String path) throws Exception {
        // The total only shows once the reply has been handled, so by then the request to path has
        // been recorded; the 10-second wait's result is not checked here.
        AppRunner.waitFor(() -> value.equals(total(a, part)), 10000);
        RecordedRequest r;
        // Takes recorded requests in arrival order and discards any to other paths until one to
        // path comes.
        do {
            r = app.backend.takeRequest();
        } while (!r.getPath().equals(path));
        // The body is the multipart form text, so callers match on its field names and values.
        return r.getBody().readUtf8();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // The intent carries no extras, so the codes checked in the request bodies below do not
        // come from the intent.
        return AppRunner.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void theOnlineReportPageGetsTheSignedInUsersRights() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.xssx_btn).performClick();
        Activity online = AppRunner.follow();
        assertTrue(online instanceof OnlineReportActivity);
        WebView web = online.findViewById(R.id.web_view);
        // The shadow reports the last URL given to the WebView, which must be the page bundled in
        // the app's assets.
        assertEquals("file:///android_asset/www/index.html", shadowOf(web).getLastLoadedUrl());
        // The \A delimiter makes the Scanner return the whole asset as one token.
        try (java.util.Scanner page = new java.util.Scanner(online.getAssets().open("www/index.html"), "UTF-8").useDelimiter("\\A")) {
            String html = page.next();
            assertTrue(html.contains("MethodChannel.getAuthInfo(") && html.contains("MethodChannel.back("));
        }
        // The interface is fetched from the shadow by the name the page calls it by; its methods
        // are invoked by reflection because its class is not referenced here.
        Object channel = shadowOf(web).getJavascriptInterface("MethodChannel");
        String auth = (String) channel.getClass().getMethod("getAuthInfo", String.class).invoke(channel, "");
        // The reply is checked as JSON text for the online-sales flag and the display name.
        assertTrue(auth.contains("\"o2oSaleFlag\":\"1\"") && auth.contains("\"userName\":\"张伟\""));
        channel.getClass().getMethod("back", String.class).invoke(channel, "");
        // Calling back from the page must finish the activity.
        assertTrue(online.isFinishing());
    }

    @Test
    public void nativeOnlineSalesNationCompanyAreaAndStore() throws Exception {
        AppRunner.login("zhangwei", "123456");
        BusinessOnlineSalesAllActivity all = start(BusinessOnlineSalesAllActivity.class);
        assertTrue(sent(all, R.id.all_onlie_today, "309,600", "/api/o2o/home_shops/daily").contains("dataDate"));
        AppRunner.screenshot(all, "online_all");

        all.findViewById(R.id.online_sales_avatar_layout).performClick();
        ListView bus = ShadowDialog.getLatestDialog().findViewById(R.id.lv_carids);
        // A dialog's list may have no laid-out children, so null is passed as the view; position 0
        // still selects the first business unit.
        bus.performItemClick(bus.getChildCount() > 0 ? bus.getChildAt(0) : null, 0, 0);
        Activity company = AppRunner.follow();
        assertTrue(company instanceof BusinessOnlineSalesCompanyActivity);
        String body = sent(company, R.id.online_sales_company_part1, "188,450", "/api/o2o/home_shops/daily/prov");
        // (?s) lets . match line breaks; in the multipart body a field's value sits on its own
        // CRLF-delimited line after the name header, so this checks buCode is 14.
        assertTrue(body.matches("(?s).*name=\"buCode\".*\\r\\n14\\r\\n.*"));
        assertTrue(body.matches("(?s).*name=\"dataDate\".*\\r\\n20261215\\r\\n.*"));
        assertEquals("华东区", ((TextView) company.findViewById(R.id.online_company_avatar_btn)).getText().toString());
        AppRunner.screenshot(company, "online_company");

        // The area and store reports are started directly rather than by tapping through from the
        // company screen.
        BusinessOnlineSalesAreaActivity area = start(BusinessOnlineSalesAreaActivity.class);
        assertTrue(sent(area, R.id.online_sales_area_part1, "96,300", "/api/o2o/home_shops/daily/area")
                .matches("(?s).*name=\"areaCode\".*\\r\\n1401\\r\\n.*"));
        AppRunner.screenshot(area, "online_area");

        BusinessOnlineSalesStoreActivity store = start(BusinessOnlineSalesStoreActivity.class);
        assertTrue(sent(store, R.id.online_sales_store_part1, "12,850", "/api/o2o/home_shops/daily/shop")
                .matches("(?s).*name=\"shopCode\".*\\r\\n140101\\r\\n.*"));
        assertEquals("上海徐汇田林店", ((TextView) store.findViewById(R.id.today_online_sotre_avatar_btn)).getText().toString());
        AppRunner.screenshot(store, "online_store");

        // The orders bar and the coverage table of the nation, company and area reports
        for (Activity a : new Activity[]{all, company, area}) {
            // The store screen is left out of this loop; each of the three reports has the orders
            // chart inside its third fragment layout.
            BarChart orders = a.findViewById(R.id.online_sales_fragment_layout3).findViewById(R.id.bar_chart);
            // The first bar of the first data set must read 1.6, within 0.001.
            assertEquals(1.6f, orders.getData().getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.001f);
            assertEquals("186", AppRunner.text(a, R.id.tv_onlinesale_item_2));
        }
    }

    /** A user whose rights list no online area opens the area report without a default area. */
    @Test
    public void theAreaReportOfAUserWithoutOnlineAreas() throws Exception {
        // The server from @Before is stopped first so that a new one can serve the edited copy.
        app.stop();
        java.io.File data = AppRunner.copyOfData("src/test/resources/backend/online");
        java.nio.file.Path auth = new java.io.File(data, "api/auth.json").toPath();
        org.json.JSONObject reply = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(auth), "UTF-8"));
        // Only the online-area list of the auth reply is emptied; every other right stays as in
        // the original data.
        reply.getJSONObject("data").put("o2oAreaList", new org.json.JSONArray());
        java.nio.file.Files.write(auth, reply.toString().getBytes("UTF-8"));
        app = new AppRunner(data.getPath());
        AppRunner.login("zhangwei", "123456");
        BusinessOnlineSalesAreaActivity area = start(BusinessOnlineSalesAreaActivity.class);
        // Read at once, with no wait, so the empty label is what the screen shows before any
        // reply.
        assertEquals("", ((TextView) area.findViewById(R.id.online_area_avatar_btn)).getText().toString());
        // The area total still loads even though no default area was set.
        assertTrue(AppRunner.waitFor(() -> "96,300".equals(total(area, R.id.online_sales_area_part1)), 10000));
    }
}
