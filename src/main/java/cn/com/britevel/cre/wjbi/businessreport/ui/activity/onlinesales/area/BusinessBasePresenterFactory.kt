/*
 * Singleton that returns a new BusinessBasePresenter each time it is invoked as a function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

private object BusinessBasePresenterFactory : () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter {
        return BusinessBasePresenter()
    }

}
