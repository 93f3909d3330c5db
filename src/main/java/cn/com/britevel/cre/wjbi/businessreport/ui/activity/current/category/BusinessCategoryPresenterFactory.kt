/*
 * A singleton function object that returns a new BusinessCategoryPresenter on every invoke.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

internal object BusinessCategoryPresenterFactory : () -> BusinessCategoryPresenter {

    override fun invoke(): BusinessCategoryPresenter {
        return BusinessCategoryPresenter()
    }
}
