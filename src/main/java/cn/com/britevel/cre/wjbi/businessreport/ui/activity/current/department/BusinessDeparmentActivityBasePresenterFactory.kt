/*
 * Stateless function object; each invoke() returns a new BusinessBasePresenter, so it fits any ()
 * -> BusinessBasePresenter parameter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

internal object BusinessDeparmentActivityBasePresenterFactory: () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter = BusinessBasePresenter()
}
