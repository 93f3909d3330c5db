/*
 * Runs the model's three requests and routes each outcome to the attached view. A response whose
 * code equals ErrorStatus.SUCCESS goes to showHomeData. Any other code goes to showError with the
 * response's own message and code. A stream error is turned into a message by ExceptionHandle.
 * Each subscription is handed to addSubscription, and the three methods differ only in which model
 * call they make.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class BusinessAreaTodayChannelPresenter : BasePresenter<BusinessAreaTodayChannelContract.View>(), BusinessAreaTodayChannelContract.Presenter {
    /**
     * The model is created on first use and then shared by all three request methods.
     */
    private val businessUnitModel : BusinessAreaTodayChannelModel by lazy { BusinessAreaTodayChannelModel() }
    override fun requestAllData(ladp : String, dataDate: String?, buCode : String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestAllData(ladp, dataDate, buCode).subscribe ({ list ->
            mRootView?.let {
                if (list.code == ErrorStatus.SUCCESS){
                    it.showHomeData(list)
                }else{
                    it.showError(list.message, list.code)
                }
            }
        }) { t ->
            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
        })
    }

    override fun requestMonthAllData(ladp : String, dataDate : String ?, bucode : String ?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestMonthAllData(ladp, dataDate, bucode).subscribe ({ list ->
            mRootView?.let {
                if (list.code == ErrorStatus.SUCCESS){
                    it.showHomeData(list)
                }else{
                    it.showError(list.message, list.code)
                }
            }
        }) { t ->
            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
        })
    }

    override fun requestYearAllData(ladp : String, dataDate : String ?, bucode : String ?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestYearAllData(ladp, dataDate, bucode).subscribe ({ list ->
            mRootView?.let {
                if (list.code == ErrorStatus.SUCCESS){
                    it.showHomeData(list)
                }else{
                    it.showError(list.message, list.code)
                }
            }
        }) { t ->
            mRootView?.showError(ExceptionHandle.handleException(t), ExceptionHandle.errorCode)
        })
    }
}
