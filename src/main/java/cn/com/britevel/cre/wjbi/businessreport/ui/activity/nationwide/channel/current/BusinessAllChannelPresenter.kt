/*
 * Requests channel data for ladp alone through BusinessAllChannelModel and hands the reply to the
 * attached view. Codes equal to ErrorStatus.SUCCESS reach showHomeData, and other codes and stream
 * errors reach showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter
import io.reactivex.functions.Consumer

class BusinessAllChannelPresenter : BasePresenter<BusinessAllChannelContract.View>(), BusinessAllChannelContract.Presenter {

    private val businessUnitModel by lazy {
        BusinessAllChannelModel()
    }


    override fun requestAllData(ladp: String) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestAllData(ladp)
                .subscribe(Consumer {
                    if (it.code.toInt() == ErrorStatus.SUCCESS) {
                        // The safe call drops the result if mRootView is null when the reply
                        // arrives.
                        mRootView?.showHomeData(it)
                    } else {
                        mRootView?.showError(it.message, it.code)
                    }
                }, Consumer {
                    // errorCode is read after handleException runs, since arguments are evaluated
                    // left to right.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

}
