/*
 * Declares both sides of the screen's MVP contract. The presenter runs one of three requests. The
 * view then gets either the resulting ChannelBean through showHomeData or an error message and
 * code through showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

/**
 * Description:BusinessAllTodayChannelActivity中需要用到的一些抽象方法
 */
interface BusinessAllTodayChannelContract {
    interface View : IBaseView {
        //用于填充首页的项目
        fun showHomeData(issue: ChannelBean?)

        /**
         * 显示错误信息
         * @param errorMsg  错误描述
         * @param errorCode 错误码
         */
        fun showError(errorMsg: String, errorCode: Int)

    }

    /**
     * Month and year requests also take bucode, which the daily request does not.
     */
    interface Presenter : IPresenter<View> {
        //请求当日汇总的数据
        fun requestAllData(ladp: String, dataDate: String?)
        //请求当月汇总的数据
        fun requestMonthAllData(ladp: String, dataDate: String?, bucode: String)

        //请求当年汇总的数据
        fun requestYearAllData(ladp: String, dataDate: String?, bucode: String)

    }


}
