/*
 * Declares the contract between the holiday channel format screen and its presenter. The presenter
 * requests channel data by business unit, date and flags, and the view receives either the result
 * or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysChannelFormatContract {
    interface View : IBaseView {
        fun showChannelFormatData(issue: ChannelBean)
        fun showError(errorMsg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        /**
         * ladp is the only parameter that is non-null; the other four may be null and are passed
         * on to the model as they are.
         */
        fun requestChannelFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?, singleDayFlag: String?)
    }
}
