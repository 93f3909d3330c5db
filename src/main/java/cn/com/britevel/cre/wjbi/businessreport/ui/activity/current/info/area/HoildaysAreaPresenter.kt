/*
 * Connects the holiday area view and model. Each request subscribes to the model's Observable. A
 * response goes to showAreaInfoData or showError depending on its code, and failures are mapped
 * through ExceptionHandle.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class HoildaysAreaPresenter: BasePresenter<HoildaysAreaContract.View>(), HoildaysAreaContract.Presenter{

    /**
     * The model is created on the first request and reused after that.
     */
    private val hodildaysAreaModel: HodildaysAreaModel by lazy {
        HodildaysAreaModel()
    }
    override fun requestAreaInfoData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        areaCode: String?,
        drType: String?,
        bizType: String?
    ) {
        checkViewAttached()
        addSubscription(hodildaysAreaModel.requestAreaInfoData(buCode, ladp, dataDate, areaCode, drType, bizType)
            .subscribe(Consumer { user->
                mRootView?.apply {
                    when (user.code) {
                        ErrorStatus.SUCCESS -> showAreaInfoData(user)
                        else -> showError(user.message, user.code)
                    }
                }
            }, Consumer { throwable->
                mRootView?.showError(ExceptionHandle.handleException(throwable),ExceptionHandle.errorCode)
            }))
    }
}
