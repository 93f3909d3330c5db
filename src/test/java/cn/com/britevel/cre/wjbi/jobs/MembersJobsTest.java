package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.MemberReportHomeActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area.MemberReportAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.rate.MemberReportRateActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 49-51: member figures, nationwide, for a province company, and the 30-day activity rate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembersJobsTest {
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/members");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    private static String text(View root, int part, int id) {
        return ((TextView) root.findViewById(part).findViewById(id)).getText().toString();
    }

    /** The body of the last request to path (multipart parts), after the app has made it. */
    private String sent(String path) throws Exception {
        RecordedRequest r;
        do {
            r = app.backend.takeRequest();
        } while (!r.getPath().startsWith(path));
        return r.getBody().readUtf8();
    }

    private Activity openMembers() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.hy_btn).performClick();
        Activity members = AppRunner.follow();
        assertTrue(members instanceof MemberReportHomeActivity);
        View root = members.findViewById(R.id.all_part4);
        AppRunner.waitFor(() -> "1,254.3万".equals(((TextView) root.findViewById(R.id.all_hys)).getText().toString()), 10000);
        return members;
    }

    @Test
    public void job49_nationalMemberFiguresForLastMonth() throws Exception {
        Activity members = openMembers();
        View root = members.getWindow().getDecorView();
        assertTrue(sent("/api/vip/country").matches("(?s).*name=\"monthDate\".*\\r\\n\\d{6}\\r\\n.*"));
        assertEquals("862", text(root, R.id.all_part4, R.id.all_mds));
        assertEquals("当月(2026-11)", text(root, R.id.all_part5, R.id.all_month_title));
        assertEquals("年累计(2026-01至2026-11)", text(root, R.id.all_part6, R.id.all_month_title));
        assertEquals("196.2亿", text(root, R.id.all_part6, R.id.all_month_hysx));
        AppRunner.screenshot(members, "job49_members_nation");
    }

    @Test
    public void job50_aProvinceCompanysMemberFigures() throws Exception {
        Activity members = openMembers();
        members.findViewById(R.id.hn).performClick();
        Activity area = AppRunner.follow();
        assertTrue(area instanceof MemberReportAreaActivity);
        View root = area.getWindow().getDecorView();
        AppRunner.waitFor(() -> "华东公司".equals(((TextView) area.findViewById(R.id.title)).getText().toString()), 10000);
        assertTrue(sent("/api/vip/bu").matches("(?s).*name=\"buCode\".*\\r\\n14\\r\\n.*"));
        assertEquals("96.8万", text(root, R.id.area_part4, R.id.all_hys));
        assertEquals("江苏", ((TextView) area.findViewById(R.id.area_btn6)).getText().toString());
        assertEquals("安徽", ((TextView) area.findViewById(R.id.area_btn7)).getText().toString());
        AppRunner.screenshot(area, "job50_members_area");
    }

    @Test
    public void job51_theThirtyDayActivityRateOfTheNation() throws Exception {
        Activity members = openMembers();
        members.findViewById(R.id.all_part2).findViewById(R.id.all_hyl_title_more).performClick();
        Activity rate = AppRunner.follow();
        assertTrue(rate instanceof MemberReportRateActivity);
        View root = rate.getWindow().getDecorView();
        AppRunner.waitFor(() -> "2026-11".equals(text(root, R.id.all_part8, R.id.all_hyl_time)), 10000);
        assertTrue(sent("/api/vip/activeRate").matches("(?s).*name=\"buCode\".*\\r\\n\\r\\n.*"));
        assertEquals("全国", text(root, R.id.all_part8, R.id.all_hyl_place));
        assertEquals("+4.3%", text(root, R.id.all_part9, R.id.cy2));
        AppRunner.screenshot(rate, "job51_members_rate");
    }
}
