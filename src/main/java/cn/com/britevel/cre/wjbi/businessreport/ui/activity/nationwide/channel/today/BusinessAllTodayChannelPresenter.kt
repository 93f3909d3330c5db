/*
 * Runs the three summary requests for an attached view and routes each outcome to it. Every method
 * follows the same steps: check that the view is attached, subscribe to the model's Observable,
 * and send the result to showHomeData when its code equals ErrorStatus.SUCCESS or to showError
 * otherwise. Each method then hands the disposable to addSubscription.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

/**
 * Description:当日数据
 */
class BusinessAllTodayChannelPresenter : BasePresenter<BusinessAllTodayChannelContract.View>(),
    BusinessAllTodayChannelContract.Presenter {
    /**
     * The model is created on first use and then reused by all three requests.
     */
    private val businessUnitModel: BusinessAllTodayChannelModel by lazy {
        BusinessAllTodayChannelModel()
    }

    override fun requestAllData(ladp: String, dataDate: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestAllData(ladp, dataDate)
            .subscribe({
                // mRootView?.run skips the callback when mRootView is null by the time the
                // response arrives.
                mRootView?.run {
                    // A response can arrive normally yet carry a failure code. In that case the
                    // response's own message and code are shown instead of data.
                    if (it.code == ErrorStatus.SUCCESS)
                        showHomeData(it)
                    else
                        showError(it.message, it.code)
                }
            }, {
                mRootView?.run {
                    // Arguments are evaluated left to right, so ExceptionHandle.errorCode is read
                    // only after handleException has run on this throwable.
                    showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                }
            })
        addSubscription(disposable)
    }

    override fun requestMonthAllData(ladp: String, dataDate: String?, bucode: String) {
        checkViewAttached()
        // Same flow as requestAllData, with bucode passed through to the model.
        val disposable = businessUnitModel.requestMonthAllData(ladp,dataDate,bucode)
            .subscribe({
                mRootView?.run {
                    if (it.code == ErrorStatus.SUCCESS)
                        showHomeData(it)
                    else
                        showError(it.message, it.code)
                }
            }, {
                mRootView?.run {
                    showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                }
            })
        addSubscription(disposable)
    }

    override fun requestYearAllData(ladp: String, dataDate: String?, bucode: String) {
        checkViewAttached()
        val disposable = businessUnitModel.requestYearAllData(ladp,dataDate,bucode)
            .subscribe({
                mRootView?.run {
                    if (it.code == ErrorStatus.SUCCESS)
                        showHomeData(it)
                    else
                        showError(it.message, it.code)
                }
            }, {
                mRootView?.run {
                    showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                }
            })
        addSubscription(disposable)
    }

}
