/*
 * Drives the unit-level channel view from BusinessCurrentChannelModel, and both queries follow the
 * same flow. The presenter checks the view, subscribes, then sends a ChannelBean whose code
 * matches ErrorStatus.SUCCESS to showHomeData and any other bean to showError. ExceptionHandle
 * turns transport failures into a message and a code. Each Disposable goes to addSubscription, and
 * the view is looked up only inside the callbacks.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessCurrentChannelPresenter : BasePresenter<BusinessCurrentChannelContract.View>(),
    BusinessCurrentChannelContract.Presenter {

    /**
     * Lazy, so the model is built only when one of the request methods first runs.
     */
    private val businessUnitModel: BusinessCurrentChannelModel by lazy {
        BusinessCurrentChannelModel()
    }

    override fun requestData(buCode: String?, ladp:String) {
        checkViewAttached()
        val disposable = businessUnitModel.requestData(buCode, ladp)
            .subscribe(object : Consumer<ChannelBean> {
                override fun accept(bean: ChannelBean) {

                    // With RxJava 2's two-consumer subscribe, an exception thrown inside this
                    // consumer, for example by toInt(), is passed to the Throwable consumer below
                    // instead of crashing here.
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
                    // Reaches the view only if one is still set when the failure arrives, the same
                    // rule the success path follows.
                    mRootView?.run {
                        showError(
                            ExceptionHandle.handleException(e),
                            ExceptionHandle.errorCode
                        )
                    }
                }
            }
            )
        // Nothing in this class disposes the subscription, and an earlier request still in flight
        // is not cancelled.
        addSubscription(disposable)
    }

    override fun requestTodayData(buCode: String?, ladp: String, dataDate: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestTodayData(buCode, ladp, dataDate)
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
