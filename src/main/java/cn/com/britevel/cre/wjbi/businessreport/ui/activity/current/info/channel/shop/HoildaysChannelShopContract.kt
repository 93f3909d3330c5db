/*
 * Declares both sides of the holiday channel-shop screen: the view receives either a loaded
 * ChannelBean or an error message with its code, and the presenter takes the six query values for
 * one load.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysChannelShopContract {
    interface View : IBaseView {
        fun showChannelShopData(issue: ChannelBean)

        fun showError(errorMsg: String, errorCode: Int)

    }

    interface Presenter : IPresenter<View> {

        fun requestChannelShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, singleDayFlag: String?)
    }
}
