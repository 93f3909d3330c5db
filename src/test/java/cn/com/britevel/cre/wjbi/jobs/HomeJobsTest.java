/*
 * Robolectric tests that drive the app's login, home, settings, report title-bar and push screens
 * against a local backend, checking the toasts, dialogs, started Intents and recorded HTTP
 * requests that follow. Before each test, the home data folder is handed to a new AppRunner, and
 * the static session fields in Constant are reset, because they outlive a single test in the same
 * JVM. A test usually logs in through AppRunner, clicks a view, then reads the next started Intent
 * through started(), the last toast through AppRunner.lastToast, or a sent request through
 * request(path). Some tests write reply files into the data folder first, so the backend answers
 * differently for that test only.
 */
package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.com.britevel.cre.wjbi.AppRunner;
import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.AboutMeActivity;
import cn.com.britevel.cre.wjbi.activity.HelpActivity;
import cn.com.britevel.cre.wjbi.activity.HomeNewActivity;
import cn.com.britevel.cre.wjbi.activity.LoginActivity;
import cn.com.britevel.cre.wjbi.activity.NotificationActivity;
import cn.com.britevel.cre.wjbi.activity.OnlineReportActivity;
import cn.com.britevel.cre.wjbi.activity.PostilActivity;
import cn.com.britevel.cre.wjbi.activity.PostilShareActivity;
import cn.com.britevel.cre.wjbi.activity.SettingActivity;
import cn.com.britevel.cre.wjbi.activity.SplashActivity;
import cn.com.britevel.cre.wjbi.application.PushDemoReceiver;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting.ClipImageActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting.NotaficationInfoActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting.NotaficationListActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.MemberReportHomeActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area.MemberReportAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.SearchActivity;
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session, home, settings and title-bar jobs, each from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {
    /**
     * Folder from AppRunner.copyOfData that the runner is built on; reply files written under it,
     * such as the app-info JSON, change what the app receives in that test.
     */
    private File data;
    /**
     * Holds the backend whose recorded requests request() drains; it is replaced in every
     * serveHomeData and stopped in stop().
     */
    private AppRunner app;

    /**
     * The auth bean, level code, avatar bitmap and push flag are static, so a value left by one
     * test would change which screen the next one opens; the store-user test reads CODE right
     * after login, and the push test expects ISPUSH to go from 0 to 1.
     */
    @Before
    public void serveHomeData() throws Exception {
        data = AppRunner.copyOfData("src/test/resources/backend/home");
        app = new AppRunner(data.getPath());
        Constant.AUTHLEVEL.sAuthBean = null;
        Constant.AUTHLEVEL.CODE = 0;
        Constant.AUTHLEVEL.bit = null;
        Constant.ISPUSH = 0;
    }

    /**
     * Stops the runner made in serveHomeData, so the next test starts with a fresh one.
     */
    @After
    public void stop() throws Exception {
        app.stop();
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The Intent the app started last (without starting it). */
    private static Intent started() throws Exception {
        // The one-element array lets the polling lambda keep what it found; waitFor retries for up
        // to 5000 ms, and getNextStartedActivity takes each Intent off the recorded list, so
        // repeated calls step through the Intents one by one; on timeout the last poll stored null
        // and that is returned.
        final Intent[] next = new Intent[1];
        AppRunner.waitFor(() -> (next[0] = shadowOf(application()).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    /**
     * The null check comes first so that a timed-out started() fails with the expected screen's
     * name rather than a NullPointerException on getComponent; the match is on the fully qualified
     * class name.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Takes recorded requests in turn until one's path starts with the prefix, so a path with a
     * query string such as "/user?sort=..." still matches; requests skipped on the way are lost to
     * later calls, and null comes back once the backend has none left.
     */
    private RecordedRequest request(String path) throws Exception {
        RecordedRequest sent;
        while ((sent = app.backend.takeRequest()) != null) {
            if (sent.getPath().startsWith(path)) return sent;
        }
        return null;
    }


    /**
     * Presses the positive button, the confirm action in every dialog these tests check.
     */
    private static void clickOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Logs in, taps the avatar on home and returns the screen that opens, which the settings tests
     * expect to be SettingActivity.
     */
    private static Activity openSettings() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.avatar).performClick();
        return AppRunner.follow();
    }

    // ---- A. session and home ----------------------------------------------------------------

    @Test
    public void anUpdateOfferOnTheLoginScreenDownloadsAndOpensTheInstaller() throws Exception {
        // The update offer is driven by the app-info reply written here, and the download is
        // served from a second file under "download".
        File reply = new File(data, "MDM_SERVICE/appInfoDetail/getAppInfo.json");
        reply.getParentFile().mkdirs();
        // The base URL comes from a system property so that the offered download points at the
        // running backend; it is joined to "download/crv" directly, so the property value has to
        // end with a slash.
        String base = System.getProperty(backend.ReportBackend.PROPERTY);
        Files.write(reply.toPath(), ("{\"appInfo\":{\"url\":\"" + base + "download/crv\",\"appVersion\":\"1.2.0\"}}")
                .getBytes(StandardCharsets.UTF_8));
        new File(data, "download").mkdirs();
        // The app requests download/crv, the reply is read from download/crv.json, and its bytes
        // must end up as download/crv.apk in external storage, as checked below.
        Files.write(new File(data, "download/crv.json").toPath(), "APK".getBytes(StandardCharsets.UTF_8));

        // FileProvider keeps its roots in a static cache: drop those of earlier tests' storage folders
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection is needed to reach it; without clearing it,
        // the install Uri would be built from roots cached for an earlier test's storage folder.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();

        // The splash screen gets no Intent of its own and hands over to login, where the update
        // check shows the offer dialog.
        AppRunner.launch(SplashActivity.class, null);
        Activity login = AppRunner.follow();
        AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新的版本：1.2.0", shadowOf(offer).getMessage().toString());
        AppRunner.screenshot(offer.getWindow().getDecorView(), "home-update-offer");

        // Confirming starts the download; started() then waits up to 5 s for the installer Intent,
        // which carries the APK MIME type.
        clickOk(offer);
        Intent install = started();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(Environment.getExternalStorageDirectory(), "download/crv.apk");
        assertEquals("APK", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));
        // The dialog stays up after confirming, so its cancel button is checked and pressed, and
        // the test waits up to 2 s for it to close.
        assertEquals("取消", offer.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(AppRunner.waitFor(() -> !offer.isShowing(), 2000));
    }

    /**
     * Clearing the auth bean after login stands for session data lost while the app was in the
     * background.
     */
    @Test
    public void homeSendsBackToTheLauncherAndReportsBackToLoginWhenSessionDataIsLost() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        Constant.AUTHLEVEL.sAuthBean = null;

        // With no auth bean, the nationwide button shows a toast, restarts from the splash screen
        // and finishes home instead of opening a report.
        home.findViewById(R.id.qgsx_btn).performClick();
        assertEquals("数据异常,即将重新启动.", AppRunner.lastToast());
        assertOpens(SplashActivity.class, started());
        assertTrue(home.isFinishing());

        // A report screen the host brings back without session data: CommonUtils.checkData
        Activity report = AppRunner.launch(BusinessAllActivity.class, new Intent(application(), BusinessAllActivity.class));
        // A report screen opened straight from an Intent, with no session data, shows a toast and
        // sends the user to login.
        assertEquals("登录状态过期,请重新启动.", AppRunner.lastToast());
        Intent next;
        do {
            // Other Intents may be recorded before the login one, so they are skipped; a null ends
            // the loop and lets assertOpens report the timeout.
            next = started();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertOpens(LoginActivity.class, next);
        assertTrue(report.isFinishing());
    }

    /**
     * Unlike the nationwide button, the area button without an auth bean still opens a report
     * screen, here BusinessUnitActivity.
     */
    @Test
    public void theAreaButtonWithoutSessionDataOpensTheScreenOfTheUsersLevel() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        Constant.AUTHLEVEL.sAuthBean = null;

        home.findViewById(R.id.qysx_btn).performClick();
        assertOpens(BusinessUnitActivity.class, started());
    }

    /**
     * Each theme button's screen follows the logged-in account's auth, checked one at a time.
     */
    @Test
    public void theFourThemeButtonsOpenTheReportsTheAuthAllows() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        AppRunner.screenshot(home, "home-themes");

        home.findViewById(R.id.qgsx_btn).performClick();
        assertOpens(BusinessAllActivity.class, started());

        // type is set to 3 before the click; the assertion after it shows the area button resets
        // it to 0 on the way.
        Constant.AUTHLEVEL.type = 3;
        home.findViewById(R.id.qysx_btn).performClick();
        assertOpens(BusinessUnitActivity.class, started());
        assertEquals(0, Constant.AUTHLEVEL.type);

        home.findViewById(R.id.xssx_btn).performClick();
        Intent online = started();
        assertOpens(OnlineReportActivity.class, online);
        // For this account the online report is opened with sale_flag "1"; the store user below
        // gets "2".
        assertEquals("1", online.getStringExtra("sale_flag"));

        home.findViewById(R.id.hy_btn).performClick();
        assertOpens(MemberReportHomeActivity.class, started());
    }

    @Test
    public void aStoreUserGetsTheStoreScreenAndOwnAreasWhileOthersAreTurnedAway() throws Exception {
        // After login this account's level code is 4, which routes the area button to the store
        // screen.
        Activity home = AppRunner.login("lisi", "123456");
        assertEquals(4, Constant.AUTHLEVEL.CODE);

        home.findViewById(R.id.qysx_btn).performClick();
        Intent store = started();
        assertOpens(BusinessStoreActivity.class, store);
        assertEquals(1, store.getIntExtra("intentType", 0));
        // Opening the store screen with the Intent it was given shows the account-permission toast
        // checked next.
        AppRunner.launch(BusinessStoreActivity.class, store);
        assertEquals("账号权限异常，请拨打400-555-0100报障", AppRunner.lastToast());

        home.findViewById(R.id.qgsx_btn).performClick();
        assertEquals("请联系管理员授权", AppRunner.lastToast());
        // Nothing is expected to start, so the list is read once without waiting instead of
        // through started().
        assertNull(shadowOf(application()).getNextStartedActivity());

        home.findViewById(R.id.xssx_btn).performClick();
        assertEquals("2", started().getStringExtra("sale_flag"));

        home.findViewById(R.id.hy_btn).performClick();
        Intent member = started();
        assertOpens(MemberReportAreaActivity.class, member);
        assertEquals("14", member.getStringExtra("bucode"));
        // The member report for this account opens on its own area, code "14", for the month
        // returned by CommonUtils.getLastMonth().
        assertEquals(CommonUtils.getLastMonth(), member.getStringExtra("monthDate"));

        // An online-only user with no member rights: every theme refuses
        home = AppRunner.login("wangwu", "123456");
        // A second login replaces the session; this account's level code is 0, so the three sales
        // themes give the same refusal toast and the member theme a different one.
        assertEquals(0, Constant.AUTHLEVEL.CODE);
        for (int button : new int[]{R.id.qgsx_btn, R.id.qysx_btn, R.id.xssx_btn}) {
            home.findViewById(button).performClick();
            assertEquals("请联系管理员授权", AppRunner.lastToast());
        }
        home.findViewById(R.id.hy_btn).performClick();
        assertEquals("无此主题报表数据权限", AppRunner.lastToast());
        assertNull(shadowOf(application()).getNextStartedActivity());
    }

    @Test
    public void backTwiceOnHomeExitsTheApp() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        // A bitmap is set so the test can show that leaving the app clears it to null.
        Constant.AUTHLEVEL.bit = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // The first back press is consumed (true), shows the press-again toast and leaves home
        // open; the waitFor result is not asserted, since the assertEquals after it gives the
        // clearer failure.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AppRunner.waitFor(() -> "再按一次退出应用".equals(AppRunner.lastToast()), 2000);
        assertEquals("再按一次退出应用", AppRunner.lastToast());
        assertFalse(home.isFinishing());

        // A second press in time finishes home and drops the static avatar bitmap.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
        assertNull(Constant.AUTHLEVEL.bit);
    }

    // ---- J. settings --------------------------------------------------------------------------

    /** LEGACY: with NATIVE graphics, BitmapFactory.decodeFile needs the test JVM to open java.io to Robolectric. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void settingsShowTheProfileAndAPickedPictureBecomesTheAvatar() throws Exception {
        // The profile name and job title come from the logged-in account's session.
        Activity settings = openSettings();
        assertTrue(settings instanceof SettingActivity);
        assertEquals("张伟", ((TextView) settings.findViewById(R.id.usernames)).getText().toString());
        assertEquals("区域营运经理", ((TextView) settings.findViewById(R.id.deparment)).getText().toString());

        // The read permission is granted up front, so the photo button goes straight to the picker
        // instead of asking.
        shadowOf(application()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        settings.findViewById(R.id.avatar).performClick();
        PopupWindow popup = shadowOf(application()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_photo).performClick();
        Intent pick = started();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

        // A 200 by 200 PNG in a temp folder stands in for the picked picture, and its file Uri is
        // the result handed back to the chooser request.
        File picture = new File(Files.createTempDirectory("gallery").toFile(), "me.png");
        Bitmap bm = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The picked picture opens the clip screen; confirming there finishes it with a result.
        Activity clip = AppRunner.follow();
        assertTrue(clip instanceof ClipImageActivity);
        clip.findViewById(R.id.right_ok).performClick();
        assertTrue(clip.isFinishing());
        // The clip result is passed to settings by hand through receiveResult, using the Intent
        // settings started for a result so the request code matches.
        Intent clipIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        // The avatar bitmap is set once the clipped picture has been handled, then the upload
        // request is read and must name the logged-in account.
        assertTrue(AppRunner.waitFor(() -> Constant.AUTHLEVEL.bit != null, 10000));
        String upload = request("/api/addGraphic").getBody().readUtf8();
        assertTrue(upload.contains("zhangwei"));
    }

    @Test
    public void anInterruptedCameraPermissionRequestLeavesTheProfileOpen() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.avatar).performClick();
        shadowOf(application()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_camera).performClick();
        // The camera button asks for permission first; the request code and permissions of that
        // ask are reused for the reply below.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        // an interrupted request comes back with no results
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[0]);
        // An empty grant-results array must neither crash the settings screen nor close it.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void theAnnouncementListShowsEveryNotice() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_gg_item_layout).performClick();
        Activity list = AppRunner.follow();
        assertTrue(list instanceof NotaficationListActivity);

        ListView rows = list.findViewById(R.id.nofication_listView);
        // The notice list loads in the background, so the test polls up to 10 s for an adapter
        // with the two notices in the reply.
        assertTrue(AppRunner.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 10000));
        TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.title);
        assertEquals("年节报上线通知", first.getText().toString());
        AppRunner.screenshot(list, "home-notices");
        // This takes the first load's request off the queue, so the request found after the drag
        // can only come from the pull.
        request("/api/noticeList"); // the first load's
        // The condition is never true, so this is a plain 500 ms wait.
        AppRunner.waitFor(() -> false, 500); // its progress header closes
        int[] at = new int[2];
        list.findViewById(R.id.notifaction_refreshLayout).getLocationInWindow(at);
        // The drag starts 20 px below the refresh layout's top edge, 200 px in, and pulls 400 px
        // straight down.
        TableWidgetsJobsTest.drag(list.getWindow().getDecorView(), at[0] + 200, at[1] + 20, at[0] + 200, at[1] + 420);
        assertNotNull(request("/api/noticeList")); // a pull on the list sends it again
    }

    @Test
    public void aTappedNoticeOpensWithItsText() throws Exception {
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_gg_item_layout).performClick();
        Activity list = AppRunner.follow();
        ListView rows = list.findViewById(R.id.nofication_listView);
        AppRunner.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2, 10000);

        // Tapping row 0 opens the detail screen with that notice's id, "N2", as the "id" extra.
        rows.performItemClick(null, 0, 0);
        Activity notice = AppRunner.follow();
        assertTrue(notice instanceof NotaficationInfoActivity);
        assertEquals("N2", notice.getIntent().getStringExtra("id"));
        TextView title = notice.findViewById(R.id.title);
        // The title arrives with the detail request, so the test polls for it; the request body
        // must carry the same id.
        assertTrue(AppRunner.waitFor(() -> "年节报上线通知".equals(title.getText().toString()), 10000));
        assertEquals("2026-12-15", ((TextView) notice.findViewById(R.id.time)).getText().toString());
        assertTrue(request("/api/getNotice").getBody().readUtf8().contains("N2"));
        AppRunner.screenshot(notice, "home-notice");
    }

    @Test
    public void helpAndAboutOpenFromSettings() throws Exception {
        Activity settings = openSettings();
        // Help and about are both opened from the same settings screen, which shows that settings
        // stays usable after the first one opens.
        settings.findViewById(R.id.setting_heLp_item_layout).performClick();
        assertTrue(AppRunner.follow() instanceof HelpActivity);

        settings.findViewById(R.id.setting_about_layout).performClick();
        Activity about = AppRunner.follow();
        assertTrue(about instanceof AboutMeActivity);
        AppRunner.screenshot(about, "home-about");
    }

    @Test
    public void theCustomerServiceRowCallsTheNumberOnceAllowed() throws Exception {
        Activity settings = openSettings();
        // Without CALL_PHONE the row only asks for the permission; any Intent started then must
        // not be a call.
        settings.findViewById(R.id.setting_call_item_layout).performClick();
        assertEquals("android.permission.CALL_PHONE", shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        Intent asked = shadowOf(application()).getNextStartedActivity();
        assertTrue(asked == null || !Intent.ACTION_CALL.equals(asked.getAction()));

        shadowOf(application()).grantPermissions("android.permission.CALL_PHONE");
        // Once the permission is granted, a second tap starts ACTION_CALL with the tel: Uri of the
        // service number.
        settings.findViewById(R.id.setting_call_item_layout).performClick();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008000000", call.getDataString());
    }

    @Test
    public void clearingTheCacheAsksFirst() throws Exception {
        Activity settings = openSettings();
        AppRunner.screenshot(settings, "home-settings");
        // A one-byte file under the package folder's cache in external storage gives the clear
        // step something to delete.
        File cached = new File(Environment.getExternalStorageDirectory(), settings.getPackageName() + "/cache/report.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1});
        settings.findViewById(R.id.setting_clear_cache_item_layout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认清除缓存？", shadowOf(ask).getMessage().toString());
        // Only after the confirm button does the cache go; the success toast and the missing file
        // both show it ran.
        clickOk(ask);
        assertTrue(AppRunner.waitFor(() -> "清除缓存成功".equals(AppRunner.lastToast()), 2000));
        assertFalse(cached.exists());
    }

    @Test
    public void checkUpdateSaysLatestOrOffersTheNewerVersion() throws Exception {
        // The same reply file is rewritten before each tap, so every check is answered by the
        // reply written just before it.
        File reply = new File(data, "MDM_SERVICE/appInfoDetail/getAppInfo.json");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), "{\"appInfo\":{\"url\":\"u\",\"appVersion\":\"1.0.0\"}}".getBytes(StandardCharsets.UTF_8));
        Activity settings = openSettings();
        settings.findViewById(R.id.setting_update_item_layout).performClick();
        // A reply with version 1.0.0 gives the up-to-date toast instead of an offer.
        assertTrue(AppRunner.waitFor(() -> "已经是最新版本！".equals(AppRunner.lastToast()), 5000));

        Files.write(reply.toPath(), "{\"appInfo\":{\"url\":\"u\",\"appVersion\":\"1.2.0\"}}".getBytes(StandardCharsets.UTF_8));
        settings.findViewById(R.id.setting_update_item_layout).performClick();
        assertTrue(AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新的版本：1.2.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));

        // An offer dialog already exists from the step above, so this poll reads the latest
        // dialog's message without a null check.
        Files.write(reply.toPath(), "{\"appInfo\":{\"url\":\"u\",\"appVersion\":\"22.0.0\"}}".getBytes(StandardCharsets.UTF_8));
        settings.findViewById(R.id.setting_update_item_layout).performClick();
        assertTrue(AppRunner.waitFor(() -> "发现新的版本：22.0.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 5000));

        // A reply with no appInfo object gives the fetch-failed toast.
        Files.write(reply.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        settings.findViewById(R.id.setting_update_item_layout).performClick();
        assertTrue(AppRunner.waitFor(() -> "获取更新信息失败，请稍后重试！".equals(AppRunner.lastToast()), 5000));
    }

    @Test
    public void logOutClosesTheAppAndOpensLogin() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.avatar).performClick();
        Activity settings = AppRunner.follow();
        // Logging out asks first; after confirming, every open screen finishes and login opens.
        settings.findViewById(R.id.setting_quit_item_layout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出登录？", shadowOf(ask).getMessage().toString());
        clickOk(ask);

        // As in the session test, other Intents may come first, so they are skipped until the
        // login one or a timeout.
        Intent next;
        do {
            next = started();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertOpens(LoginActivity.class, next);
        assertEquals("注销成功", AppRunner.lastToast());
        assertTrue(home.isFinishing());
        assertTrue(settings.isFinishing());
    }

    // ---- K. title bar, annotation, tracking, push ----------------------------------------------

    private static Activity openMemberReport() throws Exception {
        // For this account the member button opens MemberReportHomeActivity, whose title bar the
        // tests below use.
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.hy_btn).performClick();
        return AppRunner.follow();
    }

    @Test
    public void theTitleBarOpensHomeSearchAndSettings() throws Exception {
        Activity report = openMemberReport();
        assertTrue(report instanceof MemberReportHomeActivity);

        // Search and settings open without closing the report; only the home button finishes it.
        report.findViewById(R.id.title_search_layout).performClick();
        assertOpens(SearchActivity.class, started());
        report.findViewById(R.id.title_menu_layout).performClick();
        assertOpens(SettingActivity.class, started());
        report.findViewById(R.id.title_home_layout).performClick();
        assertOpens(HomeNewActivity.class, started());
        assertTrue(report.isFinishing());
    }

    @Test
    public void theCollectionStarSavesTheReportAfterAsking() throws Exception {
        // The key-index report is launched straight from an Intent, without logging in.
        Activity report = AppRunner.launch(cn.com.britevel.cre.wjbi.activity.KeyIndexActivity.class,
                new Intent(application(), cn.com.britevel.cre.wjbi.activity.KeyIndexActivity.class));
        report.findViewById(R.id.title_collection_layout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认收藏此报表？", shadowOf(ask).getMessage().toString());
        clickOk(ask);

        // The save happens only after confirming; the request to "/user" carries sort "101" and
        // method "insert" as query parameters.
        assertTrue(AppRunner.waitFor(() -> "收藏成功".equals(AppRunner.lastToast()), 10000));
        RecordedRequest saved = request("/user");
        assertEquals("101", saved.getRequestUrl().queryParameter("sort"));
        assertEquals("insert", saved.getRequestUrl().queryParameter("method"));
    }

    @Test
    public void aReportAnnotatedWithTheRedPenIsSharedAsAPicture() throws Exception {
        Activity report = openMemberReport();
        // The comment button opens a pen menu; row 0 is the pen that arrives at the postil screen
        // as color "red".
        report.findViewById(R.id.title_comment_layout).performClick();
        PopupWindow pens = shadowOf(application()).getLatestPopupWindow();
        ((ListView) pens.getContentView().findViewById(R.id.menu_list)).performItemClick(null, 0, 0);
        String[] storage = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The pen asks for read and write storage; the test grants both and answers with request
        // code 10000 itself, which is the code the report's handler has to see for the postil
        // screen to open.
        assertEquals(storage[1], shadowOf(report).getLastRequestedPermission().requestedPermissions[1]);
        shadowOf(application()).grantPermissions(storage);
        report.onRequestPermissionsResult(10000, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Activity postil = AppRunner.follow();
        assertTrue(postil instanceof PostilActivity);
        assertEquals("red", postil.getIntent().getStringExtra("color"));
        String name = postil.getIntent().getStringExtra("name");
        // Before the postil screen opens, the report is saved as wjbi_<name>.png in external
        // storage, with <name> taken from the "name" extra.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "wjbi_" + name + ".png").length() > 0);

        android.view.View pen = postil.findViewById(R.id.postil_dv);
        long t = android.os.SystemClock.uptimeMillis();
        float[][] stroke = {{40, 300}, {160, 320}, {280, 300}};
        // The loop runs stroke.length + 1 = 4 times: i = 0 is DOWN at (40, 300), i = 1 and 2 are
        // MOVE, and i = 3 is UP, reusing the last point through Math.min; events are 10 ms apart.
        for (int i = 0; i <= stroke.length; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == stroke.length ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float[] at = stroke[Math.min(i, stroke.length - 1)];
            pen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, action, at[0], at[1], 0));
        }
        Bitmap drawn = Bitmap.createBitmap(pen.getWidth(), pen.getHeight(), Bitmap.Config.ARGB_8888);
        pen.draw(new android.graphics.Canvas(drawn));
        // (100, 310) lies on the first segment: from (40, 300) to (160, 320), x = 100 is halfway,
        // so y = 300 + 20 * 60 / 120 = 310, and that pixel must be the red pen colour.
        assertEquals(postil.getResources().getColor(R.color.red), drawn.getPixel(100, 310));
        AppRunner.screenshot(postil, "home-postil");

        postil.findViewById(R.id.title_share_layout).performClick();
        Intent chooser = started();
        // Sharing wraps an ACTION_SEND Intent with the picture's stream inside a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // A target answering OK without data leaves the postil screen open; a cancelled result
        // finishes it.
        shadowOf(postil).receiveResult(chooser, Activity.RESULT_OK, null); // a target that answers OK without data
        assertFalse(postil.isFinishing());
        shadowOf(postil).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertTrue(postil.isFinishing());
    }

    @Test
    public void thePostilShareScreenMailsTheSavedPicture() throws Exception {
        // The share screen reads wjbi_<name>.png from external storage, so with the "name" extra
        // "img1" it picks up this 120 by 80 file.
        File saved = new File(Environment.getExternalStorageDirectory(), "wjbi_img1.png");
        Bitmap bm = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFFFFC107);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity share = AppRunner.launch(PostilShareActivity.class,
                new Intent(application(), PostilShareActivity.class).putExtra("name", "img1"));
        ((EditText) share.findViewById(R.id.share_et)).setText(" 本月会员销售 ");
        AppRunner.screenshot(share, "home-postil-share");

        // The subject is the edit text with its leading and trailing spaces trimmed, the mail goes
        // to the email app's package, and the screen finishes once the Intent is sent.
        share.findViewById(R.id.share_ll).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.android.email", mail.getPackage());
        assertEquals("本月会员销售", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Uri.fromFile(saved), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.isFinishing());
    }

    @Test
    public void aReportScreenReportsItsUseAndItsEnd() throws Exception {
        Activity home = AppRunner.login("zhangwei", "123456");
        home.findViewById(R.id.qgsx_btn).performClick();
        // buildActivity is used instead of AppRunner.launch so the test holds the controller and
        // can pause the report itself.
        ActivityController<BusinessAllActivity> report = Robolectric.buildActivity(BusinessAllActivity.class, started()).setup();

        // Opening the report sends a usage request naming the account, the "qgss" report and the
        // Android platform.
        String in = request("/api/userLogIn").getBody().readUtf8();
        assertTrue(in.contains("zhangwei") && in.contains("qgss") && in.contains("Android"));
        AppRunner.waitFor(() -> false, 1000);
        // Pausing after a one-second wait sends the end-of-use request, whose body must contain
        // "7001".
        report.pause();
        assertTrue(request("/api/userLogOut").getBody().readUtf8().contains("7001"));
    }

    @Test
    public void loggingInBindsThisDeviceForPushes() throws Exception {
        AppRunner.login("zhangwei", "123456");
        // The push SDK's client id must exist after login and must be the same value sent as cID
        // in the binding request.
        String cid = com.igexin.sdk.PushManager.getInstance().getClientid(application());
        assertNotNull(cid);
        RecordedRequest bind = request("/api/app_push/binding");
        assertNotNull(bind);
        assertEquals("zhangwei", bind.getRequestUrl().queryParameter("ldap"));
        assertEquals(cid, bind.getRequestUrl().queryParameter("cID"));
        assertEquals("ANDROID", bind.getRequestUrl().queryParameter("phoneType"));
    }

    @Test
    public void aPushShowsANotificationThatOpensThatDaysReport() throws Exception {
        Context context = application();
        Intent payload = new Intent()
                .putExtra("action", 10001)
                .putExtra("payload", "{\"context\":\"12月15日销售日报已生成\",\"date\":\"20261215\"}".getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "T1")
                .putExtra("messageid", "M1");
        // The receiver gets action 10001 with a UTF-8 JSON payload; it posts notification 1 with
        // the "context" text as its ticker, sets ISPUSH to 1 and stores "date" in Constant.TIME.
        new PushDemoReceiver().onReceive(context, payload);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("12月15日销售日报已生成", shown.tickerText.toString());
        assertEquals(1, Constant.ISPUSH);
        assertEquals("20261215", Constant.TIME);

        // Tapping it once logged in: the launcher goes to the pushed day's report
        AppRunner.login("zhangwei", "123456");
        // ISPUSH is set to 1 again after login, so the splash screen sees a pending push whatever
        // login did to the flag.
        Constant.ISPUSH = 1;
        // The notification's PendingIntent opens the splash screen, which then goes to
        // NotificationActivity titled with the pushed date.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertOpens(SplashActivity.class, tap);
        AppRunner.launch(SplashActivity.class, tap);
        Activity report = AppRunner.follow();
        assertTrue(report instanceof NotificationActivity);
        assertEquals("20261215", ((TextView) report.findViewById(R.id.title_name_tv)).getText().toString());
    }
}
