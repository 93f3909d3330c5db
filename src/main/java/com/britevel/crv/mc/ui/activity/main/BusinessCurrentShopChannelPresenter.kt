/*
 * Drives the shop channel view. Each request method asks the lazily created model for a
 * ChannelBean stream, subscribes, and hands the subscription to addSubscription. Results reach the
 * view only through mRootView, where the parsed reply code decides between showHomeData and
 * showError.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

/**
 * 现在的数据
 */
class BusinessCurrentShopChannelPresenter : BasePresenter<BusinessCurrentShopChannelContract.View>(),BusinessCurrentShopChannelContract.Presenter {
    /**
     * Created on first use and then shared by both request methods.
     */
    private val businessUnitModel : BusinessCurrentShopChannelModel by lazy {
        BusinessCurrentShopChannelModel()
    }

    /**
     * 渠道
     */
    override fun requestData(ladp: String, shopCode: String?) {
        // Runs before the model is asked for a stream, so this check always comes ahead of the
        // request.
        checkViewAttached()
        addSubscription(businessUnitModel.requestData(ladp,shopCode) .subscribe(
                //consumer_onNext
                Consumer { bean ->
                    mRootView?.apply {
                        // Because mRootView is read with ?., a reply that arrives while it is null
                        // is dropped. Otherwise the string code is parsed with Integer.valueOf and
                        // compared with ErrorStatus.SUCCESS.
                        when (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                            true -> showHomeData(bean)
                            false -> showError(bean.message, bean.code)
                        }
                    }
                },
                //consumer_onError
                Consumer { throwable ->
                    mRootView?.apply {
                        // The message comes from handleException, and errorCode is read after that
                        // call, so it belongs to this throwable.
                        showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
                    }
                }
        ))

    }
    /**
     * 渠道
     */
    override fun requestTodayData(ladp: String, shopCode: String?, dataDate: String?) {
        checkViewAttached()
        // Differs from requestData only in forwarding dataDate, which the model sends as an extra
        // form part.
        addSubscription(businessUnitModel.requestTodayData(ladp,shopCode,dataDate) .subscribe(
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
