/*
 * Returns a new BusinessBasePresenter on every invoke, so it can serve as a no-argument presenter
 * factory function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

object BusinessStoreActivityBasePresenterFactory :
    () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter = BusinessBasePresenter()
}
