/*
 * Returns a new HoildaysCategoryPresenter on each invoke, usable as a plain function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

internal object HoildaysCategoryPresenterFactory : () -> HoildaysCategoryPresenter {
    override fun invoke(): HoildaysCategoryPresenter = HoildaysCategoryPresenter()
}
