/*
 * Pairs a view that receives either a ChannelBean or an error message with a numeric code, and a
 * presenter whose requestAllData takes ladp plus a bucode that may be null.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel

import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessChannelContract {

    interface View : IBaseView {

        fun showHomeData(issue: ChannelBean?)

        fun showError(errorMsg: String, errorCode: Int)

    }

    interface Presenter : IPresenter<View> {

        fun requestAllData(ladp: String, bucode: String?)

    }
}
