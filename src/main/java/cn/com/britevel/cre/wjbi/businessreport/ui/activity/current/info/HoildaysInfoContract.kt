/*
 * Pairs a presenter that takes holiday request parameters with a view that receives either the
 * returned HoildayHomeBean or an error message and code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysInfoContract {
    interface View : IBaseView {

        fun showInfoData(issue: HoildayHomeBean)
        /**
         * Receives either the server's message and code, or a message and code derived from a
         * thrown exception.
         */
        fun showError(errorMsg: String, errorCode: Int)
    }
    interface Presenter : IPresenter<View> {
        fun requestBuInfoData(type:String?,buCode: String?,ladp:String,dataDate:String?,singleDayFlag:String?)
        fun requestAllInfoData(ldap:String?,dataDate:String?,type: String, singleDayFlag:String?)
    }
}
