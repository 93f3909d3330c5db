/*
 * Requests the notification list with no arguments. A success-coded bean goes to showHomeData, and
 * otherwise the message and code go to showError. Unlike the info presenter, its model is private
 * and created lazily.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class NotifactionListPresenter: BasePresenter<NotifactionListContract.View>(), NotifactionListContract.Presenter {

    private val businessUnitModel by lazy {
        NotifactionListModel()
    }

    override fun requestData() {
        checkViewAttached()
        val disposable = businessUnitModel.requestData()
                .subscribe({ bean ->
                    mRootView?.run {
                        // A response with a non-success code still arrives through onNext, so its
                        // code is checked here rather than in the error handler.
                        if (bean.code == ErrorStatus.SUCCESS) {
                            showHomeData(bean)
                        } else {
                            showError(bean.message, bean.code)
                        }
                    }

                }, { e ->
                    mRootView?.run {
                        // If the view is already null, the ?.run block is skipped and the error is
                        // dropped.
                        showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }
}
