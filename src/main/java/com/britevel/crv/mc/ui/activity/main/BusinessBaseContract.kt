/*
 * The Presenter requests a login for a non-null page code and a logout for a nullable id, and the
 * View has a single callback that takes the login result as a BaseBean.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessBaseContract {
    interface View : IBaseView {
        //成功
        fun showuserLogIn(issue: BaseBean?)

    }

    interface Presenter : IPresenter<View> {
        fun userLogIn(pageCode:String)

        fun userLogOut(id:String?)

    }
}
