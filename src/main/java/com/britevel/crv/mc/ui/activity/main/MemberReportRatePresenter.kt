/*
 * Fetches member rate data for ladp, month and buCode through MemberReportRateModel for the
 * attached view. A bean whose code matches ErrorStatus.SUCCESS goes to showHomeData, while other
 * codes pass the bean's message and code to showError. Stream errors pass the text from
 * ExceptionHandle to showError instead.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class MemberReportRatePresenter : BasePresenter<MemberReportRateContract.View>(), MemberReportRateContract.Presenter {

    private val businessUnitModel by lazy {
        MemberReportRateModel()
    }
    override fun requestAllData(ladp: String, monthDate: String?, buCode: String?) {
        checkViewAttached()
        // The lazy delegate creates the model on the first call and reuses it afterwards.
        val disposable = businessUnitModel.requestAllData(ladp, monthDate, buCode)
                .subscribe(Consumer { bean ->
                    mRootView?.run {
                        if (bean.code.toInt().equals(ErrorStatus.SUCCESS)) {
                            showHomeData(bean)
                        } else {
                            showError(bean.message, bean.code)
                        }
                    }
                }, Consumer { error ->
                    mRootView?.run {
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }
}
