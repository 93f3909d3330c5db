/*
 * Pairs a login View that receives a LoadingImgBean, an AuthBean or an error message with code,
 * with a Presenter whose requests take the same types as BusinessLoginModel: credentials may be
 * null, but userInfo needs a non-null account.
 */
package com.britevel.crv.mc.ui.activity

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AuthBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessLoginaContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: LoadingImgBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
        fun showUserInfo(issue: AuthBean?)

    }

    interface Presenter : IPresenter<View> {
        /**登录*/
        fun Login(ldapLogin: String?, pwd: String?)

        fun userInfo(ldapLogin: String)
    }
}
