package cn.com.britevel.cre.wjbi.businessreport.ui.bean;

import java.util.List;

/**
 * One entry of assets/report_config.json: the look of the report tabs for one holiday type
 * ("defaultX", "new_year", "dragon_boat", "national_day"). Colours are strings for
 * Color.parseColor; tabBar may be left out, then the tabs show no icon.
 */
public class ReportConfigBean {
    private String type;
    private String primaryColor;
    private String backgroundColor;
    private String tabHeaderColor;
    private List<TabBarBean> tabBar;

    public String getType() {
        return type;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTabHeaderColor() {
        return tabHeaderColor;
    }

    public List<TabBarBean> getTabBar() {
        return tabBar;
    }
}
