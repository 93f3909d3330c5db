/*
 * Fetches one notification's data for the given id and passes the result to the attached view. A
 * success code goes to showHomeData, and any other code or a stream error goes to showError. The
 * model is built lazily on the first request, and each subscription is handed to the base
 * presenter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class NotifactionInfoPresenter: BasePresenter<NotifactionInfoContract.View>(), NotifactionInfoContract.Presenter {

    val businessUnitModel by lazy {
        NotifactionInfoModel()
    }

    override fun requestData(id:String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestData(id)
                .subscribe({ bean ->
                    mRootView?.run {
                        if (bean.code == ErrorStatus.SUCCESS) {
                            showHomeData(bean)
                        } else {
                            showError(bean.message, bean.code)
                        }
                    }

                }, { e ->
                    mRootView?.run {
                        // Arguments are evaluated left to right, so errorCode is read only after
                        // handleException(e) has run.
                        showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }
}
