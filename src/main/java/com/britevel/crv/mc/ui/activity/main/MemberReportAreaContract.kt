/*
 * Member report screen filtered by area: the Presenter requests all data for a non-null account, a
 * nullable monthDate and a nullable buCode, and the View receives a MemberBean or an error with
 * code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface MemberReportAreaContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: MemberBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
    }

    interface Presenter : IPresenter<View> {
        fun  requestAllData(ladp: String,monthDate:String? , buCode: String?)

    }
}
