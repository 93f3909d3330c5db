/*
 * Fetches area member data for its view: it checks the view, subscribes to the model's stream, and
 * sends a MemberBean whose code equals ErrorStatus.SUCCESS to showHomeData, while other codes and
 * stream errors go to showError. The subscription is then registered with the base presenter.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class MemberReportAreaPresenter : BasePresenter<MemberReportAreaContract.View>(), MemberReportAreaContract.Presenter {
    /**
     * Despite its name, this field holds a MemberReportAreaModel, which is created the first time
     * requestAllData runs.
     */
    private val businessUnitModel: MemberReportAreaModel by lazy {
        MemberReportAreaModel()
    }

    override fun requestAllData(ladp: String, monthDate: String?, buCode: String?) {
        checkViewAttached()
        val subscription = businessUnitModel.requestAllData(ladp, monthDate,buCode)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                // The code is boxed with Integer.valueOf and matched against
                                // ErrorStatus.SUCCESS using equals.
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showHomeData(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                // errorCode is read after handleException runs, so keep the two
                                // lines in this order.
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        addSubscription(subscription)
    }

}
