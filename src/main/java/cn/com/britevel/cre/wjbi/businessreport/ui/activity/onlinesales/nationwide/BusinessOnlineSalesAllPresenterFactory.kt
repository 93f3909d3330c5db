/*
 * Makes a new BusinessOnlineSalesAllPresenter on each call, so callers never share one instance.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

object BusinessOnlineSalesAllPresenterFactory : () -> BusinessOnlineSalesAllPresenter {
    override fun invoke(): BusinessOnlineSalesAllPresenter {
        return BusinessOnlineSalesAllPresenter()
    }
}
