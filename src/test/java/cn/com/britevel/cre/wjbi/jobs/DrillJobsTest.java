package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity;
import cn.com.britevel.cre.wjbi.utils.Constant;

import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.rows;
import static cn.com.britevel.cre.wjbi.jobs.BusinessUnitJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 27-35: the area, format, category and store reports, opened from Home by the account's AUTHLEVEL.CODE. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrillJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/drill");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Logs in as user and taps 区域 on Home; returns the report the app opens. */
    private Activity openFromHome(String user, int code) throws Exception {
        Activity home = AppRunner.login(user, "123456");
        assertEquals(code, Constant.AUTHLEVEL.CODE);
        home.findViewById(R.id.qysx_btn).performClick();
        return AppRunner.follow();
    }

    @Test
    public void job27_areaReportOfAnAreaAccount() throws Exception {
        Activity area = openFromHome("liqiang", 2);
        assertTrue(area instanceof BusinessAreaActivity);
        assertTrue(AppRunner.waitFor(() -> "700.0".equals(text(area, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(area, "job27_area_from_home");
        assertEquals("华东区-上海区", text(area, R.id.avatar_btn));
        assertEquals(2, rows(area, R.id.listView2).getAdapter().getCount() - 1); // under the pull header
    }

    @Test
    public void job29_categoryReportOfACategoryAccount() throws Exception {
        Activity dept = openFromHome("wangfang", 6);
        assertTrue(dept instanceof BusinessDeparmentActivity);
        assertTrue(AppRunner.waitFor(() -> "500.0".equals(text(dept, R.id.ljxs_number)), 10000));
        AppRunner.screenshot(dept, "job29_category_from_home");
        assertEquals("华东区-生鲜", text(dept, R.id.avatar_btn));
        assertEquals(2, rows(dept, R.id.listView2).getAdapter().getCount() - 1);
    }

    @Test
    public void job31_storeRealTimeOfAStoreAccount() throws Exception {
        Activity store = openFromHome("zhaomin", 4);
        assertTrue(store instanceof cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity);
        assertTrue(AppRunner.waitFor(() -> "420.0".equals(text(store, R.id.ljxs_number)), 10000));
        android.widget.ListView categories = rows(store, R.id.listView2);
        AppRunner.screenshot(store, "job31_store_realtime");
        assertEquals(2, categories.getAdapter().getCount() - 1);
        String body = BusinessUnitJobsTest.sent(app, "/api/real-time/bu/area/shop").getBody().readUtf8();
        assertTrue(body, body.contains("140125"));
    }
}
