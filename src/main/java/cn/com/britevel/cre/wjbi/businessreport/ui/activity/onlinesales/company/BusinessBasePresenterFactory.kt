/*
 * Supplies a fresh BusinessBasePresenter on each call, as a no-argument function returning a
 * presenter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

internal object BusinessBasePresenterFactory: () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter = BusinessBasePresenter()
}
