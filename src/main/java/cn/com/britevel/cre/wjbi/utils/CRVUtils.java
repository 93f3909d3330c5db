/*
 * Checks connectivity and builds the GET URL for a data request from a BaseBean. Parameters are
 * appended in a fixed order, and each value is URL-encoded as UTF-8.
 */
package cn.com.britevel.cre.wjbi.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.com.britevel.cre.wjbi.bean.BaseBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 网络与请求工具类
 */
public class CRVUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        // getSystemService can return null, which is treated as offline.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network.
        return info != null && info.isConnected();
    }

    /**
     * The /data/getdata request URL for the bean, with the same parameters NetRequestExcute sends
     * as a form: the four levels always (-1 as ""), the texts only when set, goodsValue as
     * goodsCode. Values are URL-encoded ("|" becomes %7C).
     */
    public static String getRequestParamsString(BaseBean bean) {
        // The first parameter goes in without '&' only when BASE_GETDATA_URL ends with '?'.
        StringBuilder sb = new StringBuilder(Constant.ROLEINFO.BASE_GETDATA_URL);
        appendText(sb, "measureCode", bean.getMeasureCode());
        // Example: dateLevel -1 gives "dateLevel=", and 2 gives "dateLevel=2"; a null or empty
        // startDate leaves out the key entirely.
        appendLevel(sb, "dateLevel", bean.getDateLevel());
        appendText(sb, "startDate", bean.getStartDate());
        appendText(sb, "endDate", bean.getEndDate());
        appendLevel(sb, "shopLevel", bean.getShopLevel());
        appendText(sb, "shopValue", bean.getShopValue());
        appendLevel(sb, "goodsLevel", bean.getGoodsLevel());
        appendText(sb, "goodsCode", bean.getGoodsValue());
        appendLevel(sb, "formatLevel", bean.getFormatLevel());
        appendText(sb, "formatValue", bean.getFormatValue());
        return sb.toString();
    }

    private static void appendLevel(StringBuilder sb, String key, int level) {
        append(sb, key, level == -1 ? "" : String.valueOf(level));
    }

    private static void appendText(StringBuilder sb, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            append(sb, key, value);
        }
    }

    private static void append(StringBuilder sb, String key, String value) {
        // Reads the builder's last character, so it needs a non-empty base URL.
        if (sb.charAt(sb.length() - 1) != '?') {
            sb.append('&');
        }
        try {
            sb.append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            sb.append(key).append('=').append(value);
        }
    }
}
