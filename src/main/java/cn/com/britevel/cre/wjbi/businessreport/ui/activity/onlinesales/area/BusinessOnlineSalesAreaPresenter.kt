/*
 * Requests area sales data through the model and routes the reply to the attached view. A SUCCESS
 * code goes to showHomeData, while any other code or a stream error goes to showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class BusinessOnlineSalesAreaPresenter : BasePresenter<BusinessOnlineSalesAreaContract.View>(), BusinessOnlineSalesAreaContract.Presenter {

    private val businessUnitModel: BusinessOnlineSalesAreaModel by lazy { BusinessOnlineSalesAreaModel() }

    override fun requestTodayAllData(ladp: String, dataDate: String?, areaCode: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestTodayAllData(ladp, dataDate, areaCode).subscribe({
            // mRootView is checked again when the reply arrives, so a view that was detached in
            // the meantime receives nothing.
            mRootView?.apply {
                if (it.code == ErrorStatus.SUCCESS) {
                    showHomeData(it)
                } else {
                    showError(it.message, it.code)
                }
            }
        }, { throwable ->
            mRootView?.run {
                // Arguments are evaluated left to right, so errorCode is read only after
                // handleException has processed this throwable.
                showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
            }
        })
        addSubscription(disposable)
    }
}
