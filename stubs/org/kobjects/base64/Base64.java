/* Stand-in for kobjects Base64, written for this project: standard Base64 (with padding, no line breaks), handed on to android.util.Base64. */
package org.kobjects.base64;

public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
