/*
 * Pairs a settings View that receives a LoadingImgBean or an error with code, with a Presenter
 * whose loadImg takes the same two nullable strings as BusinessSettingModel.loadImg.
 */
package com.britevel.crv.mc.ui.activity

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessSettingContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: LoadingImgBean?)
        //失败
        fun showError(errorMsg: String, errorCode: Int)

    }

    interface Presenter : IPresenter<View> {
        fun loadImg(ldapLogin: String?,
                graphic: String?)

    }
}
