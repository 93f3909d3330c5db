/*
 * Connects the model's request to the attached view. A view must be attached before the request is
 * made. The response code decides the path: a successful code goes to showHomeData, and any other
 * code or a stream error goes to showError. The subscription is handed to addSubscription in the
 * base presenter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessOnlineSalesAllPresenter : BasePresenter<BusinessOnlineSalesAllContract.View>(), BusinessOnlineSalesAllContract.Presenter {
    /**
     * The model is created on the first request and reused after that.
     */
    private val businessUnitModel: BusinessOnlineSalesAllModel by lazy { BusinessOnlineSalesAllModel() }

    override fun requestTodayAllData(ladp: String, dataDate: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestTodayAllData(ladp, dataDate)
                .subscribe(Consumer {
                    // The view is checked again when the result arrives, because it may have been
                    // detached while the request was running.
                    mRootView?.run {
                        if (it.code == ErrorStatus.SUCCESS) {
                            showHomeData(it)
                        } else {
                            showError(it.message, it.code)
                        }
                    }
                }, Consumer {
                    // Kotlin evaluates arguments left to right, so errorCode is read after
                    // handleException has processed the throwable.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                })
        addSubscription(disposable)
    }

}
