/*
 * Converts bytes or UTF-8 strings to and from an encoded form, and separately formats MD5 digests
 * as hex. encrypt runs GzipUtil.compress, then Base64 encoding, then exchangeBytes. decrypt runs
 * exchangeBytes, then Base64 decoding, then GzipUtil.uncompress. This works because exchangeBytes
 * undoes itself.
 */
package cn.com.britevel.cre.wjbi.utils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * CRV加密解密
 */
public class CRVEncrypt {
    /**
     * 两两交换位置后逐字节替换
     */
    private static byte[] exchangeBytes(byte[] src) throws Exception {
        // The pair swap and the per-byte substitution commute, and each undoes itself, so calling
        // this twice restores the input; decrypt relies on that. The array is changed in place.
        src = shuffle(src);

        for (int i = 0; i < src.length; i++) {
            src[i] = exchangeByte(src[i]);
        }
        return src;
    }

    /**
     * 两两交换数组元素位置
     */
    private static byte[] shuffle(byte[] src) throws Exception {
        // Swaps each even index with the next one; with an odd length the last byte stays put,
        // e.g. [a,b,c,d,e] becomes [b,a,d,c,e].
        for (int i = 0; i < src.length / 2; i++) {
            byte tmp0 = src[(i * 2) + 1];
            src[(i * 2) + 1] = src[i * 2];
            src[i * 2] = tmp0;
        }
        return src;
    }

    private static byte exchangeByte(byte b) {
        byte[] tmp = {65, 77, 87, 99, 51, 110, 68, 53, 103, 83};

        byte c = b;

        // The ten table values are distinct, so a byte matches at most one index i and is mapped
        // to the mirrored index length-1-i. Bytes not in the table pass through unchanged.
        for (int i = 0; i < tmp.length; i++) {
            if (b == tmp[i]) {
                c = tmp[(tmp.length - i - 1)];
            }
        }

        return c;
    }

    /**
     * CRV通用加密
     *
     * @return 加密后的字节
     */
    public static byte[] encrypt(byte[] src) throws Exception {
        byte[] b1 = GzipUtil.compress(src);
        byte[] b2 = net.iharder.Base64.encodeBytesToBytes(b1);
        byte[] b3 = exchangeBytes(b2);
        return b3;
    }

    /**
     * CRV通用解密
     *
     * @return 解密后的字节
     */
    public static byte[] decrypt(byte[] src) throws Exception {
        // The caller's array is scrambled in place before Base64 decoding.
        byte[] b1 = exchangeBytes(src);
        byte[] b2 = net.iharder.Base64.decode(b1);
        byte[] b3 = GzipUtil.uncompress(b2);
        return b3;
    }


    public static String encrypt(String str) throws Exception {
        String encryptStr = "";
        // On an IOException the method returns the initial value instead of throwing.
        try {
            byte[] b = str.getBytes("UTF-8");
            encryptStr = new String(encrypt(b), "UTF-8");
        } catch (IOException e) {
        }
        return encryptStr;
    }

    public static String decrypt(String str) throws Exception {
        byte[] decryptBytes = decrypt(str.getBytes("UTF-8"));
        String decryptStr = new String(decryptBytes, "UTF-8");
        return decryptStr;
    }

    /**
     * Round-trips a sample text through the byte versions and logs the source, the encoded form
     * and the decoded result.
     */
    public static void main(String[] args) throws Exception {
        String str = "据新华社电昨日，重庆市第三中级人民法院对重庆彭水县大学生村官王小明因转发微博、发帖被劳教而提起行政诉讼一案作出宣判，认为王小明的起诉超过法定起诉期限，因此裁定驳回其起诉。宣判前一日，重庆市劳教委以处理不当为由撤销了对王小明的劳动教养决定，王小明已解除限制人身自由的强制措施。";
        LogUtils.i("src=" + str);
        byte[] b = encrypt(str.getBytes("UTF-8"));
        LogUtils.i("enc=" + new String(b, "UTF-8"));
        b = decrypt(b);
        LogUtils.i("dec=" + new String(b, "UTF-8"));

    }

    /**
     * MD5加密
     *
     * @param str：加密字符串
     */
    public static String toMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            byte[] byteDigest = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer();
            if (byteDigest != null) {
                for (int offset = 0; offset < byteDigest.length; offset++) {
                    // Converts the signed byte to 0..255 and pads it to two hex digits, e.g. -1
                    // becomes ff and 10 becomes 0a, giving 32 characters for the 16-byte digest.
                    // The method returns null only if MD5 is unavailable.
                    i = byteDigest[offset];
                    if (i < 0)
                        i += 256;
                    if (i < 16)
                        buf.append(0);
                    buf.append(Integer.toHexString(i));
                }
            }
            //32位加密
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


}
