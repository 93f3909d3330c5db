/*
 * Requests the loading image through a lazily built BusinessSettingModel and passes the reply to
 * the attached view. loadImg checks the view, subscribes to the model's observable and hands the
 * subscription to addSubscription. A code equal to ErrorStatus.SUCCESS goes to showHomeData, while
 * any other code and any thrown error go to showError.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import com.britevel.crv.mc.ui.activity.BusinessSettingContract
import com.britevel.crv.mc.ui.activity.BusinessSettingModel

import io.reactivex.functions.Consumer

class BusinessSettingPresenter : BasePresenter<BusinessSettingContract.View>(), BusinessSettingContract.Presenter {



    /**
     * Kotlin's default lazy is synchronized, so the model is built once, on the first loadImg
     * call.
     */
    private val businessUnitModel : BusinessSettingModel by lazy {
        BusinessSettingModel()
    }

    /**
     * Returns the same LoadingImgBean type as Login but checks ErrorStatus.SUCCESS instead of 200.
     */
    override fun loadImg(ldapLogin: String?, graphic: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.loadImg(ldapLogin,graphic)
                .subscribe(object : Consumer<LoadingImgBean> {
                    override fun accept(bean: LoadingImgBean) {
                        // mRootView may be null by the time the response arrives; the result is
                        // then dropped.
                        mRootView?.apply {
                            // A bean.code that is text and does not parse as an integer makes
                            // valueOf throw inside this consumer instead of reaching showError.
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showHomeData(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            // errorCode is read after handleException has processed this error.
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )

    }


}
