/*
 * The Presenter requests channel data for a business code and a non-null account, either without a
 * date or for one dataDate, and the View receives a ChannelBean or an error message with code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessCurrentChannelContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: ChannelBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
    }

    interface Presenter : IPresenter<View> {
        fun  requestData(buCode: String?,ladp:String)
        fun  requestTodayData(buCode: String?,ladp:String,dataDate:String?)
    }
}
