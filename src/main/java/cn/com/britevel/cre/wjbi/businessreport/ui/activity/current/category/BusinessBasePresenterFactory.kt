/*
 * A singleton function object that builds a new BusinessBasePresenter each time it is invoked.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

internal object BusinessBasePresenterFactory : () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter {
        return BusinessBasePresenter()
    }
}
