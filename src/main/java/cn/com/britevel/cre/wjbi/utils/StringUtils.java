package cn.com.britevel.cre.wjbi.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * True when there is nothing to show: null, blank, or the text "null" that a missing JSON
     * value or a null concatenation leaves behind.
     */
    public static boolean isEmptys(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the text is neither null nor blank.
     */
    public static boolean isNoBlankAndNoNull(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 数字加千分位: puts a comma between each group of three digits of the leading integer part,
     * keeping a sign, decimals and any unit after it, e.g. "-1234567.89" gives "-1,234,567.89"
     * and "12345%" gives "12,345%". Text that does not start with a number comes back unchanged.
     */
    public static String addComma(String str) {
        if (str == null) {
            return null;
        }
        int start = 0;
        if (str.startsWith("-") || str.startsWith("+")) {
            start = 1;
        }
        int end = start;
        while (end < str.length() && Character.isDigit(str.charAt(end))) {
            end++;
        }
        if (end - start <= 3) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, start));
        for (int i = start; i < end; i++) {
            if (i > start && (end - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(str.charAt(i));
        }
        return sb.append(str.substring(end)).toString();
    }

    /**
     * The number in the text, e.g. "62.5" gives 62.5f; 0 when it is not a number.
     */
    public static float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
