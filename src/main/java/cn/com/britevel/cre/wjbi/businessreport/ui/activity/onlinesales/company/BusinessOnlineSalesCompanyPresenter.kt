/*
 * Presenter that asks the model for online-sales data and routes the outcome to the attached view.
 * A response whose code equals ErrorStatus.SUCCESS goes to showHomeData. Any other code, and any
 * thrown error, goes to showError. The subscription is passed to addSubscription.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessOnlineSalesCompanyPresenter: BasePresenter<BusinessOnlineSalesCompanyContract.View>(), BusinessOnlineSalesCompanyContract.Presenter {

    private val businessUnitModel: BusinessOnlineSalesCompanyModel by lazy { BusinessOnlineSalesCompanyModel() }

    /**
     * 网售
     */
    override fun requestTodayAllData(ladp: String, dataDate: String?, buCode: String?) {
        checkViewAttached()

        businessUnitModel.requestTodayAllData(ladp, dataDate, buCode)
                .subscribe(Consumer {
                    // mRootView may be null by the time the result arrives, and then the result is
                    // dropped.
                    mRootView?.apply {
                        if (it.code == ErrorStatus.SUCCESS) {
                            showHomeData(it)
                        } else {
                            showError(it.message, it.code)
                        }
                    }
                }, Consumer {
                    mRootView?.apply {
                        // Arguments evaluate left to right, so errorCode is read only after
                        // handleException has processed the throwable.
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                }).apply {
                    addSubscription(this)
                }
    }
}
