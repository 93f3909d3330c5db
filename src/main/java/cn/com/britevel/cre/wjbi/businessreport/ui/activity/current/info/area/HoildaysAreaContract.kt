/*
 * Defines the holiday area screen's contract. The presenter takes the six request values, and the
 * view gets either the loaded bean or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysAreaContract {
    interface View : IBaseView {

        fun showAreaInfoData(issue:HoildayHomeBean)

        fun showError(errorMsg:String,errorCode: Int)


    }
    interface Presenter : IPresenter<View> {
        fun requestAreaInfoData(buCode: String?,
            ladp: String,
            dataDate: String?,
            areaCode: String?,
            drType: String?,
            bizType: String?)

    }
}
