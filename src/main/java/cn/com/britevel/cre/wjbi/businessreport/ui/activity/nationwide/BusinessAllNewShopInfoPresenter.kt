/*
 * Runs the shop-info request for its contract: the lazily created model returns an Observable, and
 * this presenter subscribes to it. Successful responses go to showHomeData and everything else
 * goes to showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopInfoBeans
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessAllNewShopInfoPresenter : BasePresenter<BusinessAllNewShopInfoContract.View>(),
    BusinessAllNewShopInfoContract.Presenter{

    private val businessUnitModel : BusinessAllNewShopInfoModel by lazy {
        BusinessAllNewShopInfoModel()
    }

    override fun requestAllData(ladp: String, shopCode: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestAllData(ladp,shopCode).subscribe(
            Consumer<AllShopInfoBeans> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showHomeData(it)
                    } else {
                        // A response that arrives but carries a non-success code is shown with the
                        // server's own message and code.
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                // Arguments evaluate left to right, so errorCode is read only after
                // handleException has run on this throwable.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }
}
