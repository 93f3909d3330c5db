/*
 * Subscribes to HodildaysCategoryModel's request and sends the outcome to the attached view. A
 * response whose code equals ErrorStatus.SUCCESS goes to showCategoryInfoData. Any other response
 * code, and any stream error, goes to showError. The resulting disposable is handed to
 * addSubscription.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class HoildaysCategoryPresenter: BasePresenter<HoildaysCategoryContract.View>(), HoildaysCategoryContract.Presenter {
    /**
     * The model is created on the first request and reused for every later one.
     */
    private val businessUnitModel: HodildaysCategoryModel by lazy { HodildaysCategoryModel() }

    override fun requestCategoryInfoData(buCode:String?,ladp:String,dataDate:String?,categoryCode:String?,drType: String?) {
        checkViewAttached()
        // mRootView is checked inside each callback. If it is null when the result arrives, the
        // result is dropped without any call.
        val disposable = businessUnitModel.requestCategoryInfoData(buCode,ladp,dataDate,categoryCode,drType)
                .subscribe(Consumer<HoildayHomeBean> { issue ->
                    mRootView?.apply {
                        if(Integer.valueOf(issue.code).equals(ErrorStatus.SUCCESS)){
                            showCategoryInfoData(issue)
                        }else{
                            showError(issue.message, issue.code)
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    mRootView?.apply {
                        // Kotlin evaluates arguments left to right, so ExceptionHandle.errorCode
                        // is read only after handleException has run on this throwable.
                        showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }
}
