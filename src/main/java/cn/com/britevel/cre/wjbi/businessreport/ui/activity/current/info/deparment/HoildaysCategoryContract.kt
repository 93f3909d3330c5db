/*
 * Pairs a view and a presenter for the category screen. The presenter takes the five request
 * parameters and answers through the view with either the loaded HoildayHomeBean or an error
 * message and code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysCategoryContract {
    interface View : IBaseView{

        /**
         *  请求经营单位信息成功
         * @param issue
         */
        fun showCategoryInfoData(issue: HoildayHomeBean)

        /**
         *  请求数据失败
         * @param errorMsg
         * @param errorCode
         */
        fun showError(errorMsg: String, errorCode: Int)
    }

    /**
     * The parameters match HodildaysCategoryModel.requestCategoryInfoData in name and order, and
     * the presenter passes them through unchanged.
     */
    interface Presenter : IPresenter<View> {
        /**
         *   获取机构列表信息
         */
        fun requestCategoryInfoData(buCode:String?,ladp:String,dataDate:String?,categoryCode:String?,drType: String?)
    }
}
