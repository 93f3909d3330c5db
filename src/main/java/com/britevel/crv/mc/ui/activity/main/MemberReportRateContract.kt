/*
 * Defines the member business-rate screen contract: the presenter requests data by ladp, monthDate
 * and buCode, and the view receives a possibly null MemberRateBean or an error message and code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberRateBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

/**
 * 会员业务率契约
 */
interface MemberReportRateContract {
    interface View : IBaseView {

        fun showError(errorMsg: String, errorCode: Int)
        fun showHomeData(issue: MemberRateBean?)

    }

    interface Presenter : IPresenter<View> {
        fun requestAllData(ladp: String,  monthDate: String?, buCode: String?)
    }
}
