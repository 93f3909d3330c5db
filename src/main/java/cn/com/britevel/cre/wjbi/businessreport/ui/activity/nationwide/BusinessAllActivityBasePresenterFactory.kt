/*
 * Acts as a function value that builds a new BusinessBasePresenter each time it is invoked.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

internal object BusinessAllActivityBasePresenterFactory : () -> BusinessBasePresenter {
    override fun invoke(): BusinessBasePresenter = BusinessBasePresenter()
}
