/*
 * Pairs the holiday-format view, which receives either the loaded bean or an error message with
 * its code, with a presenter that requests that data from five caller-supplied values.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysFormatContract {
    interface View : IBaseView {
        fun showFormatInfoData(issue: HoildayHomeBean)
        fun showError(errorMsg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        fun requestFormatInfoData(buCode: String?,
                                  ladp: String,dataDate : String?,bizType:String?,drType : String?)
    }
}
