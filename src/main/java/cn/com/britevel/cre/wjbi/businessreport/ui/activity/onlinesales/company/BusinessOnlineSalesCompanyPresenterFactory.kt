/*
 * Creates a new BusinessOnlineSalesCompanyPresenter on each call, as a no-argument factory
 * function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

internal object BusinessOnlineSalesCompanyPresenterFactory: () -> BusinessOnlineSalesCompanyPresenter {
    override fun invoke(): BusinessOnlineSalesCompanyPresenter = BusinessOnlineSalesCompanyPresenter()
}
