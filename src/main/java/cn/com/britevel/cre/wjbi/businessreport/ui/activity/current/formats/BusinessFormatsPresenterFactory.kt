/*
 * Singleton function object that creates a new BusinessFormatsPresenter on every invocation.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

object BusinessFormatsPresenterFactory : () -> BusinessFormatsPresenter {
    override fun invoke() = BusinessFormatsPresenter()
}
