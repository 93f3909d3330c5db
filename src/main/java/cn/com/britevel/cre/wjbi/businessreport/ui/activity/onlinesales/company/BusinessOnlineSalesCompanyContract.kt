/*
 * Defines the contract for the online-sales company screen: the presenter takes a request and
 * answers the view through either showHomeData or showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessOnlineSalesCompanyContract {

    interface View: IBaseView {
        /**
         * 显示网售数据
         */
        fun showHomeData(issue : OnlineSaleaBean?)

        /**
         * Receives the message and numeric code for either a non-success response or an error
         * raised during the request.
         */
        fun showError(errorMsg: String,errorCode: Int)
    }

    interface Presenter: IPresenter<View> {

        /**
         * 网售
         */
        fun requestTodayAllData(ladp: String, dataDate: String?, buCode: String?)
    }
}
