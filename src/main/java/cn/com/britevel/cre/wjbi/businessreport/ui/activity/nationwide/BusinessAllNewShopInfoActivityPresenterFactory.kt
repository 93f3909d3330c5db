/*
 * Function value returning a new BusinessAllNewShopInfoPresenter each time it is invoked.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

internal object BusinessAllNewShopInfoActivityPresenterFactory : () -> BusinessAllNewShopInfoPresenter {
    override fun invoke(): BusinessAllNewShopInfoPresenter = BusinessAllNewShopInfoPresenter()
}
