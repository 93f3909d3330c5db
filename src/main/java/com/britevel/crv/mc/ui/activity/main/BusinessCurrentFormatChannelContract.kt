/*
 * Channel screen filtered by a nullable bizType: the Presenter fetches data with or without a
 * dataDate, which comes last, and the View receives a ChannelBean or an error with code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessCurrentFormatChannelContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: ChannelBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
    }

    interface Presenter : IPresenter<View> {
        fun  requestData(buCode: String?,ladp:String,bizType:String?)
        fun  requestTodayData(buCode: String?,ladp:String,bizType:String?,dataDate:String?)
    }
}
