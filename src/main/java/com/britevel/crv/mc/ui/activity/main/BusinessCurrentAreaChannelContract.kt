/*
 * Channel screen filtered by area: the Presenter fetches data with or without a dataDate, and the
 * View receives a ChannelBean or an error with code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessCurrentAreaChannelContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: ChannelBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
    }

    interface Presenter : IPresenter<View> {
        fun  requestData(buCode: String?,ladp:String,areaCode:String?)
        /**
         * dataDate is the last argument here and comes after areaCode.
         */
        fun  requestTodayData(buCode: String?,ladp:String,areaCode:String?,dataDate:String?)
    }
}
