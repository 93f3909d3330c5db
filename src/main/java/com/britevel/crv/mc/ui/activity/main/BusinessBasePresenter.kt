/*
 * Sends login and logout requests through a lazily built BusinessBaseModel and keeps each
 * subscription with the base presenter; only a successful login reaches the view, through
 * showuserLogIn.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessBasePresenter : BasePresenter<BusinessBaseContract.View>() ,BusinessBaseContract.Presenter{

    private val businessBaseModel by lazy { BusinessBaseModel() }

    override fun userLogIn(pageCode: String) {
        checkViewAttached()
        // Non-success responses are dropped without calling the view, and the empty error consumer
        // swallows failures; supplying it still keeps RxJava 2 from treating them as unhandled.
        val disposable = businessBaseModel.userLogIn(pageCode
        ).subscribe(Consumer<BaseBean> {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showuserLogIn(it)
                }
            }
        }, Consumer {
        })

        addSubscription(disposable)
    }

    override fun userLogOut(id: String?) {
        checkViewAttached()
        // Both the result and any error are ignored, so the view is never called for logout.
        val disposable = businessBaseModel.userLogOut(id
        ).subscribe(Consumer<BaseBean> {
        }, Consumer {
        })
        addSubscription(disposable)
    }
}
