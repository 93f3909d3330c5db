/*
 * Pairs a presenter that requests shop info by ladp and an optional shopCode with a view that
 * receives either the resulting bean or an error message and code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopInfoBeans

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessAllNewShopInfoContract {

    interface Presenter : IPresenter<View> {

        fun requestAllData(ladp:String,shopCode:String?)

    }

    interface View : IBaseView {

        fun showHomeData(issue : AllShopInfoBeans?)

        fun showError(errorMsg: String, errorCode: Int)
    }
}
