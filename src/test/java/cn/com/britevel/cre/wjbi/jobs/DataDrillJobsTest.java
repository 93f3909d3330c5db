/*
 * Drives the real-time comparison drill-down under Robolectric against a backend that AppRunner
 * serves from a resource directory. Each chain launches the root screen, taps a button or a bar,
 * and uses next to follow the activity that starts, check its class and wait until its range label
 * and bar chart are filled. The unit chain and the department chain share the root and the unit
 * slice screen, and split at that screen's two buttons. Other tests start one screen directly with
 * codes in its Intent, to check the screening picker, a failed request and a tap that must start
 * nothing.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.data.DataBuInfoActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataBuInfoFourActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataBuInfoSecondActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataBuInfoThreeActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataDepartmentInfoActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataDepartmentInfoFiveActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataDepartmentInfoSecondActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataDepartmentInfoThreeActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataDepatrmentInfoFourActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataInfoActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataInfoFiveActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataInfoFourActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataInfoSecondActivity;
import cn.com.britevel.cre.wjbi.activity.data.DataInfoThreeActivity;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import static cn.com.britevel.cre.wjbi.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The real-time comparison drill-down, from its root (an orphan, started by its host) down both chains,
 * tapping what the user taps on each screen. Replies are kept per code, so a screen only fills when the code it
 * was handed reached its request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1300dp")
public class DataDrillJobsTest {
    /**
     * Created before each test and stopped after it, so every test talks to its own backend
     * instance.
     */
    private AppRunner app;

    @Before
    public void serve() throws Exception {
        app = new AppRunner("src/test/resources/backend/datadrill");
    }

    @After
    public void stop() throws Exception {
        // JUnit runs this @After method even when the test body throws, so a failed test still
        // stops its backend.
        app.stop();
    }

    /** Follows to the screen the app started, checks its class and waits until it shows its reply's range. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> cls, String range) throws Exception {
        // follow returns the activity the last tap started. The class is checked first, so a wrong
        // screen fails with its own name rather than as a ten-second timeout.
        Activity a = AppRunner.follow();
        assertTrue(String.valueOf(a), cls.isInstance(a));
        // The wait also requires chart data, because bars and tapBar read getData() without a null
        // check.
        AppRunner.waitFor(() -> ("数据范围:" + range).equals(text(a, R.id.part))
                && ((BarChart) a.findViewById(R.id.bar_chart)).getData() != null, 10000);
        // The result of waitFor is not checked, so this assertion is what fails the test when the
        // range never appears in time.
        assertEquals("数据范围:" + range, text(a, R.id.part));
        // The unchecked cast cannot fail once isInstance has passed above.
        return (T) a;
    }

    private static BarChart chart(Activity a) {
        return a.findViewById(R.id.bar_chart);
    }

    /** The bar labels of the screen's first chart. */
    private static java.util.List<String> bars(Activity a) {
        // Only call this after next or a wait has seen getData() return non-null.
        return chart(a).getData().getXVals();
    }

    /** Taps the first or second of two bar groups, as a finger on the screen would (once the chart is drawn). */
    private static void tapBar(Activity a, int index) {
        BarChart chart = chart(a);
        // Drawing once into an off-screen bitmap makes the chart lay itself out, so a touch can be
        // mapped onto a bar.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // With two groups side by side, 30% of the width falls in the first and 80% in the second.
        // For example, on a 1000 px wide chart the tap lands at x = 300 or x = 800, at half the
        // height.
        float x = chart.getWidth() * (index == 0 ? 0.3f : 0.8f), y = chart.getHeight() * 0.5f;
        // A down and an up at the same point 50 ms apart form a single tap, not a drag or a long
        // press.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static DataInfoActivity overview() throws Exception {
        // No extras are passed, and with none the root shows the national range, which the wait
        // below checks.
        DataInfoActivity overview = AppRunner.launch(DataInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataInfoActivity.class));
        // Only the label is awaited, because callers go on to tap a button, which does not need
        // chart data.
        AppRunner.waitFor(() -> "数据范围:全国".equals(text(overview, R.id.part)), 10000);
        return overview;
    }

    @Test
    public void byBusinessUnitBigAreaAreaDownToAStore() throws Exception {
        DataInfoActivity overview = overview();
        AppRunner.screenshot(overview, "data_info_full");
        overview.findViewById(R.id.bu).performClick();

        DataBuInfoActivity bu = next(DataBuInfoActivity.class, "全国");
        assertEquals(Arrays.asList("华东区", "华南区"), bars(bu));
        // Index 1 is the second unit's bar in the first data set. The 0.5 tolerance absorbs float
        // rounding of the stored value.
        assertEquals(8500f, chart(bu).getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.5f);
        AppRunner.screenshot(bu, "data_bu_info");
        bu.findViewById(R.id.action_about1).performClick(); // the chart's table instead of its bars
        assertTrue(LegacyJobsTest.shows(bu, "8500"));
        AppRunner.screenshot(bu, "data_bu_info_table");
        // A second click on the same button switches back to the bars, which tapBar needs.
        bu.findViewById(R.id.action_about1).performClick();
        // Tapping the second bar hands that unit on, so next expects the unit's name as the new
        // range.
        tapBar(bu, 1);

        DataInfoSecondActivity buSlices = next(DataInfoSecondActivity.class, "华南区");
        assertEquals(Arrays.asList("09", "10"), bars(buSlices));
        assertEquals("分大区", text(buSlices, R.id.bu));
        AppRunner.screenshot(buSlices, "data_info_second");
        // On the slice screen the bu button drills into the parts of the unit tapped above.
        buSlices.findViewById(R.id.bu).performClick();

        DataBuInfoSecondActivity bigAreas = next(DataBuInfoSecondActivity.class, "华南区");
        assertEquals(Arrays.asList("广东大区", "广西大区"), bars(bigAreas));
        tapBar(bigAreas, 0);

        DataInfoThreeActivity bigArea = next(DataInfoThreeActivity.class, "广东大区");
        assertEquals("分区域", text(bigArea, R.id.bu));
        bigArea.findViewById(R.id.bu).performClick();

        DataBuInfoThreeActivity areas = next(DataBuInfoThreeActivity.class, "广东大区");
        assertEquals(Arrays.asList("广州区", "深圳区"), bars(areas));
        // The second area's bar leads to that area's own slice screen, which next checks by its
        // range.
        tapBar(areas, 1);

        DataInfoFourActivity area = next(DataInfoFourActivity.class, "深圳区");
        area.findViewById(R.id.bu).performClick();

        DataBuInfoFourActivity shops = next(DataBuInfoFourActivity.class, "深圳区");
        assertEquals(Arrays.asList("深南店", "福田店"), bars(shops));
        assertEquals("收银金额（元）", text(shops, R.id.bar_chart_unit_txt));
        tapBar(shops, 0);

        DataInfoFiveActivity shop = next(DataInfoFiveActivity.class, "深南店");
        // The refresh time is text from this screen's own reply, so matching it shows that the
        // reply for the store reached the last level.
        assertEquals("数据刷新时间：2026-12-15 14:30", text(shop, R.id.time));
        assertEquals(700f, chart(shop).getData().getDataSets().get(0).getEntryForXIndex(1).getVal(), 0.5f);
        AppRunner.screenshot(shop, "data_info_five");
    }

    @Test
    public void byDepartmentDownToACategory() throws Exception {
        // The department button of the same root starts the department chain, which passes through
        // the same unit slice screen.
        overview().findViewById(R.id.deparment).performClick();

        DataDepartmentInfoActivity bu = next(DataDepartmentInfoActivity.class, "全国");
        tapBar(bu, 1);

        DataInfoSecondActivity buSlices = next(DataInfoSecondActivity.class, "华南区");
        // The deparment button on the slice screen leads to departments instead of big areas.
        buSlices.findViewById(R.id.deparment).performClick();

        DataDepartmentInfoSecondActivity depts = next(DataDepartmentInfoSecondActivity.class, "华南区");
        assertEquals(Arrays.asList("生鲜", "食品"), bars(depts));
        tapBar(depts, 1);

        // On department screens the range joins the unit name and the department name with a
        // space.
        DataDepartmentInfoThreeActivity dept = next(DataDepartmentInfoThreeActivity.class, "华南区 食品");
        assertEquals("收银：1234千元", text(dept, R.id.sy));
        assertEquals("截至14点", text(dept, R.id.times));
        assertEquals("分品类", text(dept, R.id.bu));
        AppRunner.screenshot(dept, "data_department_three");
        dept.findViewById(R.id.bu).performClick();

        DataDepatrmentInfoFourActivity cats = next(DataDepatrmentInfoFourActivity.class, "华南区 食品");
        assertEquals(Arrays.asList("休闲食品", "粮油"), bars(cats));
        tapBar(cats, 0);

        // The category tapped replaces the department in the range, while the unit part stays.
        DataDepartmentInfoFiveActivity cat = next(DataDepartmentInfoFiveActivity.class, "华南区 休闲食品");
        assertEquals("渗透率：3.2%", text(cat, R.id.stl));
        assertEquals(Arrays.asList("09", "10"), bars(cat));
        AppRunner.screenshot(cat, "data_department_five");
    }

    @Test
    public void theScreeningPickerReloadsTheScreenForThePickedUnit() throws Exception {
        // Started directly, with the unit code in its buCode extra instead of arriving through a
        // tap.
        DataInfoSecondActivity screen = AppRunner.launch(DataInfoSecondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataInfoSecondActivity.class).putExtra("buCode", "17"));
        AppRunner.waitFor(() -> "数据范围:华南区".equals(text(screen, R.id.part)), 10000);
        screen.findViewById(R.id.title_screening_layout).performClick();
        // The dialog and then its rows are awaited in turn, since either can appear after the
        // click has returned.
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppRunner.waitFor(() -> LegacyJobsTest.shows(picker.getWindow().getDecorView(), "华东区"), 10000));
        ListView units = picker.findViewById(R.id.mylistview);
        // A click at position 0 picks the first unit row, the one the wait above found.
        units.performItemClick(units.getChildAt(0), 0, 0);
        // The same activity reloads in place with the picked unit, and no new screen starts.
        assertTrue(AppRunner.waitFor(() -> "数据范围:华东区".equals(text(screen, R.id.part)), 10000));
        assertEquals(Arrays.asList("08", "09"), bars(screen));
        // 现金 and 银行卡, once each
        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.pie_chart_name_item_layout)).getChildCount());
        screen.findViewById(R.id.bu).performClick();

        // After a pick, the bu button drills into the picked unit rather than the one in the
        // launch Intent.
        DataBuInfoSecondActivity bigAreas = next(DataBuInfoSecondActivity.class, "华东区");
        assertEquals(Arrays.asList("江苏大区"), bars(bigAreas));
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialogWithAMessage() throws Exception {
        // no department summary is stored for 华东区 (14): its request fails
        AppRunner.launch(DataDepartmentInfoSecondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataDepartmentInfoSecondActivity.class).putExtra("buCode", "14"));
        // Read right after launch, while the request is still pending, so the latest dialog is the
        // loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The dialog must stop showing on failure rather than stay up over the screen.
        assertTrue(AppRunner.waitFor(() -> !loading.isShowing(), 10000));
        assertEquals("数据加载失败，请稍后重试。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryWithNoSalesYetTodayLeavesItsLastWeekBarInert() throws Exception {
        // 面包 sold last week and a year ago, not yet today
        DataDepatrmentInfoFourActivity cats = AppRunner.launch(DataDepatrmentInfoFourActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataDepatrmentInfoFourActivity.class)
                        .putExtra("deptCode", "D03").putExtra("buCode", "17"));
        // Both extras feed the range label: the unit's name, then the department's.
        AppRunner.waitFor(() -> "数据范围:华南区 日配".equals(text(cats, R.id.part)) && chart(cats).getData() != null, 10000);
        assertEquals(Arrays.asList("乳品"), bars(cats));
        // Taps the right-hand group position. The test expects nothing to start from there.
        tapBar(cats, 1);
        // A condition that is never true turns waitFor into a plain 300 ms pause, which gives any
        // tap handler time to start an activity.
        AppRunner.waitFor(() -> false, 300);
        // A null next Intent means the tap started no activity, and the screen is not finishing
        // either.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(cats.isFinishing());
    }
}
