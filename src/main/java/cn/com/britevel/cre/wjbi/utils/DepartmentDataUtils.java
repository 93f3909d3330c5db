/*
 * Keeps one shared organisation tree, a list of BU beans handed in through setBuBeanList, and
 * answers lookups by walking it level by level: BU, then big area, then area, then shop. Each
 * level has a pair of queries: one joins the child codes with "|" and the other maps each child
 * code to its name. Codes are compared with TextUtils.equals, and the first matching node whose
 * child list is not null supplies the answer. Until the list is set, or when nothing matches or an
 * exception is thrown, string queries give "" and map queries give null.
 */
package cn.com.britevel.cre.wjbi.utils;

import android.text.TextUtils;

import cn.com.britevel.cre.wjbi.bean.AreaBean;
import cn.com.britevel.cre.wjbi.bean.BUBean;
import cn.com.britevel.cre.wjbi.bean.BigAreaBean;
import cn.com.britevel.cre.wjbi.bean.ShopBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 部门结构信息获取工具类
 */
public class DepartmentDataUtils {

    /**
     * The tree every query reads. It is null until setBuBeanList is called, and each later call
     * replaces it whole.
     */
    private List<BUBean> buBeanList;

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static DepartmentDataUtils departmentDataUtils;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DepartmentDataUtils() {

    }

    //单例模式获取实例
    public static DepartmentDataUtils getInstance() {
        // The outer check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (departmentDataUtils == null) {
            synchronized (DepartmentDataUtils.class) {
                if (departmentDataUtils == null) {
                    departmentDataUtils = new DepartmentDataUtils();
                }
            }
        }
        return departmentDataUtils;
    }


    /**
     * 获取所有的bu编号 字符串，格式 141|140|139
     *
     * @return
     */
    public String getBUCodeString() {
        try {
            if (buBeanList != null) {
                // Each code is followed by "|", so BU codes 141, 140 and 139 build "141|140|139|"
                // before the trailing pipe is cut off.
                StringBuffer sb = new StringBuffer();
                for (BUBean b : buBeanList) {
                    sb.append(b.getBu_code());
                    sb.append("|");
                }
                // Drops the final "|". With an empty list the length is 0, so substring(0, -1)
                // throws, and the catch below turns that into "".
                String str = sb.substring(0, sb.length() - 1);
                LogUtils.i("所有bu编号字符串:" + str);
                return str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the list is unset or the join threw.
        return "";
    }

    /**
     * 获取所有bu编号 map
     *
     * @return
     */
    public Map<String, String> getBUNameMap() {
        try {
            if (buBeanList != null) {
                Map<String, String> map = new HashMap<>();
                for (BUBean b : buBeanList) {
                    // A duplicate bu_code keeps the name of its last occurrence, because put
                    // overwrites the earlier entry.
                    map.put(b.getBu_code(), b.getBu_name());
                }
                return map;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null rather than an empty map when the list is unset, so callers must check the result.
        return null;
    }

    /**
     * 根据bu_code 获取所有大区编号 字符串，格式 141|140|139
     *
     * @param buCode
     * @return
     */
    public String getBigAreaCodeStringByBUCode(String buCode) {
        try {
            if (buBeanList != null) {
                for (BUBean b : buBeanList) {
                    // TextUtils.equals treats two nulls as equal, so a null buCode matches a BU
                    // whose code is null.
                    if (TextUtils.equals(b.getBu_code(), buCode)) {
                        List<BigAreaBean> bigAreaBeanList = b.getBig_area();
                        // If the matched BU has no big-area list, the loop keeps going, so a later
                        // BU with the same code can still answer.
                        if (bigAreaBeanList != null) {
                            StringBuffer sb = new StringBuffer();
                            for (BigAreaBean ba : bigAreaBeanList) {
                                sb.append(ba.getBig_area_code());
                                sb.append("|");
                            }
                            // Same trailing-pipe trim as getBUCodeString. An empty big-area list
                            // ends in "" through the catch.
                            String str = sb.substring(0, sb.length() - 1);
                            LogUtils.i("所有大区编号字符串:" + str);
                            return str;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取某一个bu的所有大区编号 map
     * @param buCode
     * @return
     */
    public Map<String, String> getBigAreaNameMapByBUCode(String buCode) {
        // Map counterpart of getBigAreaCodeStringByBUCode. It walks the same path and returns null
        // wherever that method returns "".
        try {
            if (buBeanList != null) {
                for (BUBean b : buBeanList) {
                    if (TextUtils.equals(b.getBu_code(), buCode)) {
                        List<BigAreaBean> bigAreaBeanList = b.getBig_area();
                        if (bigAreaBeanList != null) {
                            Map<String, String> map = new HashMap<>();
                            for (BigAreaBean ba : bigAreaBeanList) {
                                map.put(ba.getBig_area_code(), ba.getBig_area_name());
                            }
                            return map;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 根据bu_code，大区编号 获取所有子区域编号 字符串，格式 141|140|139
     *
     * @param buCode
     * @param bigAreaCode
     * @return
     */
    public String getAreaCodeString(String buCode, String bigAreaCode) {
        try {
            if (buBeanList != null) {
                for (BUBean b : buBeanList) {
                    // Two-level match: the BU must equal buCode, and a big area inside that BU
                    // must equal bigAreaCode. A big area with that code under a different BU is
                    // never reached.
                    if (TextUtils.equals(b.getBu_code(), buCode)) {
                        List<BigAreaBean> bigAreaBeanList = b.getBig_area();
                        if (bigAreaBeanList != null) {
                            for (BigAreaBean ba : bigAreaBeanList) {
                                if (TextUtils.equals(ba.getBig_area_code(), bigAreaCode)) {
                                    List<AreaBean> areaBeanList = ba.getArea();
                                    if (areaBeanList != null) {
                                        StringBuffer sb = new StringBuffer();
                                        for (AreaBean a : areaBeanList) {
                                            sb.append(a.getArea_code());
                                            sb.append("|");
                                        }
                                        // For example, areas 141 and 140 under the matched big
                                        // area give "141|140". An empty area list throws here and
                                        // falls back to "".
                                        String str = sb.substring(0, sb.length() - 1);
                                        LogUtils.i("所有区域编号字符串:" + str);
                                        return str;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据bu_code，大区编号 获取所有子区域 id，name 对应 map
     * @param buCode
     * @param bigAreaCode
     * @return
     */
    public Map<String, String> getAreaNameMap(String buCode, String bigAreaCode) {
        // Same path as getAreaCodeString, but it yields area code to area name, or null when any
        // level fails to match.
        try {
            if (buBeanList != null) {
                for (BUBean b : buBeanList) {
                    if (TextUtils.equals(b.getBu_code(), buCode)) {
                        List<BigAreaBean> bigAreaBeanList = b.getBig_area();
                        if (bigAreaBeanList != null) {
                            for (BigAreaBean ba : bigAreaBeanList) {
                                if (TextUtils.equals(ba.getBig_area_code(), bigAreaCode)) {
                                    List<AreaBean> areaBeanList = ba.getArea();
                                    if (areaBeanList != null) {
                                        Map<String, String> map = new HashMap<>();
                                        for (AreaBean a : areaBeanList) {
                                            map.put(a.getArea_code(), a.getArea_name());
                                        }
                                        return map;
                                    }
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据bu_code，大区编号，区域编号 获取所有门店编号 字符串，格式141|140|139
     *
     * @param buCode
     * @param bigAreaCode
     * @param areaCode
     * @return
     */
    public String getShopCodeString(String buCode, String bigAreaCode, String areaCode) {
        // Three nested matches narrow the tree down to one area. A null child list at any level is
        // skipped, not treated as an error.
        try {
            if (buBeanList != null) {
                for (BUBean b : buBeanList) {
                    if (TextUtils.equals(b.getBu_code(), buCode)) {
                        List<BigAreaBean> bigAreaBeanList = b.getBig_area();
                        if (bigAreaBeanList != null) {
                            for (BigAreaBean ba : bigAreaBeanList) {
                                if (TextUtils.equals(ba.getBig_area_code(), bigAreaCode)) {
                                    List<AreaBean> areaBeanList = ba.getArea();
                                    if (areaBeanList != null) {
                                        for (AreaBean a : areaBeanList) {
                                            if (TextUtils.equals(a.getArea_code(), areaCode)) {
                                                List<ShopBean> shopBeanList = a.getShop();
                                                if (shopBeanList != null) {
                                                    StringBuffer sb = new StringBuffer();
                                                    for (ShopBean s : shopBeanList) {
                                                        sb.append(s.getShop_code());
                                                        sb.append("|");
                                                    }
                                                    // For shops 141 and 140 under the matched area, the
                                                    // result is "141|140".
                                                    String str = sb.substring(0, sb.length() - 1);
                                                    LogUtils.i("所有门店编号字符串:" + str);
                                                    return str;
                                                }
                                            }
                                        }

                                    }

                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 根据bu_code，大区编号，区域编号 获取所有子门店 id，name 对应 map
     * @param buCode
     * @param bigAreaCode
     * @param areaCode
     * @return
     */
    public Map<String, String> getShopNameMap(String buCode, String bigAreaCode, String areaCode) {
        // Map form of getShopCodeString. Duplicate shop codes keep the last shop name.
        try {
            if (buBeanList != null) {
                for (BUBean b : buBeanList) {
                    if (TextUtils.equals(b.getBu_code(), buCode)) {
                        List<BigAreaBean> bigAreaBeanList = b.getBig_area();
                        if (bigAreaBeanList != null) {
                            for (BigAreaBean ba : bigAreaBeanList) {
                                if (TextUtils.equals(ba.getBig_area_code(), bigAreaCode)) {
                                    List<AreaBean> areaBeanList = ba.getArea();
                                    if (areaBeanList != null) {
                                        for (AreaBean a : areaBeanList) {
                                            if (TextUtils.equals(a.getArea_code(), areaCode)) {
                                                List<ShopBean> shopBeanList = a.getShop();
                                                if (shopBeanList != null) {
                                                    Map<String, String> map = new HashMap<>();
                                                    for (ShopBean s : shopBeanList) {
                                                        map.put(s.getShop_code(), s.getShop_name());
                                                    }
                                                    return map;
                                                }
                                            }
                                        }

                                    }

                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null covers every miss: an unset tree, an unmatched code at any level, a null shop list,
        // or a caught exception.
        return null;
    }

    public List<BUBean> getBuBeanList() {
        // Returns the stored list itself, so changes made through it are seen by every later
        // query.
        return buBeanList;
    }

    public void setBuBeanList(List<BUBean> buBeanList) {
        // Stores the given reference without copying it. Passing null sends every query back to
        // its fallback.
        this.buBeanList = buBeanList;
    }
}
