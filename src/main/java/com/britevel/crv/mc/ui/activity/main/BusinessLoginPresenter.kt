/*
 * Sends the login and user-info requests through a lazily built BusinessLoginModel and routes each
 * reply to the attached view. Both methods check the view, subscribe to the model's observable and
 * hand the subscription to addSubscription. A reply whose code matches the success value goes to
 * showHomeData or showUserInfo. Any other code goes to showError, and so does any thrown error
 * once ExceptionHandle has turned it into a message. Replies that arrive while mRootView is null
 * are dropped.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AuthBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import com.britevel.crv.mc.ui.activity.BusinessLoginModel
import com.britevel.crv.mc.ui.activity.BusinessLoginaContract

import io.reactivex.functions.Consumer

class BusinessLoginPresenter : BasePresenter<BusinessLoginaContract.View>(), BusinessLoginaContract.Presenter {


    /**
     * Kotlin's default lazy is synchronized, so the presenter builds one model on first use,
     * whether Login or userInfo runs first.
     */
    private val businessLoginModel : BusinessLoginModel by lazy {
        BusinessLoginModel()
    }

    /**
     * Success here is the literal 200, not ErrorStatus.SUCCESS as in userInfo, so changing that
     * constant does not affect login.
     */
    override fun Login(ldapLogin: String?, graphic: String?) {
        checkViewAttached()
        addSubscription(
            businessLoginModel.Login(ldapLogin,graphic)
                .subscribe ( object : Consumer<LoadingImgBean> {
                    override fun accept(bean: LoadingImgBean) {
                        mRootView?.apply {
                            // equals on the boxed Integer matches only an Int 200. A text code
                            // must parse, or valueOf throws.
                            if (Integer.valueOf(bean.code).equals(200)) {
                                showHomeData(bean)
                            } else {
                                // A non-success reply is delivered as a value, not thrown, so the
                                // server's message and code reach showError here rather than
                                // through the error consumer.
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e :Throwable)
                    {
                        mRootView?.apply {
                            // handleException runs before errorCode is read, since arguments
                            // evaluate left to right.
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                }))
    }

    /**
     * Unlike Login, ldapLogin is non-null here.
     */
    override fun userInfo(ldapLogin: String) {
        checkViewAttached()
        addSubscription(
            businessLoginModel.userInfo(ldapLogin)
                .subscribe(object : Consumer<AuthBean> {
                    override fun accept(bean: AuthBean) {
                        mRootView?.apply {
                            // Same comparison as in Login but against ErrorStatus.SUCCESS: equals
                            // works on the boxed Integer, so a match needs SUCCESS to be an Int. A
                            // text code that does not parse makes valueOf throw.
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showUserInfo(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )
    }
}
