/*
 * Pairs a view and a presenter for the notification list. requestData takes no arguments, and the
 * view gets either the list bean or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionListBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface NotifactionListContract {

    interface View : IBaseView {

        fun showHomeData(issue: NotifactionListBean?)

        fun showError(errorMsg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        fun requestData()
    }
}
