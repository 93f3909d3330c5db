package cn.com.britevel.cre.wjbi.jobs;

import android.app.Activity;
import android.content.Intent;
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
import cn.com.britevel.cre.wjbi.activity.KeyIndexActivity;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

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
}
