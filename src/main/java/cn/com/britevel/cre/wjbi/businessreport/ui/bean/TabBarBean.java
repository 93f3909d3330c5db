package cn.com.britevel.cre.wjbi.businessreport.ui.bean;

/**
 * Icons of one report tab: drawable names for the normal and the selected state.
 */
public class TabBarBean {
    private String normal;
    private String selected;

    public String getNormal() {
        return normal;
    }

    public String getSelected() {
        return selected;
    }
}
