/*
 * Runs the area channel request for the view and sends the outcome back to it. A response whose
 * code equals ErrorStatus.SUCCESS goes to showChannelAreaData, while any other code or a thrown
 * error goes to showError. The disposable is passed to the base presenter through addSubscription.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter
import io.reactivex.functions.Consumer

class HoildaysChannelAreaPresenter : BasePresenter<HoildaysChannelAreaContract.View>(), HoildaysChannelAreaContract.Presenter {
    private val businessUnitModel by lazy { HoildaysChannelAreaModel() }

    override fun requestChannelAreaData(buCode: String?, ladp: String,dataDate: String?, areaCode: String?,singleDayFlag: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestChannelAreaData(buCode,ladp, dataDate,areaCode,singleDayFlag)
                .subscribe(Consumer {
                    mRootView?.apply {
                        if (it.code.toInt() == ErrorStatus.SUCCESS) {
                            showChannelAreaData(it)
                        } else {
                           showError(it.message, it.code)
                        }
                    }

                }, Consumer {
                    // ExceptionHandle turns a thrown error into a message and code, and if
                    // mRootView is null by then nothing is shown.
                    mRootView?.apply {

                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }


}
