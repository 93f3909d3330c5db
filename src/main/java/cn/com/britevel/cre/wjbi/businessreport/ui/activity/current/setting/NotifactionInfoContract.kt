/*
 * Declares the two sides of the notice detail screen. The presenter takes a notice id. The view
 * receives either the loaded bean or an error message with a code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionInfoBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface NotifactionInfoContract {
    interface View: IBaseView {

        fun showError(errorMsg: String, errorCode: Int)

        fun showHomeData(issue: NotifactionInfoBean?)
    }

    interface Presenter: IPresenter<View>
    {
        fun requestData(id:String?)
    }
}
