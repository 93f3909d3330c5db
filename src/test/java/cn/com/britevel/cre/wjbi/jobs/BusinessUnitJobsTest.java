package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 19-26: the business-unit report, reached from Home 区域 with an AUTHLEVEL.CODE 1 account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessUnitJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/bu");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in with the CODE 1 account and taps 区域 on Home. */
    private Activity openUnit() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qysx_btn).performClick();
        Activity unit = AppRunner.follow();
        assertTrue(unit instanceof BusinessUnitActivity);
        return unit;
    }

    @Test
    public void job19_realTime() throws Exception {
        Activity unit = openUnit();
        assertTrue(AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(unit, "job19_bu_realtime");
        assertEquals("实时-整体", text(unit, R.id.title_name_tv));
        assertEquals("华东区", text(unit, R.id.avatar_btn));
        assertEquals("8,765", text(unit, R.id.kl));
        assertEquals(android.view.View.VISIBLE, unit.findViewById(R.id.current).getVisibility());
        android.widget.ListView formats = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) unit.findViewById(R.id.listView2)).getRefreshableView();
        assertEquals(2, formats.getAdapter().getCount());
    }

    /** The row views of the table list with this id, once it holds rows. */
    static android.widget.ListView rows(Activity a, int id) throws Exception {
        android.widget.ListView list = ((com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView) a.findViewById(id)).getRefreshableView();
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && list.getChildCount() > 0, 10000);
        return list;
    }

    @Test
    public void job26_drillFromAnAreaRowIntoTheAreaReport() throws Exception {
        Activity unit = openUnit();
        AppRunner.waitFor(() -> "1,234.5".equals(text(unit, R.id.ljxs_number)), 10000);
        unit.findViewById(R.id.qy).performClick();
        android.widget.ListView areas = rows(unit, R.id.listView4);
        assertEquals("上海区", ((TextView) areas.getChildAt(0).findViewById(R.id.txts1)).getText().toString());
        areas.getChildAt(0).findViewById(R.id.txts1).performClick();

        Activity area = AppRunner.follow();
        assertTrue(area instanceof BusinessAreaActivity);
        assertTrue(AppRunner.waitFor(() -> "700.0".equals(text(area, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(area, "job26_27_bu_row_to_area_realtime");
        assertEquals("华东区-上海区", text(area, R.id.avatar_btn));
        assertEquals(2, rows(area, R.id.listView2).getAdapter().getCount());
        okhttp3.mockwebserver.RecordedRequest sent;
        do {
            sent = app.backend.takeRequest();
        } while (!sent.getPath().equals("/api/real-time/bu/area"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("1401") && body.contains("zhangwei"));
    }
}
