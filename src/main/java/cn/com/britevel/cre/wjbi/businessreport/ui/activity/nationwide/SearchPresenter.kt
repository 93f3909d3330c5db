/*
 * Sends ladp and an optional dataDate through SearchModel and hands the reply to the attached
 * view. A code equal to ErrorStatus.SUCCESS goes to showHomeData, and anything else goes to
 * showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter
import io.reactivex.functions.Consumer

class SearchPresenter : BasePresenter<SearchContract.View>(), SearchContract.Presenter {

    private val businessUnitModel by lazy {
        SearchModel()
    }

    override fun requestTodayAllData(ladp: String, dataDate: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestTodayAllData(ladp, dataDate)
                .subscribe(Consumer {
                    // Server-side failures arrive here as normal items, and only a failed stream
                    // reaches the second Consumer.
                    if (it.code.toInt() == ErrorStatus.SUCCESS) {
                        mRootView?.showHomeData(it)
                    } else {
                        mRootView?.showError(it.message, it.code)
                    }
                }, Consumer {
                    // Arguments are evaluated left to right, so errorCode is read after
                    // handleException has run.
                    mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                }))
    }
}
