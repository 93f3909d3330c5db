/*
 * Declares both sides of the category screen. The presenter takes the request fields, and the view
 * receives either the fetched HoildayHomeBean or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysCategoryContract {
    interface View : IBaseView {
        fun showCategoryInfoData(issue: HoildayHomeBean)
        fun showError(errorMsg: String, errorCode: Int)
    }
    interface Presenter : IPresenter<HoildaysCategoryContract.View> {
        fun requestCategoryInfoData(buCode: String?,ladp: String,dataDate:String?, categoryCode: String?, categoryLv2Code: String?, drType: String?)
    }
}
