/*
 * Function value that returns a new BusinessAllPresenter on each call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

internal object BusinessAllActivityPresenterFactory : () -> BusinessAllPresenter {
    override fun invoke(): BusinessAllPresenter = BusinessAllPresenter()
}
