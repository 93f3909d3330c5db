/*
 * Robolectric tests, run at a fixed 360×640dp screen, that cover store search from the title bar
 * and the business unit's sales-channel screens in real-time and daily form. Before each test the
 * search-channels replies are copied and served from the copy, so reply() can overwrite one answer
 * without touching the source data or other tests. Helpers sign in and reach the BU screen, the BU
 * channel screen, or its area channel screen, and each waits for a known figure so a test starts
 * on a screen that has loaded. Tests drill down through the channel tables with tapRow and check
 * figures, titles, intent extras, request bodies and how refused, empty or failed replies are
 * shown.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ListAdapter;

import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.BusinessCurrentChannelActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area.BusinessCurrentAreaChannelActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.formats.BusinessCurrentFormatChannelActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop.BusinessCurrentShopChannelActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.SearchActivity;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Store search from the title bar, and the BU's sales channels (BU, format, area, store). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchChannelsJobsTest {
    /**
     * The source replies; tests only read them through the per-test copy.
     */
    private static final Path DATA = Paths.get("src/test/resources/backend/search-channels");
    /**
     * The per-test copy that reply() and some tests edit.
     */
    private File data;
    private AppRunner app;

    /** Serves a copy of the replies, so that a test may change one. */
    @Before
    public void serve() throws Exception {
        // The copy is made before the runner starts, so the server serves the copy from the
        // beginning.
        data = AppRunner.copyOfData(DATA.toString());
        app = new AppRunner(data.getPath());
    }

    /**
     * Overwrites a reply file by its path under the copy; tests call it before the request it
     * should answer.
     */
    private void reply(String path, String json) throws Exception {
        Files.write(new File(data, path).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Logs in (the BU account of the data) and opens the business-unit screen from home. */
    private static Activity businessUnit() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        // The qysx_btn button on home must open BusinessUnitActivity, which the helper asserts
        // before returning it.
        home.findViewById(R.id.qysx_btn).performClick();
        Activity bu = AppRunner.follow();
        assertTrue(bu instanceof BusinessUnitActivity);
        return bu;
    }

    @Test
    public void searchAStoreFromTheTitleBarAndOpenIt() throws Exception {
        businessUnit().findViewById(R.id.title_search_layout).performClick();
        Activity search = AppRunner.follow();
        assertTrue(search instanceof SearchActivity);

        // An empty search field gives a prompt toast instead of a request.
        search.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入查询内容", AppRunner.lastToast());

        ((EditText) search.findViewById(R.id.search_edt)).setText("  金桥 ");
        // The query has spaces around it; the server's data must give three matches for it.
        search.findViewById(R.id.search_btn).performClick();
        ListView list = search.findViewById(R.id.search_shop_listview);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 10000));
        AppRunner.screenshot(search, "search");
        // The row's name shows the store name followed by its code in parentheses.
        assertEquals("上海浦东金桥店(140125)",
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.search_name)).getText().toString());

        // Tapping the third result by position (null view, id 2) toasts a data error and opens
        // nothing.
        list.performItemClick(null, 2, 2);
        assertEquals("当前门店数据异常", AppRunner.lastToast());
        list.performItemClick(null, 0, 0);
        Activity store = AppRunner.follow();
        assertTrue(store instanceof BusinessStoreActivity);
        // The opened store screen gets the store code and a search flag of 1 from its intent.
        Intent sent = store.getIntent();
        assertEquals("140125", sent.getStringExtra("shopCode"));
        assertEquals(1, sent.getIntExtra("search", 0));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheNoDataPanelAndARefusalShowsTheServersMessage() throws Exception {
        businessUnit().findViewById(R.id.title_search_layout).performClick();
        Activity search = AppRunner.follow();
        ((EditText) search.findViewById(R.id.search_edt)).setText("无此店");
        // A reply with code 0, the NODATA message and an empty list shows the no-data panel and
        // hides the result list.
        reply("api/getShopsInfo.json", "{\"code\":0,\"message\":\"NODATA\",\"data\":[]}");
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.search_shop_nodata).getVisibility());
        assertEquals(android.view.View.GONE, search.findViewById(R.id.search_shop_listview).getVisibility());

        // A reply with a non-zero code makes the screen toast the server's message.
        reply("api/getShopsInfo.json", "{\"code\":1005,\"message\":\"查询失败\",\"data\":[]}");
        search.findViewById(R.id.search_btn).performClick();
        assertTrue(AppRunner.waitFor(() -> "查询失败".equals(AppRunner.lastToast()), 10000));
    }

    @Test
    public void aRefusedChannelReplyHidesTheFiguresAndShowsTheServersMessage() throws Exception {
        // The real-time channel reply is refused before the screen is opened, so its first load
        // fails.
        reply("api/real-time/bu/channel.json", "{\"code\":1003,\"message\":\"服务异常\"}");
        businessUnit().findViewById(R.id.qd).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> "服务异常".equals(AppRunner.lastToast()), 10000));
        assertEquals(android.view.View.GONE, channel.findViewById(R.id.channel_content_all).getVisibility());
        // With the content hidden, the total is left empty.
        assertEquals("", text(channel, R.id.ljxs_number));
    }

    /** The BU channel screen as its real-time button (qd) opens it, once its reply is shown. */
    private static Activity buChannels() throws Exception {
        businessUnit().findViewById(R.id.qd).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(channel instanceof BusinessCurrentChannelActivity);
        // Returns only after the real-time total shows 1,234.5万.
        assertTrue(AppRunner.waitFor(() -> "1,234.5万".equals(text(channel, R.id.ljxs_number)), 10000));
        return channel;
    }

    /** Taps the name cell of a row of a channel table, as the user does. */
    private static void tapRow(Activity a, int listId, int position) {
        // The pull-to-refresh view wraps a ListView; the rows come from that inner list.
        ListView list = ((PullToRefreshListView) a.findViewById(listId)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // Adapter positions count the list's header views, so position is shifted past them; a
        // fresh row view is built and its txt1 name cell is clicked, not the list item.
        adapter.getView(position + list.getHeaderViewsCount(), null, list).findViewById(R.id.txt1).performClick();
    }

    @Test
    public void aBusinessUnitsChannelSplitRealTime() throws Exception {
        Activity channel = buChannels();
        AppRunner.screenshot(channel, "channel_realtime");
        assertEquals("实时-销售渠道-整体", text(channel, R.id.title_name_tv));
        assertEquals("85.3%", text(channel, R.id.channel_xsje_pb_num));
        assertEquals("52.1万", text(channel, R.id.crvAppPurchasing));
        // the format table's header labels its columns above the row's cells
        ListView rows = ((PullToRefreshListView) channel.findViewById(R.id.today_channel_listView)).getRefreshableView();
        // Each array receives an x and a y; only the x values are compared below.
        int[] caption = new int[2], figure = new int[2];
        channel.findViewById(R.id.xxkl_textView6).getLocationInWindow(caption);
        // Uses the last row currently laid out in the format table.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.txt6).getLocationInWindow(figure);
        assertEquals("线下客流", text(channel, R.id.xxkl_textView6));
        // The caption and the row's txt6 cell start at the same x, so the header lines up with its
        // column.
        assertEquals(caption[0], figure[0]);
    }

    @Test
    public void theDailyChannelSplitAsksForTheDayTheBuScreenShows() throws Exception {
        Activity bu = businessUnit();
        // home_today switches the BU screen to its day page, whose today_qd button opens the daily
        // channel split.
        bu.findViewById(R.id.home_today).performClick();
        bu.findViewById(R.id.today_qd).performClick();
        Activity channel = AppRunner.follow();
        String day = channel.getIntent().getStringExtra("date");
        // The daily screen still gets isCurrent "1" and a date extra from the BU screen.
        assertEquals("1", channel.getIntent().getStringExtra("isCurrent"));
        assertTrue(AppRunner.waitFor(() -> "210.4万".equals(text(channel, R.id.today_chanel_xsjr)), 10000));
        AppRunner.screenshot(channel, "channel_day");
        assertEquals("日报-销售渠道-整体", text(channel, R.id.title_name_tv));
        assertEquals("92.5%", text(channel, R.id.today_chanel_pb_num));
        // A figure the reply does not give is shown as "--".
        assertEquals("--", text(channel, R.id.today_chanel_pb21_num));

        // Skips recorded requests to other paths until the daily BU channel request comes.
        okhttp3.mockwebserver.RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().equals("/api/day/bu/channel"));
        String body = sent.getBody().readUtf8();
        // The form's dataDate must carry the same day that was passed in the intent.
        assertTrue(body.contains("name=\"dataDate\"") && body.contains(day));
    }

    @Test
    public void theChannelPieCountsEveryDigitOfAPlainDecimalShare() throws Exception {
        Activity channel = buChannels(); // trafficQtyPie: 线上 3.2 and 线下 18.6 of 21.8
        // trafficQtyPie 3.2 / 21.8 = 0.14679…, shown as 14.7%; 18.6 / 21.8 = 0.85321…, shown as
        // 85.3%.
        assertTrue(LegacyJobsTest.shows(channel, "线上 14.7%"));
        assertTrue(LegacyJobsTest.shows(channel, "线下 85.3%"));
    }

    @Test
    public void anEmptySameStoreGrowthStillShowsTheRestOfTheDailyChannelSplit() throws Exception {
        String day = new String(Files.readAllBytes(new File(data, "api/day/bu/channel.json").toPath()), StandardCharsets.UTF_8);
        // Asserting the exact text first makes sure the replace below really changes the reply.
        assertTrue(day.contains("\"o2oSaleValueSameStore\": {\"value\": \"12.5%\"}"));
        reply("api/day/bu/channel.json", day.replace("\"o2oSaleValueSameStore\": {\"value\": \"12.5%\"}", "\"o2oSaleValueSameStore\": {\"value\": \"\"}"));
        Activity bu = businessUnit();
        bu.findViewById(R.id.home_today).performClick();
        bu.findViewById(R.id.today_qd).performClick();
        Activity channel = AppRunner.follow();
        // The wait is on another figure, so the empty growth field is checked only after the rest
        // has been shown.
        assertTrue(AppRunner.waitFor(() -> "92.5%".equals(text(channel, R.id.today_chanel_pb_num)), 10000));
        assertEquals("", text(channel, R.id.today_chanel_tdzz));
    }

    @Test
    public void aBusinessUnitsChannelSplitWithNoReportYet() throws Exception {
        // A NODATA reply with null data, unlike the refused reply above.
        reply("api/real-time/bu/channel.json", "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}");
        businessUnit().findViewById(R.id.qd).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        // The false condition just lets half a second pass; the toast must still be the no-data
        // one, so no later message replaces it.
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        // Unlike a refused reply, no data leaves the content panel visible.
        assertEquals(android.view.View.VISIBLE, channel.findViewById(R.id.channel_content_all).getVisibility());
    }

    @Test
    public void aFormatsChannelSplitFromTheBuChannelTable() throws Exception {
        tapRow(buChannels(), R.id.today_channel_listView, 0);
        Activity format = AppRunner.follow();
        assertTrue(format instanceof BusinessCurrentFormatChannelActivity);
        // The first row of the format table opens the format screen with bizType "01".
        assertEquals("01", format.getIntent().getStringExtra("bizType"));
        assertTrue(AppRunner.waitFor(() -> "720.4万".equals(text(format, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(format, "channel_format");
        assertEquals("实时-销售渠道-业态", text(format, R.id.title_name_tv));
        assertEquals("华东区-大卖场", text(format, R.id.avatar_btn));
    }

    /** The area channel screen as a row of the BU channel's area table opens it. */
    private static Activity areaChannels() throws Exception {
        Activity channel = buChannels();
        // channel_button_two switches the BU channel screen to its area table, whose first row is
        // then tapped.
        channel.findViewById(R.id.channel_button_two).performClick();
        tapRow(channel, R.id.today_channel_listView2, 0);
        Activity area = AppRunner.follow();
        assertTrue(area instanceof BusinessCurrentAreaChannelActivity);
        // The first area row passes areaCode 1401, and the helper waits for that area's 510.2万
        // total.
        assertEquals("1401", area.getIntent().getStringExtra("areaCode"));
        assertTrue(AppRunner.waitFor(() -> "510.2万".equals(text(area, R.id.ljxs_number)), 10000));
        return area;
    }

    @Test
    public void anAreasChannelSplitFromTheBuChannelTable() throws Exception {
        Activity area = areaChannels();
        AppRunner.screenshot(area, "channel_area");
        assertEquals("实时-销售渠道-营运区", text(area, R.id.title_name_tv));
    }

    @Test
    public void aStoresChannelSplitFromTheAreaChannelTable() throws Exception {
        // The second row of the area table opens store 140131.
        tapRow(areaChannels(), R.id.today_channel_listView2, 1);
        Activity shop = AppRunner.follow();
        assertTrue(shop instanceof BusinessCurrentShopChannelActivity);
        assertEquals("140131", shop.getIntent().getStringExtra("shopCode"));
        assertTrue(AppRunner.waitFor(() -> "48.3万".equals(text(shop, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(shop, "channel_shop");
    }

    /** The BU channel screen as the BU day page's channel button (today_qd) opens it, once its reply is shown. */
    private static Activity buDayChannels() throws Exception {
        // Same path as in theDailyChannelSplitAsksForTheDayTheBuScreenShows, waiting for the
        // 210.4万 sales figure before returning.
        Activity bu = businessUnit();
        bu.findViewById(R.id.home_today).performClick();
        bu.findViewById(R.id.today_qd).performClick();
        Activity channel = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> "210.4万".equals(text(channel, R.id.today_chanel_xsjr)), 10000));
        return channel;
    }

    @Test
    public void anAreasDailyChannelSplitShowsAgainAfterADayIsPicked() throws Exception {
        Activity channel = buDayChannels();
        channel.findViewById(R.id.channel_button_two).performClick();
        tapRow(channel, R.id.today_channel_listView2, 0);
        Activity area = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> "90.0万".equals(text(area, R.id.today_chanel_xsjr)), 10000));
        AppRunner.waitFor(() -> false, 500); // the first load's refresh header closes

        // today_year opens the date picker, a DialogFragment tagged "day"; the 200ms wait lets it
        // show.
        area.findViewById(R.id.today_year).performClick();
        AppRunner.waitFor(() -> false, 200);
        android.app.Dialog picker = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) area).getSupportFragmentManager().findFragmentByTag("day")).getDialog();
        // Walks the picker's view tree breadth first and clicks any TextView reading 确定 to confirm
        // the day.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(picker.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        // After the day is picked, the area's content panel must show again.
        assertTrue(AppRunner.waitFor(() -> area.findViewById(R.id.channel_content_all).getVisibility() == android.view.View.VISIBLE, 10000));
    }

    @Test
    public void aFormatsDailyChannelSplitWithNoReportYet() throws Exception {
        // Only the format-level daily reply is made empty; the BU daily reply still loads first.
        reply("api/day/bu/channel/biztype.json", "{\"code\": 0, \"message\": \"NODATA\", \"data\": null}");
        tapRow(buDayChannels(), R.id.today_channel_listView, 0);
        Activity format = AppRunner.follow();
        assertTrue(format instanceof BusinessCurrentFormatChannelActivity);
        assertTrue(AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        AppRunner.waitFor(() -> false, 500);
        assertEquals("数据暂无生成，请稍后", AppRunner.lastToast());
        assertEquals(android.view.View.VISIBLE, format.findViewById(R.id.channel_content_all).getVisibility());
    }

    @Test
    public void aStoresChannelSplitShowsOnceARefreshAfterAFailureSucceeds() throws Exception {
        // Deleting the shop reply makes the store screen's first load fail; its bytes are kept so
        // they can be written back.
        File shopReply = new File(data, "api/real-time/bu/channel/area/shop.json");
        byte[] saved = Files.readAllBytes(shopReply.toPath());
        Files.delete(shopReply.toPath());
        tapRow(areaChannels(), R.id.today_channel_listView2, 1);
        Activity shop = AppRunner.follow();
        // A failed load hides the content panel.
        assertTrue(AppRunner.waitFor(() -> shop.findViewById(R.id.channel_content_all).getVisibility() == android.view.View.GONE, 10000));
        AppRunner.waitFor(() -> false, 500); // the failed load's refresh header closes

        // With the reply restored, a pull-to-refresh started from code must load the store's
        // figures and show the panel again.
        Files.write(shopReply.toPath(), saved);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) shop.findViewById(R.id.current_channel_refreshLayout)).autoRefresh();
        assertTrue(AppRunner.waitFor(() -> "48.3万".equals(text(shop, R.id.ljxs_number)), 10000));
        assertEquals(android.view.View.VISIBLE, shop.findViewById(R.id.channel_content_all).getVisibility());
    }
}
