/*
 * Runs the store online-sales request and routes its outcome to the attached view. Each call
 * subscribes to the model's Observable and registers that subscription via addSubscription. A
 * success code shows the data. Any other code, or a thrown error, shows an error message with a
 * code.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.store

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessOnlineSalesStorePresenter : BasePresenter<BusinessOnlineSalesStoreContract.View>(), BusinessOnlineSalesStoreContract.Presenter {
    private val businessUnitModel: BusinessOnlineSalesStoreModel by lazy {
        BusinessOnlineSalesStoreModel()
    }

    override fun requestTodayAllData(ladp: String, dataDate: String?, shopCode: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestTodayAllData(ladp, dataDate, shopCode)
                .subscribe(Consumer<OnlineSaleaBean> {
                    // mRootView is read when the result arrives, so if it is null by then, the
                    // result is dropped without notice.
                    mRootView?.apply {
                        if (it.code == ErrorStatus.SUCCESS) {
                            showHomeData(it)
                        } else {
                            showError(it.message,it.code)
                        }
                    }
                }, Consumer<Throwable> {
                    mRootView?.apply {
                        // The message comes from ExceptionHandle.handleException, and the code
                        // passed is ExceptionHandle.errorCode, read after that call.
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                }))
    }
}
