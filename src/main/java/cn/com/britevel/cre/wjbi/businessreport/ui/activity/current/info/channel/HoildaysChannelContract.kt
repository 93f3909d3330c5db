/*
 * Pairs a presenter that takes the request parameters with a view that receives either the
 * resulting ChannelBean or an error.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysChannelContract {

    interface Presenter : IPresenter<View> {

        fun requestChannelData(buCode: String?, ladp: String, dataDate: String?, singleDayFlag: String?)
        fun requestAllChannelData(ladp: String?, dataDate: String?, type: String?,singleDayFlag: String?)

    }

    interface View : IBaseView {
        fun showChannelData(issue: ChannelBean)

        /**
         * Called both when the response body carries a non-success code and when the request
         * itself fails.
         */
        fun showError(errorMsg: String, errorCode: Int)
    }
}
