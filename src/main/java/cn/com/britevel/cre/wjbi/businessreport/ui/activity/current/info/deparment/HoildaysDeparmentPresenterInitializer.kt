/*
 * Supplies a new HoildaysCategoryPresenter on each invoke, wherever a () ->
 * HoildaysCategoryPresenter factory is expected.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment

internal object HoildaysDeparmentPresenterInitializer: () -> HoildaysCategoryPresenter {
    override fun invoke(): HoildaysCategoryPresenter = HoildaysCategoryPresenter()

}
