/*
 * Requests channel data for ladp and an optional bucode through BusinessChannelModel and reports
 * it to the attached view. A response whose code equals ErrorStatus.SUCCESS goes to showHomeData,
 * and other codes and stream errors go to showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter
import io.reactivex.functions.Consumer

class BusinessChannelPresenter : BasePresenter<BusinessChannelContract.View>(), BusinessChannelContract.Presenter {

    /**
     * Built on the first request and reused afterwards.
     */
    private val businessUnitModel by lazy {
        BusinessChannelModel()
    }


    override fun requestAllData(ladp: String, bucode: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestAllData(ladp, bucode)
                .subscribe(Consumer {
                    if (it.code.toInt() == ErrorStatus.SUCCESS) {
                        mRootView?.showHomeData(it)
                    } else {
                        mRootView?.showError(it.message, it.code)
                    }
                }, Consumer {
                    // Left-to-right argument order means errorCode is read after handleException
                    // runs.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }

}
