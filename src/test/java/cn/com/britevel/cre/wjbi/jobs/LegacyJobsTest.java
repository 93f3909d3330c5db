package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Intent;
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
import cn.com.britevel.cre.wjbi.activity.ZCXLChartActivity;
import cn.com.britevel.cre.wjbi.fragment.KCZZFragment;
import android.support.v4.app.Fragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import java.util.Arrays;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 67-81: the older screens on the Volley data service, each started by its host with an explicit Intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/legacy");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether the screen shows a text view with exactly this text. */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static boolean shows(Activity a, String text) throws Exception {
        return AppRunner.waitFor(() -> shows(a.getWindow().getDecorView(), text), 10000);
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return AppRunner.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void job67_theKpiOverviewForADay() throws Exception {
        KeyIndexActivity key = start(KeyIndexActivity.class);
        AppRunner.waitFor(() -> !text(key, R.id.key_index_day_xsje_tv).isEmpty()
                && !text(key, R.id.key_index_day_xsje_tv).equals("0"), 10000);
        RecordedRequest sent = app.backend.takeRequest();
        assertEquals("/pagedata", sent.getRequestUrl().encodedPath());
        assertEquals("key", sent.getRequestUrl().queryParameter("pageCode"));
        assertEquals("98,765", text(key, R.id.key_index_day_xsje_tv));
        assertEquals("346", text(key, R.id.key_index_day_kll_tv));
        assertEquals("-56.7", text(key, R.id.key_index_day_kdj_tv));
        assertEquals("2026/12/15", text(key, R.id.key_index_date_tv));
        AppRunner.screenshot(key, "job67_key_index");
    }

    @Test
    public void job72_theDataBulletinByBusinessUnitThenByFormat() throws Exception {
        DateUtil.serverDate = "20261215"; // the data date, as the KPI overview's reply sets it
        StatementActivity bulletin = start(StatementActivity.class);
        assertTrue(shows(bulletin, "华东区"));
        assertTrue(shows(bulletin, "-123,456"));
        AppRunner.screenshot(bulletin, "job72_statement");

        ListView rows = ((PullToRefreshListView) bulletin.findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        Activity formats = AppRunner.follow();
        assertTrue(formats instanceof FormatStatementActivity);
        assertTrue(shows(formats, "标准超市"));
        assertTrue(shows(formats, "3,456,789"));
        assertEquals("华东区", text(formats, R.id.title_name_tv));
        RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!"true".equals(sent.getRequestUrl().queryParameter("format")));
        assertEquals("14", sent.getRequestUrl().queryParameter("buCode"));
        AppRunner.screenshot(formats, "job72_format_statement");
    }

    @Test
    public void job71_profitImprovementByBusinessUnit() throws Exception {
        DateUtil.serverDate = "20261215";
        YLTSChartActivity profit = start(YLTSChartActivity.class);
        BarChart chart = profit.findViewById(R.id.bar_chart);
        AppRunner.waitFor(() -> chart.getData() != null, 10000);
        BarData bars = chart.getData();
        assertEquals(Arrays.asList("华东区", "华南区"), bars.getXVals());
        assertEquals(18.4f, bars.getDataSets().get(0).getEntryForXIndex(0).getVal(), 0.001f);
        assertEquals(17.5f, bars.getDataSets().get(1).getEntryForXIndex(1).getVal(), 0.001f);
        RecordedRequest sent = app.backend.takeRequest();
        assertEquals("M15027|M19015", sent.getRequestUrl().queryParameter("measureCode"));
        AppRunner.screenshot(profit, "job71_ylts");
    }

    @Test
    public void job69_assetEfficiencyInventoryTurnoverByBusinessUnit() throws Exception {
        DateUtil.serverDate = "20261215";
        ZCXLChartActivity assets = start(ZCXLChartActivity.class);
        BarChart[] chart = new BarChart[1];
        AppRunner.waitFor(() -> {
            for (Fragment f : assets.getSupportFragmentManager().getFragments()) {
                if (f instanceof KCZZFragment && f.getView() != null) chart[0] = f.getView().findViewById(R.id.bar_chart);
            }
            return chart[0] != null && chart[0].getData() != null;
        }, 10000);
        assertEquals(Arrays.asList("华东区", "华南区"), chart[0].getData().getXVals());
        assertEquals(35.6f, chart[0].getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.001f);
        AppRunner.screenshot(assets, "job69_zcxl");
    }
}
