/*
 * Channel screen keyed by shop. Unlike the other channel contracts its requests take no buCode,
 * only a non-null account, a nullable shopCode and, for requestTodayData, a dataDate; results
 * arrive as a ChannelBean or an error.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessCurrentShopChannelContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: ChannelBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
    }

    interface Presenter : IPresenter<View> {
        fun  requestData(ladp:String,shopCode:String?)
        fun  requestTodayData(ladp:String,shopCode:String?,dataDate:String?)
    }
}
