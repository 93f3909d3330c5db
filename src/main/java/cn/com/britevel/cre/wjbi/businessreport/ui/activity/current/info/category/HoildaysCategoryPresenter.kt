/*
 * Connects the category view to the model and registers each request with addSubscription. A
 * response whose code equals ErrorStatus.SUCCESS goes to the view as data; any other code goes to
 * the view as an error carrying the response's own message.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysCategoryPresenter :BasePresenter<HoildaysCategoryContract.View>(), HoildaysCategoryContract.Presenter {
    private val businessUnitModel: HodildaysCategoryModel by lazy {
        HodildaysCategoryModel()
    }
    override fun requestCategoryInfoData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        categoryCode: String?,
        categoryLv2Code: String?,
        drType: String?
    ) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestCategoryInfoData(buCode, ladp,dataDate, categoryCode, categoryLv2Code, drType).subscribe({
            // mRootView?.run skips delivery if no view is held when the response arrives.
            mRootView?.run {
                if (it.code == ErrorStatus.SUCCESS) {
                    showCategoryInfoData(it)
                } else
                    showError(it.message, it.code)
            }
        }, {
            // Thrown failures land here. ExceptionHandle turns the throwable into a message, and
            // errorCode is read after that call.
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        }))
    }
}
