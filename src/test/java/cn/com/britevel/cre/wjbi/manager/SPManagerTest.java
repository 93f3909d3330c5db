/*
 * Checks that SPManager gives back the saved user and password, stores the password under key pwd
 * in a preferences file named after the user in a form other than the plain text, and gives an
 * empty password once another user without one is saved.
 */
package cn.com.britevel.cre.wjbi.manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {
    @Test
    public void keepsTheUserAndHisPasswordEncryptedUnderHisName() {
        SPManager sp = SPManager.getInstance();
        sp.saveUser("zhangwei");
        sp.savePwd("s3cret");

        assertEquals("zhangwei", sp.getUser());
        assertEquals("s3cret", sp.getPwd());
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("zhangwei", 0).getString("pwd", null);
        assertNotNull(stored);
        assertNotEquals("s3cret", stored);

        sp.saveUser("lisi");
        assertEquals("", sp.getPwd());
    }
}
