/*
 * Fetches channel data for a business unit and hands it to the attached view. Both request methods
 * follow the same path: get an Observable from the lazily created model, subscribe with two
 * consumers, and pass the subscription to addSubscription. A reply whose parsed code equals
 * ErrorStatus.SUCCESS goes to showHomeData. Any other code, or a stream error, goes to showError.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessCurrentFormatChannelPresenter : BasePresenter<BusinessCurrentFormatChannelContract.View>(),BusinessCurrentFormatChannelContract.Presenter {
    /**
     * Built on the first request, then reused by both request methods for the life of this
     * presenter.
     */
    private val businessUnitModel : BusinessCurrentFormatChannelModel by lazy {
        BusinessCurrentFormatChannelModel()
    }
    /**
     * 接口
     */
    override fun requestData(buCode: String?,ladp: String, bizType:String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestData(buCode,ladp,bizType) .subscribe(
                //consumer_onNext
                Consumer { bean ->
                    mRootView?.apply {
                        // bean.code is parsed with Integer.valueOf and then compared with
                        // ErrorStatus.SUCCESS. A matching code shows the data; any other value
                        // shows the server's message together with that code.
                        when (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                            true -> showHomeData(bean)
                            false -> showError(bean.message, bean.code)
                        }

                    }
                },
                //consumer_onError
                Consumer { throwable ->
                    mRootView?.apply {
                        // Arguments are evaluated left to right, so ExceptionHandle.errorCode is
                        // read only after handleException has processed this throwable.
                        showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
                    }
                }
        ))

    }

    /**
     * 今日接口
     */
    override fun requestTodayData(buCode: String?, ladp: String, bizType:String?, dataDate:String?) {
        checkViewAttached()
        // Same flow as requestData, except that dataDate is also forwarded to the model.
        addSubscription(businessUnitModel.requestTodayData(buCode,ladp,bizType,dataDate) .subscribe(
                //consumer_onNext
                Consumer { bean ->
                    mRootView?.apply {
                        when (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                            true -> showHomeData(bean)
                            false -> showError(bean.message, bean.code)
                        }

                    }
                },
                //consumer_onError
                Consumer { throwable ->
                    mRootView?.apply {
                        showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
                    }
                }
        ))

    }
}
