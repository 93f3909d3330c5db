/*
 * Declares the screen contract for one store's online sales: the presenter takes a ladp value, an
 * optional date and an optional shop code, and answers through the view with either the data or an
 * error.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.store

import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessOnlineSalesStoreContract {
    interface View: IBaseView {
        fun showHomeData(issue: OnlineSaleaBean?)
        fun showError(errorMsg:String,errorCode:Int)
    }

    interface Presenter:IPresenter<View>{
        fun requestTodayAllData(ladp :String, dataDate:String?, shopCode:String?)
    }
}
