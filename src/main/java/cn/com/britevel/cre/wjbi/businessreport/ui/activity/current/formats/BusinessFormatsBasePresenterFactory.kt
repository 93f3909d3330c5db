/*
 * Singleton function object whose invoke builds a new BusinessBasePresenter on every call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

object BusinessFormatsBasePresenterFactory : () -> BusinessBasePresenter {
    override fun invoke() = BusinessBasePresenter()
}
