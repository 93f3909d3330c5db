/*
 * Drives the member report from the home screen with Robolectric, against replies served from a
 * resource directory by an AppRunner that each case builds and stops. Each case logs in, opens the
 * member home screen through openMembers, and follows a button to the province or rate screen. It
 * then checks the multipart form the app sent and the figures drawn, and some cases save a
 * screenshot. Two cases rewrite replies in a served copy before the app starts, to cover
 * whole-number rates, a province with no owner rows, and NODATA replies.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.MemberReportHomeActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area.MemberReportAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.rate.MemberReportRateActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Member figures, nationwide, for a province company, and the 30-day activity rate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MembersJobsTest {
    /**
     * The running app and its backend; serve replaces it before every case and stop shuts it
     * after, so cases never share recorded requests.
     */
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/members");
    }

    @After
    public void stop() throws Exception {
        app.stop();
    }

    /** Serves a copy of the member replies instead, so that a case may change one. */
    private File serveACopy() throws Exception {
        File data = AppRunner.copyOfData("src/test/resources/backend/members");
        // The first runner is stopped before the second one starts, so only one backend serves the
        // case and the app talks to the one reading the edited files.
        app.stop();
        app = new AppRunner(data.getPath());
        return data;
    }

    private static JSONObject read(File data, String path) throws Exception {
        // Parses a reply file under the served directory as UTF-8 JSON, so a case can change one
        // field and write the whole reply back.
        return new JSONObject(new String(Files.readAllBytes(new File(data, path).toPath()), StandardCharsets.UTF_8));
    }

    private static void write(File data, String path, Object reply) throws Exception {
        // Whatever write is given is stored through toString, so a JSONObject or a raw JSON string
        // is saved byte for byte as UTF-8.
        Files.write(new File(data, path).toPath(), reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String text(View root, int part, int id) {
        // Searches inside the part first, because parts reuse ids: all_month_title appears in both
        // all_part5 and all_part6 and would otherwise resolve to the first one.
        return ((TextView) root.findViewById(part).findViewById(id)).getText().toString();
    }

    /** The body of the last request to path (multipart parts), after the app has made it. */
    private String sent(String path) throws Exception {
        RecordedRequest r;
        // Each call consumes recorded requests in arrival order and drops any whose path does not
        // start with path, so it returns the first remaining match and a later call cannot see
        // requests skipped here.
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
        // The screen counts as ready only once the nationwide total from the reply is drawn, so
        // every caller starts from a loaded screen.
        AppRunner.waitFor(() -> "1,254.3万".equals(((TextView) root.findViewById(R.id.all_hys)).getText().toString()), 10000);
        return members;
    }

    @Test
    public void nationalMemberFiguresForLastMonth() throws Exception {
        Activity members = openMembers();
        View root = members.getWindow().getDecorView();
        // With (?s) the dots also match line breaks, so the pattern needs a monthDate part whose
        // value is a line of exactly six digits between CRLFs, such as 202611.
        assertTrue(sent("/api/vip/country").matches("(?s).*name=\"monthDate\".*\\r\\n\\d{6}\\r\\n.*"));
        assertEquals("862", text(root, R.id.all_part4, R.id.all_mds));
        // The same title id holds the month caption in all_part5 and the year-to-date caption in
        // all_part6.
        assertEquals("当月(2026-11)", text(root, R.id.all_part5, R.id.all_month_title));
        assertEquals("年累计(2026-01至2026-11)", text(root, R.id.all_part6, R.id.all_month_title));
        assertEquals("196.2亿", text(root, R.id.all_part6, R.id.all_month_hysx));
        AppRunner.screenshot(members, "members_nation");
    }

    @Test
    public void aProvinceCompanysMemberFigures() throws Exception {
        Activity members = openMembers();
        members.findViewById(R.id.hn).performClick();
        Activity area = AppRunner.follow();
        assertTrue(area instanceof MemberReportAreaActivity);
        View root = area.getWindow().getDecorView();
        // The title changing is the sign that the province reply arrived, so the request is looked
        // up and the figures read only after it.
        AppRunner.waitFor(() -> "华东公司".equals(((TextView) area.findViewById(R.id.title)).getText().toString()), 10000);
        // The province request has to name buCode with a value line of exactly 14 between CRLFs.
        assertTrue(sent("/api/vip/bu").matches("(?s).*name=\"buCode\".*\\r\\n14\\r\\n.*"));
        assertEquals("96.8万", text(root, R.id.area_part4, R.id.all_hys));
        assertEquals("江苏", ((TextView) area.findViewById(R.id.area_btn6)).getText().toString());
        assertEquals("安徽", ((TextView) area.findViewById(R.id.area_btn7)).getText().toString());
        AppRunner.screenshot(area, "members_area");
    }

    @Test
    public void theThirtyDayActivityRateOfTheNation() throws Exception {
        Activity members = openMembers();
        // The rate screen opens from the more button inside all_part2, the activity-rate block of
        // the home screen.
        members.findViewById(R.id.all_part2).findViewById(R.id.all_hyl_title_more).performClick();
        Activity rate = AppRunner.follow();
        assertTrue(rate instanceof MemberReportRateActivity);
        View root = rate.getWindow().getDecorView();
        AppRunner.waitFor(() -> "2026-11".equals(text(root, R.id.all_part8, R.id.all_hyl_time)), 10000);
        // The pattern needs a buCode part followed somewhere by an empty CRLF line.
        assertTrue(sent("/api/vip/activeRate").matches("(?s).*name=\"buCode\".*\\r\\n\\r\\n.*"));
        assertEquals("全国", text(root, R.id.all_part8, R.id.all_hyl_place));
        assertEquals("+4.3%", text(root, R.id.all_part9, R.id.cy2));
        AppRunner.screenshot(rate, "members_rate");
    }

    /** Whole-number activity rates, and a province reply without owner rows, still show their figures. */
    @Test
    public void wholeActivityRatesAndAProvinceWithoutOwners() throws Exception {
        File data = serveACopy();
        JSONObject nation = read(data, "api/vip/country.json");
        // The rate values become whole percentages with no decimals, for example 37% in place of a
        // decimal value, and the province's cityOwner becomes an empty array.
        nation.getJSONObject("data").getJSONObject("membershipActivityRate").put("value", "37%");
        write(data, "api/vip/country.json", nation);
        JSONObject province = read(data, "api/vip/bu.json");
        province.getJSONObject("data").getJSONObject("membershipActivityRate").put("value", "33%");
        province.getJSONObject("data").put("cityOwner", new JSONArray());
        write(data, "api/vip/bu.json", province);
        Activity members = openMembers();
        members.findViewById(R.id.hn).performClick();
        Activity area = AppRunner.follow();
        View root = area.getWindow().getDecorView();
        // The province figure still being drawn after these edits is the whole check; nothing else
        // on the screen is asserted.
        assertTrue(AppRunner.waitFor(() -> "96.8万".equals(text(root, R.id.area_part4, R.id.all_hys)), 10000));
    }

    /** For a month not generated yet, the province and the rate screens only say so. */
    @Test
    public void aMonthWithoutDataOnlyTellsSo() throws Exception {
        File data = serveACopy();
        // Both replies carry code 0 and message NODATA, which should lead the screens to show only
        // the notice toast.
        write(data, "api/vip/bu.json", "{\"code\": 0, \"message\": \"NODATA\"}");
        write(data, "api/vip/activeRate.json", "{\"code\": 0, \"message\": \"NODATA\"}");
        Activity members = openMembers();
        members.findViewById(R.id.hn).performClick();
        Activity area = AppRunner.follow();
        assertTrue(AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
        // Clears the recorded toasts, so the next wait can pass only on a toast shown by the rate
        // screen and not on the one the province screen already showed.
        ShadowToast.reset();
        // The rate screen is reached from the province screen's own area_part2 more button, not
        // from the member home screen.
        area.findViewById(R.id.area_part2).findViewById(R.id.all_hyl_title_more).performClick();
        assertTrue(AppRunner.follow() instanceof MemberReportRateActivity);
        assertTrue(AppRunner.waitFor(() -> "数据暂无生成，请稍后".equals(AppRunner.lastToast()), 10000));
    }
}
