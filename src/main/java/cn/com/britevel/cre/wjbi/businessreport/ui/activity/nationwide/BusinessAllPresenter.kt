/*
 * Serves one view with seven request methods, and each follows the same steps: call
 * checkViewAttached, ask the lazily built BusinessAllModel for an Observable, subscribe, and hand
 * the subscription to addSubscription. A reply whose code equals ErrorStatus.SUCCESS goes to a
 * view method chosen per request. Any other code goes to showError with the reply's message and
 * code, and a thrown error goes to showError through ExceptionHandle. Because the view is reached
 * through mRootView?, a reply that arrives while no view is set is dropped without effect.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessAllPresenter : BasePresenter<BusinessAllContract.View>(),
    BusinessAllContract.Presenter{

    /**
     * Created on first use by any request method, so a presenter that never requests never builds
     * a model; that one instance then serves every call.
     */
    private val businessUnitModel : BusinessAllModel by lazy {
        BusinessAllModel()
    }

    override fun requestAllShopData(bizType: String, provCompany: String?, areaCode: String?) {
        checkViewAttached()
        // Calls the model's requestNewShop rather than a method of matching name, and its reply is
        // an AllShopBean instead of the AllBean used by four of the other requests.
        addSubscription(businessUnitModel.requestNewShop(bizType,provCompany,areaCode).subscribe(
            Consumer<AllShopBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showAllShopData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                // Same error path as every method here: the text comes from handleException, and
                // errorCode is read after it has run.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }

    /**
     * The four AllBean requests differ only in the model call and the success target: showHomeData
     * here, then showTodayHomeData, showMonthHomeData and showYearHomeData.
     */
    override fun requestAllData(ladp: String) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestAllData(ladp).subscribe(
            Consumer<AllBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showHomeData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }

    /**
     * dataDate may be null and is passed through to the model unchanged.
     */
    override fun requestTodayAllData(ladp: String, dataDate: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestTodayAllData(ladp,dataDate).subscribe(
            Consumer<AllBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showTodayHomeData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }

    /**
     * Single-argument form of requestHoildaysData; both overloads deliver a HomeListBean to
     * showHoildaysData, so the view cannot tell which one produced a reply.
     */
    override fun requestHoildaysData(ladp: String) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestHoildaysData(ladp).subscribe(
            Consumer<HomeListBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showHoildaysData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }

    /**
     * Filtered overload: every argument except ladp may be null, and all six go to the model in
     * the same order they are declared here.
     */
    override fun requestHoildaysData(
        buCode: String?,
        ladp: String, dataDate: String?,
        areaCode: String?,
        shopCode: String?,
        categoryCode: String?
    ) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestHoildaysData(buCode, ladp,dataDate,areaCode,shopCode, categoryCode).subscribe(
            Consumer<HomeListBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showHoildaysData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }

    /**
     * Month and year requests take the same ladp and optional dataDate as the today request,
     * changing only the model call and the view target.
     */
    override fun requestMonthData(ladp: String, dataDate: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestMonthData(ladp,dataDate).subscribe(
            Consumer<AllBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showMonthHomeData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }

    override fun requestYearData(ladp: String, dataDate: String?) {
        checkViewAttached()
        addSubscription(businessUnitModel.requestYearData(ladp,dataDate).subscribe(
            Consumer<AllBean> {
                mRootView?.apply {
                    if (it.code == ErrorStatus.SUCCESS) {
                        showYearHomeData(it)
                    } else {
                        showError(it.message, it.code)
                    }
                }
            },
            Consumer<Throwable> {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            }
        ))
    }
}
