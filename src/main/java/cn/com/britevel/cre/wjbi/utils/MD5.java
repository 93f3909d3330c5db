package cn.com.britevel.cre.wjbi.utils;

/**
 * MD5摘要
 */
public class MD5 {

    /**
     * 32 lower-case hex digits of the MD5 digest of the text.
     */
    public static String GetMD5Code(String str) {
        return CRVEncrypt.toMD5(str);
    }
}
