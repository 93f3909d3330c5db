/*
 * Walks the app from login through a business unit's holiday list into one holiday's overview, and
 * on to its reports by store format, area, category, store and sales channel. Each check covers
 * the net sales figure a screen shows, the title or label, or the code passed in the Intent. The
 * before method starts the backend; a case that must change a reply calls serveACopy, which
 * replaces that backend with one serving an edited copy. The helpers chain together:
 * holidayOverview reaches the overview, tapRow taps a row of whichever table is visible and
 * follows the screen it starts, and shows waits for that screen's net sales and returns it typed.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area.HoildaysAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category.HoildaysCategoryActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.HoildaysChannelActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area.HoildaysChannelAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format.HoildaysChannelFormatActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop.HoildaysChannelShopActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment.HoildaysDeparmentActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats.HoildaysFormatsActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllActivity;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A holiday's reports, opened from the business unit's holiday list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HolidaysJobsTest {
    /**
     * The current backend. serveACopy replaces it, and the after method stops whichever one this
     * field holds.
     */
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/holidays");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Serves a copy of the holiday replies instead, so that a case may change one. */
    private File serveACopy() throws Exception {
        // Copies the replies first, then stops the old server and assigns the new one, so the
        // after method shuts down the server this case actually used.
        File data = AppRunner.copyOfData("src/test/resources/backend/holidays");
        app.stop();
        app = new AppRunner(data.getPath());
        return data;
    }

    /** Logs in, opens the business unit from home, its holiday tab, and taps the first holiday. */
    private static Activity holidayOverview() throws Exception {
        return holidayOverview(0);
    }

    private static Activity holidayOverview(int row) throws Exception {
        // Logs in with the account the backend replies accept.
        Activity home = AppRunner.login("zhangwei", "123456");
        // qysx_btn on home opens the business unit screen; follow returns the activity that was
        // started.
        home.findViewById(R.id.qysx_btn).performClick();
        Activity bu = AppRunner.follow();
        assertTrue(bu instanceof BusinessUnitActivity);
        // The real-time tab it opens on has no reply here; its error stops every refresh of the screen, so let it come first.
        assertTrue(AppRunner.waitFor(() -> "服务器异常，请稍后重试".equals(AppRunner.lastToast()), 10000));
        bu.findViewById(R.id.home_holidays).performClick();
        ListView list = bu.findViewById(R.id.hoildays_listviews);
        // The list holds two holidays in this data. Row 0 is 中秋国庆 and row 1 is 端午, as the titles
        // checked later show.
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        // Clicks with a null view and uses the row as both position and id.
        list.performItemClick(null, row, row);
        Activity info = AppRunner.follow();
        assertTrue(info instanceof HoildaysInfoActivity);
        return info;
    }

    /** The first load fails: the tabs wait for data, and a pull that brings the reply shows the figures and the channel section. */
    @Test
    public void afterAFailedLoadTheTabsWaitAndAPullShowsTheHoliday() throws Exception {
        File data = serveACopy();
        // Renaming the BU reply aside makes the first load fail. The rename results are asserted,
        // because a failed rename would leave the reply in place and the load would not fail.
        File reply = new File(data, "api/festival/bu.json"), held = new File(data, "held.json");
        assertTrue(reply.renameTo(held));
        Activity info = holidayOverview();
        View channel = info.findViewById(R.id.channel_hoilday);
        // After the failed load, the channel section is hidden.
        assertTrue(AppRunner.waitFor(() -> channel.getVisibility() == View.GONE, 10000));
        // Clicks a tab while the reply is still missing; the reply is restored only afterwards.
        info.findViewById(R.id.hoildays_btn2).performClick();
        assertTrue(held.renameTo(reply));
        // The condition never holds, so the wait simply runs out its half second.
        AppRunner.waitFor(() -> false, 500); // the failed load's refresh header closes
        int[] at = new int[2];
        info.findViewById(R.id.hoildays_info_refreshLayout).getLocationInWindow(at);
        // Pulls down 400 pixels from a point 200 right of and 20 below the refresh layout's
        // top-left. With the layout at (0, 100), that is a drag from (200, 120) to (200, 520).
        TableWidgetsJobsTest.drag(info.getWindow().getDecorView(), at[0] + 200, at[1] + 20, at[0] + 200, at[1] + 420);
        // The restored reply's net sales show up only after the pull.
        assertTrue(AppRunner.waitFor(() -> "3,567.8万".equals(text(info, R.id.hoildays_xsje)), 10000));
        assertEquals(View.VISIBLE, channel.getVisibility());
    }

    @Test
    public void aHolidaysOverviewForOneBusinessUnit() throws Exception {
        Activity info = holidayOverview();
        assertTrue(AppRunner.waitFor(() -> "3,567.8万".equals(text(info, R.id.hoildays_xsje)), 10000));
        shot(info, "holiday_info");
        assertEquals("中秋国庆-整体", text(info, R.id.title_name_tv));
    }

    @Test
    public void theNationwideHolidayOverviewShowsProvincesWhoseRowsOpenNothing() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qgsx_btn).performClick();
        Activity all = AppRunner.follow();
        assertTrue(all instanceof BusinessAllActivity);
        // This screen also opens on a real-time tab without a reply, so its error toast is awaited
        // before the holiday tab is clicked.
        assertTrue(AppRunner.waitFor(() -> "服务器异常，请稍后重试".equals(AppRunner.lastToast()), 10000));
        all.findViewById(R.id.home_holidays).performClick();
        ListView list = all.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        list.performItemClick(null, 0, 0);
        HoildaysInfoActivity info = shows(AppRunner.follow(), HoildaysInfoActivity.class, "28,900.0万");
        // The nationwide screen starts the overview with the extra to set to 1.
        assertEquals(1, info.getIntent().getIntExtra("to", 0));
        shot(info, "holiday_info_nationwide");

        info.findViewById(R.id.hoildays_btn3).performClick();
        // On the nationwide overview, the third tab reads 省区.
        assertEquals("省区", text(info, R.id.hoildays_btn3));
        ListView provinces = shownTable(info.getWindow().getDecorView());
        // Builds the first data row, at index header count, straight from the adapter instead of
        // taking a laid-out child.
        View row = provinces.getAdapter().getView(provinces.getHeaderViewsCount(), null, provinces);
        assertEquals("华东区", ((TextView) row.findViewById(R.id.txt1)).getText().toString());
        // The province row hides its more button, and tapping its name starts no activity.
        assertEquals(View.GONE, row.findViewById(R.id.more_btn).getVisibility());
        row.findViewById(R.id.txt1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Waits until the screen shows the net sales of its reply. */
    private static <T extends Activity> T shows(Activity a, Class<T> cls, String netSales) throws Exception {
        // Checks the type before waiting, so a wrong screen fails at once rather than after the
        // timeout.
        assertTrue(cls.isInstance(a));
        assertTrue(AppRunner.waitFor(() -> netSales.equals(text(a, R.id.hoildays_xsje)), 10000));
        return cls.cast(a);
    }

    /** Saves the screen scrolled to its net sales figure (the reports open on their table headers). */
    private static void shot(Activity a, String name) throws Exception {
        View figure = a.findViewById(R.id.hoildays_xsje);
        // Asks the parents to scroll the figure into view; idling the main looper then runs the
        // queued scroll and layout before the screenshot.
        figure.requestRectangleOnScreen(new Rect(0, 0, figure.getWidth(), figure.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.screenshot(a, name);
    }

    /** The table list on show (the screens switch between several). */
    private static ListView shownTable(View v) {
        // Skips any subtree that is not VISIBLE, because the screens keep hidden tables. A list
        // counts only when it has more items than header views, meaning at least one data row. The
        // first match in depth-first order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof ListView && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > ((ListView) v).getHeaderViewsCount()) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = shownTable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the name cell of a row of the table on show, as the user does; returns the screen it opens. */
    private static Activity tapRow(Activity a, int position) throws Exception {
        ListView list = shownTable(a.getWindow().getDecorView());
        // Offsets the position by the header count; position 0 with one header builds adapter item
        // 1. It clicks the name cell of that adapter-built row view.
        list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list).findViewById(R.id.txt1).performClick();
        return AppRunner.follow();
    }

    @Test
    public void aHolidayByFormat() throws Exception {
        HoildaysFormatsActivity format = shows(tapRow(shows(holidayOverview(), HoildaysInfoActivity.class, "3,567.8万"), 0),
                HoildaysFormatsActivity.class, "2,100.0万");
        shot(format, "holiday_format");
        // Format row 0 carries bizType 01.
        assertEquals("01", format.getIntent().getStringExtra("bizType"));
    }

    private static HoildaysAreaActivity areaOfTheOverview() throws Exception {
        Activity info = shows(holidayOverview(), HoildaysInfoActivity.class, "3,567.8万");
        // The third tab shows the areas table.
        info.findViewById(R.id.hoildays_btn3).performClick();
        return shows(tapRow(info, 0), HoildaysAreaActivity.class, "1,800.0万");
    }

    @Test
    public void aHolidayByArea() throws Exception {
        HoildaysAreaActivity area = areaOfTheOverview();
        shot(area, "holiday_area");
        assertEquals("1401", area.getIntent().getStringExtra("areaCode"));
    }

    /** The area's label opens a picker of the overview's area rows; picking another reloads the screen for it. */
    @Test
    public void pickAnotherAreaFromTheLabel() throws Exception {
        HoildaysAreaActivity area = areaOfTheOverview();
        // The condition never holds, so this only runs out the half second.
        AppRunner.waitFor(() -> false, 500); // the first load's refresh header closes
        area.findViewById(R.id.area_avatar_btn).performClick();
        // The picker dialog's list holds the overview's area rows; item 1 is 华东区-苏南区.
        ListView rows = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_carids);
        rows.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("华东区-苏南区", text(area, R.id.area_avatar_btn));
        RecordedRequest sent;
        // Reads recorded requests until one has 1402 on a line of its own between CRLFs, as in a
        // multipart form value. A null ends the loop and fails the next check.
        do sent = app.backend.takeRequest(); while (sent != null && !sent.getBody().readUtf8().contains("\r\n1402\r\n"));
        assertTrue(sent != null && sent.getPath().equals("/api/festival/bu/area"));
        AppRunner.waitFor(() -> false, 500); // the reload's reply is shown
        shot(area, "holiday_area_picked");
    }

    private static HoildaysDeparmentActivity departmentOfTheOverview() throws Exception {
        Activity info = shows(holidayOverview(), HoildaysInfoActivity.class, "3,567.8万");
        // The second tab shows categories. Row 1 opens category 20.
        info.findViewById(R.id.hoildays_btn2).performClick();
        return shows(tapRow(info, 1), HoildaysDeparmentActivity.class, "1,200.0万");
    }

    @Test
    public void aHolidayByCategory() throws Exception {
        HoildaysDeparmentActivity department = departmentOfTheOverview();
        shot(department, "holiday_category");
        assertEquals("20", department.getIntent().getStringExtra("categoryCode"));
    }

    @Test
    public void aHolidayBySecondLevelCategory() throws Exception {
        HoildaysDeparmentActivity department = departmentOfTheOverview();
        // On the category screen, the second tab lists second-level categories, and row 0 is code
        // 10.
        department.findViewById(R.id.hoildays_btn2).performClick();
        HoildaysCategoryActivity category = shows(tapRow(department, 0), HoildaysCategoryActivity.class, "600.0万");
        shot(category, "holiday_category_lv2");
        assertEquals("10", category.getIntent().getStringExtra("categoryLv2Code"));
    }

    @Test
    public void aHolidayByStore() throws Exception {
        // Area row 1 opens store 140131 with net sales 120.5万.
        HoildaysShopActivity shop = shows(tapRow(areaOfTheOverview(), 1), HoildaysShopActivity.class, "120.5万");
        shot(shop, "holiday_store");
        assertEquals("140131", shop.getIntent().getStringExtra("shopCode"));
    }

    @Test
    public void aStoreWithoutSecondLevelCategoryTables() throws Exception {
        File shop = new File(serveACopy(), "api/festival/bu/area/shop.json");
        JSONObject reply = new JSONObject(new String(Files.readAllBytes(shop.toPath()), StandardCharsets.UTF_8));
        // Empties the store reply's second-level category table. The screen must still show its
        // net sales and receive its shop code.
        reply.getJSONObject("data").put("categoryLevel2Table", new JSONArray());
        Files.write(shop.toPath(), reply.toString().getBytes(StandardCharsets.UTF_8));
        HoildaysShopActivity store = shows(tapRow(areaOfTheOverview(), 1), HoildaysShopActivity.class, "120.5万");
        assertEquals("140131", store.getIntent().getStringExtra("shopCode"));
    }

    private static HoildaysChannelActivity channelsOfTheOverview() throws Exception {
        Activity info = shows(holidayOverview(), HoildaysInfoActivity.class, "3,567.8万");
        // The fourth tab button starts the channel screen, which shows the same total as the
        // overview.
        info.findViewById(R.id.hoildays_btn4).performClick();
        return shows(AppRunner.follow(), HoildaysChannelActivity.class, "3,567.8万");
    }

    @Test
    public void aHolidaysSalesChannels() throws Exception {
        HoildaysChannelActivity channels = channelsOfTheOverview();
        shot(channels, "holiday_channels");
        assertEquals("中秋国庆-销售渠道", text(channels, R.id.title_name_tv));
    }

    @Test
    public void aHolidaysSalesChannelsByFormatAreaAndStore() throws Exception {
        HoildaysChannelFormatActivity format = shows(tapRow(channelsOfTheOverview(), 0), HoildaysChannelFormatActivity.class, "2,100.0万");
        shot(format, "holiday_channel_format");

        HoildaysChannelActivity channels = channelsOfTheOverview();
        // channel_btn2 switches the channel screen to its areas table.
        channels.findViewById(R.id.channel_btn2).performClick();
        HoildaysChannelAreaActivity area = shows(tapRow(channels, 0), HoildaysChannelAreaActivity.class, "1,800.0万");
        shot(area, "holiday_channel_area");

        HoildaysChannelShopActivity shop = shows(tapRow(area, 0), HoildaysChannelShopActivity.class, "120.5万");
        shot(shop, "holiday_channel_store");
    }

    /** A format's channel reply without a report yet only says so, with no error after it. */
    @Test
    public void aHolidaysChannelsByFormatWithNoReportYet() throws Exception {
        File data = serveACopy();
        // Replaces the format channel reply with code 0, message NODATA and null data.
        Files.write(new File(data, "api/festival/salesChannel/bu/biztype.json").toPath(),
                "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}".getBytes(StandardCharsets.UTF_8));
        Activity format = tapRow(channelsOfTheOverview(), 0);
        assertTrue(format instanceof HoildaysChannelFormatActivity);
        // Passes the last toast as the failure message, so a different toast is shown if the wait
        // fails.
        assertTrue(AppRunner.lastToast(), AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        // Waits half a second more, then checks that no later toast has replaced the message.
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
    }

    /** The dragon-boat holiday's channel screens for a format, an area and a store name it in their title and label alike. */
    @Test
    public void theDragonBoatHolidaysChannelScreensNameIt() throws Exception {
        // Row 1 of the holiday list is 端午.
        Activity info = shows(holidayOverview(1), HoildaysInfoActivity.class, "3,567.8万");
        info.findViewById(R.id.hoildays_btn4).performClick();
        HoildaysChannelActivity channels = shows(AppRunner.follow(), HoildaysChannelActivity.class, "3,567.8万");
        HoildaysChannelFormatActivity format = shows(tapRow(channels, 0), HoildaysChannelFormatActivity.class, "2,100.0万");
        assertEquals("端午-销售渠道", text(format, R.id.title_name_tv));
        assertEquals("端午", text(format, R.id.hoildays_name));
        // Back on the channel screen object, which is still usable after following to the format
        // screen.
        channels.findViewById(R.id.channel_btn2).performClick();
        HoildaysChannelAreaActivity area = shows(tapRow(channels, 0), HoildaysChannelAreaActivity.class, "1,800.0万");
        assertEquals("端午-销售渠道", text(area, R.id.title_name_tv));
        assertEquals("端午", text(area, R.id.hoildays_name));
        HoildaysChannelShopActivity shop = shows(tapRow(area, 0), HoildaysChannelShopActivity.class, "120.5万");
        assertEquals("端午-销售渠道", text(shop, R.id.title_name_tv));
        assertEquals("端午", text(shop, R.id.hoildays_name));
    }
}
