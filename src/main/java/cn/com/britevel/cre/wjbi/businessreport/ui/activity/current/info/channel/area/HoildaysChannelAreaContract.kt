package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface HoildaysChannelAreaContract {
    /**
     * showError receives either the server's message and code, or a handled request exception.
     */
    interface View : IBaseView {
        fun showChannelAreaData(issue: ChannelBean)
        //显示错误信息

        fun showError(errorMsg: String, errorCode: Int)
    }

    /**
     * ladp is the only non-null argument. The other codes are passed through as given.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取银行渠道-区域渠道数据
         * @param buCode 事业部编码
         * @param ladp
         * @param dataDate 日期类型
         * @param areaCode 区域编码
         * @param singleDayFlag 单日累计标记
         *
         */
        fun requestChannelAreaData(buCode: String?, ladp: String, dataDate: String?,areaCode: String?,singleDayFlag: String?)
    }
}
