/*
 * Pairs a view that shows an OnlineSaleaBean, or an error message with its code, with a presenter
 * that requests that data for a ladp value and an optional date.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessOnlineSalesAllContract {
    interface View : IBaseView {
        fun showHomeData(issue: OnlineSaleaBean?)
        fun showError(errorMsg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        /**
         * dataDate may be null; the model sends it as an empty string.
         */
        fun requestTodayAllData(ladp: String, dataDate: String?)

    }
}
