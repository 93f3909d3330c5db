/*
 * Returns a new BusinessStorePresenter on every invoke, serving as a no-argument factory function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

object BusinessStoreActivityPresenterFactory :
    () -> BusinessStorePresenter {
    override fun invoke(): BusinessStorePresenter = BusinessStorePresenter()
}
