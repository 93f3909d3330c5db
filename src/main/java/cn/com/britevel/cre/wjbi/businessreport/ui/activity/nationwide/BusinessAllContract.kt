/*
 * Declares the view–presenter contract for the nationwide report screen. Each presenter request
 * method has a matching show method on the view, and showError carries failures as a message and
 * code. The AllBean results are declared nullable, so every view implementation must cope with a
 * null AllBean in the four show methods, while AllShopBean and HomeListBean always arrive
 * non-null.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessAllContract {
    interface View : IBaseView {
        fun showError(errorMsg: String, errorCode: Int)

        fun showAllShopData(issue: AllShopBean)

        fun showHoildaysData(issue: HomeListBean)

        /**
         * 各页面展示
         */
        fun showHomeData(issue: AllBean?)//日累计

        fun showTodayHomeData(issue: AllBean?)//实时

        fun showMonthHomeData(issue: AllBean?)//月

        fun showYearHomeData(issue: AllBean?)//年
    }

    interface Presenter : IPresenter<BusinessAllContract.View> {

        /**
         * 各页面数据请求
         */
        fun requestAllData(ladp: String)

        fun requestTodayAllData(ladp: String, dataDate: String?)

        /**
         * bizType is required; provCompany and areaCode may be null.
         */
        fun requestAllShopData(bizType: String, provCompany: String?, areaCode: String?)

        fun requestMonthData(ladp: String, dataDate: String?)

        fun requestYearData(ladp: String, dataDate: String?)

        fun requestHoildaysData(ladp: String)

        /**
         * Filtered holiday variant: only ladp is required, and every other filter may be null.
         */
        fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?,
                                areaCode: String?, shopCode: String?, categoryCode: String?)
    }
}
