/*
 * Pairs the area sales view with its presenter. The presenter's reply reaches the view through
 * showHomeData on success or through showError with a message and a code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessOnlineSalesAreaContract {

    interface View : IBaseView {
        fun showHomeData(issue: OnlineSaleaBean?)
        fun showError(errorMsg: String, errorCode: Int)
    }

    interface Presenter : IPresenter<View> {
        /**
         * A null date or area code is sent as an empty form part.
         */
        fun requestTodayAllData(ladp: String, dataDate: String?, areaCode: String?)
    }
}
