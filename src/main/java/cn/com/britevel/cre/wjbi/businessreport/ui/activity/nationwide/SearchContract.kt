/*
 * Defines the search screen's view and presenter pair: the presenter takes the user value and shop
 * name, and the view receives either the response or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SearchBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface SearchContract {
    interface View: IBaseView{
        fun showHomeData(issue: SearchBean?)
        fun showError(errorMsg: String, errorCode: Int)
    }
    interface Presenter : IPresenter<View> {
        fun requestTodayAllData(ladp: String, shopName: String?)

    }

}
