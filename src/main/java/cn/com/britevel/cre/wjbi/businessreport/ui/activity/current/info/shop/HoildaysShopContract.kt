/*
 * Pairs a presenter and a view for the holiday shop screen: the presenter takes the query values,
 * and the view gets either the loaded HoildayHomeBean or an error message with its code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysShopContract{


    interface Presenter : IPresenter<View> {
         fun requestShopInfoData( buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, drType: String?)
    }


    interface View : IBaseView {
        fun showShopInfoData(issue:HoildayHomeBean)
        fun showError(errorMsg: String, errorCode: Int)
    }
}
