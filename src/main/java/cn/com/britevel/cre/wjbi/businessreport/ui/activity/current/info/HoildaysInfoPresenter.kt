/*
 * Connects the holiday info view to HodildaysInfoModel. Each request checks that a view is
 * attached, subscribes to the model's Observable, and hands the subscription to addSubscription. A
 * response whose code equals ErrorStatus.SUCCESS goes to showInfoData, and any other code goes to
 * showError with the server's message. A thrown error goes to showError with text and code from
 * ExceptionHandle. Results go through mRootView with safe calls, so nothing is shown while it is
 * null.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysInfoPresenter : BasePresenter<HoildaysInfoContract.View>(),HoildaysInfoContract.Presenter {
    /**
     * Created on the first request and then shared by both request methods.
     */
    private val businessUnitModel: HodildaysInfoModel by lazy {
        HodildaysInfoModel()
    }
    override fun requestBuInfoData(type:String?,buCode:String?,ladp:String,dataDate:String?,singleDayFlag:String?) {

        // Runs before the model call, so this check happens before any request is built.
        checkViewAttached()
        addSubscription(businessUnitModel.requestBuInfoData(type,buCode,ladp,dataDate,singleDayFlag)
            .subscribe ({
                bean ->
                if (ErrorStatus.SUCCESS == bean.code) {
                    mRootView?.showInfoData(bean)
                }else{
                    mRootView?.showError(bean.message,bean.code)
                }
            },{
                // Kotlin evaluates arguments left to right, so handleException(e) runs before
                // ExceptionHandle.errorCode is read.
                e: Throwable ->
                 mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
            }))
    }

     override fun requestAllInfoData( ldap:String?,dataDate:String?,type: String, singleDayFlag:String?) {
        checkViewAttached()
         // Same result handling as requestBuInfoData; only the model call and its parameters
         // differ.
         addSubscription(businessUnitModel.requestAllInfoData(ldap,dataDate,type,singleDayFlag)
             .subscribe ({
                 bean ->
                 if (ErrorStatus.SUCCESS == bean.code) {
                     mRootView?.showInfoData(bean)
                 }else{
                     mRootView?.showError(bean.message,bean.code)
                 }
             },{
                 e: Throwable ->
                 mRootView?.showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
             }))
     }

}
