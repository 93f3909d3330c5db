/*
 * Has the same shape as MemberReportAreaContract, but requestAllData takes no buCode, only the
 * account and an optional monthDate; results arrive as a MemberBean or an error with code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface MemberReportHomeContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: MemberBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
    }

    interface Presenter : IPresenter<View> {
        fun  requestAllData(ladp: String,monthDate:String? )

    }
}
