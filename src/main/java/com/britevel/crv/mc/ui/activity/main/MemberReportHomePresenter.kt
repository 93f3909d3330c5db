/*
 * Fetches member report home data for the attached view: requestAllData subscribes to the
 * Observable from a model built on first use and routes the outcome to the view, with the
 * subscription handed to the base presenter's addSubscription.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class MemberReportHomePresenter : BasePresenter<MemberReportHomeContract.View>(), MemberReportHomeContract.Presenter {

    private val businessUnitModel by lazy {
        MemberReportHomeModel()
    }
    override fun requestAllData(ladp: String, monthDate: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestAllData(ladp, monthDate)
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
                        // Arguments are evaluated left to right, so errorCode is read only after
                        // handleException has run on this error.
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }
}
