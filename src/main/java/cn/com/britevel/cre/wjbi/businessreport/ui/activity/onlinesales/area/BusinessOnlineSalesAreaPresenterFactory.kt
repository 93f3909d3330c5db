/*
 * Singleton that builds a fresh BusinessOnlineSalesAreaPresenter each time it is invoked as a
 * function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

internal object BusinessOnlineSalesAreaPresenterFactory : () -> BusinessOnlineSalesAreaPresenter {
    override fun invoke(): BusinessOnlineSalesAreaPresenter {
        return BusinessOnlineSalesAreaPresenter()
    }
}
