/*
 * Compares two dotted version strings of three numeric parts by padding each part to four digits
 * and joining the parts into one long number.
 */
package cn.com.britevel.cre.wjbi.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateUtil {

    private static boolean checkVersion(String version){
        // Each part is limited to one to four digits, so padding never truncates and the 12-digit
        // result fits in a long.
        Pattern pattern = Pattern.compile("[0-9]{1,4}\\.[0-9]{1,4}\\.[0-9]{1,4}");
        Matcher matcher = pattern.matcher(version);
        if(matcher.matches()){
            return true;
        }else {
            return false;
        }
    }


    public static boolean checkUpdate(String currentVersion, String newVersion){
        // True only when both strings match the pattern and currentVersion's padded number is
        // greater than newVersion's.
        return ((checkVersion(currentVersion)&&checkVersion(newVersion))) && parseVersion(currentVersion)>parseVersion(newVersion);

    }

    private static long parseVersion(String version){
        String temp = "";
        String [] data = version.split("\\.");
        //补位
        for(int j=0;j<data.length;j++){
            String s = data[j];
            while(s.length()<4){
                s = "0"+s;
            }
            data[j] = s;
        }
        //数字组合
        for(int i = 0;i<data.length;i++){
            temp = temp + data[i];
        }
        // Example: "1.2.30" becomes "0001", "0002", "0030", joined as "000100020030" and parsed as
        // 100020030.
        return Long.parseLong(temp);
    }
}
