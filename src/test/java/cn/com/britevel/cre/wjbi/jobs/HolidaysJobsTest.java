package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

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
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 41-48: a holiday's reports, opened from the business unit's holiday list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HolidaysJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/holidays");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the business unit from home, its holiday tab, and taps the first holiday. */
    private static Activity holidayOverview() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qysx_btn).performClick();
        Activity bu = AppRunner.follow();
        assertTrue(bu instanceof BusinessUnitActivity);
        bu.findViewById(R.id.home_holidays).performClick();
        ListView list = bu.findViewById(R.id.hoildays_listviews);
        assertTrue(AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
        list.performItemClick(null, 0, 0);
        Activity info = AppRunner.follow();
        assertTrue(info instanceof HoildaysInfoActivity);
        return info;
    }

    @Test
    public void job41_aHolidaysOverviewForOneBusinessUnit() throws Exception {
        Activity info = holidayOverview();
        assertTrue(AppRunner.waitFor(() -> "3,567.8万".equals(text(info, R.id.hoildays_xsje)), 10000));
        AppRunner.screenshot(info, "job41_holiday_info");
        assertEquals("中秋国庆-整体", text(info, R.id.title_name_tv));
    }
}
