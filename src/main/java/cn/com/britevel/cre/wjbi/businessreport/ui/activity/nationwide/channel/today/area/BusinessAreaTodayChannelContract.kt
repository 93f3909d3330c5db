/*
 * Declares the contract between view and presenter for the area channel report. The presenter
 * takes a ladp value plus an optional date and business-unit code for daily, monthly or yearly
 * data. The view receives either a ChannelBean or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area

import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

/**
 * 契约 View接口
 */
interface BusinessAreaTodayChannelContract {
    interface View : IBaseView {
        fun showHomeData(issue: ChannelBean?)
        fun showError(errorMsg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        fun requestAllData(ladp : String, dataDate: String?, buCode : String?)
        fun requestMonthAllData(ladp : String, dataDate : String?, bucode : String?)
        fun requestYearAllData(ladp : String, dataDate : String?, bucode : String?)
    }
}
