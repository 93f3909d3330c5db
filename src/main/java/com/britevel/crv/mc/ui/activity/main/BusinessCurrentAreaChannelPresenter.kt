/*
 * Connects the area channel view to BusinessCurrentAreaChannelModel. Each request method checks
 * the view, subscribes to the model's Observable, and sends the resulting ChannelBean or failure
 * to the view's showHomeData or showError. A response counts as a success only when its code,
 * converted with toInt(), equals ErrorStatus.SUCCESS; for any other code the view shows the bean's
 * own message. Nothing here cancels or merges requests, so two calls in a row both report to the
 * view in the order their results arrive.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessCurrentAreaChannelPresenter : BasePresenter<BusinessCurrentAreaChannelContract.View>(),
    BusinessCurrentAreaChannelContract.Presenter {

    /**
     * Created on the first request and then shared by both request methods.
     */
    private val businessUnitModel: BusinessCurrentAreaChannelModel by lazy {
        BusinessCurrentAreaChannelModel()
    }

    override fun requestData(buCode: String?, ladp: String, areaCode:String?) {
        // Runs before the model is called, so if it throws, no request is built or sent.
        checkViewAttached()
        val disposable = businessUnitModel.requestData(buCode, ladp, areaCode)
            .subscribe(object : Consumer<ChannelBean> {
                override fun accept(bean: ChannelBean) {

                    // mRootView is read when the response arrives, not when the request was made;
                    // if it is null by then, the result is dropped without any callback.
                    mRootView?.run {
                        if (bean.code.toInt().equals(ErrorStatus.SUCCESS)) {
                            showHomeData(bean)
                        } else {
                            showError(bean.message, bean.code)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    mRootView?.run {
                        // Kotlin evaluates arguments left to right, so errorCode is read only
                        // after handleException(e) has processed this failure.
                        showError(
                            ExceptionHandle.handleException(e),
                            ExceptionHandle.errorCode
                        )
                    }
                }
            }
            )
        // The Disposable is only handed to addSubscription; this class never disposes it itself.
        addSubscription(disposable)
    }

    override fun requestTodayData(buCode: String?, ladp: String, areaCode:String?, dataDate: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestTodayData(buCode, ladp, areaCode, dataDate)
            .subscribe(object : Consumer<ChannelBean> {
                override fun accept(bean: ChannelBean) {

                    mRootView?.run {
                        if (bean.code.toInt().equals(ErrorStatus.SUCCESS)) {
                            showHomeData(bean)
                        } else {
                            showError(bean.message, bean.code)
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    mRootView?.run {
                        showError(
                            ExceptionHandle.handleException(e),
                            ExceptionHandle.errorCode
                        )
                    }
                }
            }
            )
        addSubscription(disposable)
    }
}
