/*
 * Exposes a single custom permission name as a static string constant inside a nested permission
 * class.
 */
package cn.com.britevel.cre.wjbi;

public final class Manifest {
    public static final class permission {
        public static final String wjbi = "getui.permission.GetuiService.cn.com.crc.cre.wjbi";
    }
}
