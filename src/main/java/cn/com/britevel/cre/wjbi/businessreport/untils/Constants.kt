/*
 * Holds fixed Chinese text for report section titles, chart unit labels and column headers,
 * grouped by the inline comments. Each value is a companion-object var marked @JvmField. Java
 * therefore sees it as a plain static field on Constants, and any assignment replaces the text for
 * every later reader.
 */
package cn.com.britevel.cre.wjbi.businessreport.untils

class Constants {
    companion object {
        //同店
        @JvmField
        var shop = "·  同店销售净额  ·"
        @JvmField
        var shopSecond = "·  门店累计销售  ·"
        //品类
        @JvmField
        var deparment = "·  品类累计销售  ·"
        @JvmField
        var deparmentTwo = "·  品类销售占比  ·"
        @JvmField
        var deparmentFour= "·  品类销售  ·"
        @JvmField
        var deparmentFive= "品类销售净额TOP10营运区"
        //营运区
        @JvmField
        var area = "·  营运区累计销售  ·"
        @JvmField
        var areaTwo = "·  同营运区销售净额  ·"
        @JvmField
        var areaFour = "·  营运区销售  ·"
        @JvmField
        var areaFive = "·  销售净额TOP10营运区  ·"
        @JvmField
        var areasFive = "·  省区销售净额  ·"
        //业态
        @JvmField
        var formatFour = "·  业态销售  ·"
        @JvmField
        var formatFive = "·  业态销售净额  ·"
        //时间
        @JvmField
        var time = "选择时间"
        @JvmField
        var xsje = "销售净额（千元）"
        @JvmField
        var kdj = "客单价（元）"
        @JvmField
        var kl = "客流（笔）"
        @JvmField
        var xs = "销售（千元）"
        @JvmField
        var shopThree = "门店"
        @JvmField
        var shopFour = "·  销售净额TOP20门店  ·"
        @JvmField
        var formatThree= "业态"
        @JvmField
        var categoryThree= "品类"
        /**
         * Holds the same text as deparmentFive, and categoryThree holds the same as
         * deparmentThree; they are separate fields, so reassigning one leaves the other unchanged.
         */
        @JvmField
        var categorySecond= "品类销售净额TOP10营运区"
        @JvmField
        var deparmentThree= "品类"
        @JvmField
        var areaThree= "营运区"
    }
}
