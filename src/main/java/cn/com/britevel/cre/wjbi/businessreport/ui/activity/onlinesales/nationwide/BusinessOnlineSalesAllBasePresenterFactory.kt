/*
 * Returns a new BusinessBasePresenter on every call, so it fits anywhere a no-argument presenter
 * factory is expected.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

object BusinessOnlineSalesAllBasePresenterFactory : () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter {
        return BusinessBasePresenter()
    }
}
