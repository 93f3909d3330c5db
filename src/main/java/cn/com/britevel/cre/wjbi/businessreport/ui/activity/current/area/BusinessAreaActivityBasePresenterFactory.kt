/*
 * Being a Kotlin object that implements () -> BusinessBasePresenter, it can be passed wherever
 * such a function is expected.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

/**
 * Returns a new BusinessBasePresenter on every call.
 */
internal object BusinessAreaActivityBasePresenterFactory : () -> BusinessBasePresenter{
    override fun invoke(): BusinessBasePresenter {
        return BusinessBasePresenter()
    }
}
