/*
 * Presents business-area data: each override asks a lazily created BusinessAreaModel for an
 * Observable, subscribes to it, and forwards the outcome to the attached view. Every handler
 * follows the same path. A response whose code parses to ErrorStatus.SUCCESS goes to one view
 * method, any other code goes to showError with the response's message and code, and a stream
 * error is turned into a message and code by ExceptionHandle. Each call begins with
 * checkViewAttached, and each subscription is handed to the base presenter through
 * addSubscription.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessAreaPresenter : BasePresenter<BusinessAreaContract.View>() ,BusinessAreaContract.Presenter{

    /**
     * Built on the first request and then reused by every request from this presenter.
     */
    private val businessUnitModel by lazy { BusinessAreaModel() }

    override fun requestAllShopData(bizType: String, provCompany: String?, areaCode: String?) {
        checkViewAttached()
        // code is a string converted with toInt(). A non-numeric code throws inside this consumer,
        // and RxJava 2 passes that throwable to the error consumer below.
        val disposable = businessUnitModel.requestNewShop(bizType, provCompany, areaCode).subscribe(Consumer {
            // The view is read when the response arrives, not when the request starts; if it has
            // become null by then, the response is dropped with no callback.
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showAllShopData(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            // Kotlin evaluates arguments left to right, so handleException runs before errorCode
            // is read, and the code shown matches the throwable just handled.
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        // Without this the disposable would be stored nowhere, so nothing in this class could
        // cancel the running request.
        addSubscription(disposable)
    }

    /**
     * body, sortName and isAsc pass unchanged to the model; on success the view's sortBySecondCond
     * receives the response.
     */
    override fun sortBySecondCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestsortByOneCond(body, sortName, isAsc).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    sortBySecondCond(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }

    override fun sortByOneCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestsortByOneCond(body, sortName, isAsc).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    sortByOneCond(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }

    /**
     * Success is shown through showHomeData; the today, month and year requests below route to
     * showTodayAreaData, showMonthData and showYearData in the same way.
     */
    override fun requestAreaData(buCode: String?, ladp: String, area: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestAreaData(buCode, ladp, area).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showHomeData(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }

    override fun requestTodayAreaData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestTodayAreaData(buCode, ladp, dataDate, areaCode).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showTodayAreaData(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }
    override fun requestMonthData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestMonthAreaData(buCode, ladp, dataDate, areaCode).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showMonthData(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }
    override fun requestYearData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestYearAreaData(buCode, ladp, dataDate, areaCode).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showYearData(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }

    /**
     * Adds shop and category codes to the area parameters; the nullable values, null included, are
     * passed as given and the model decides how they are sent.
     */
    override fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestHoildaysData(buCode, ladp, dataDate, areaCode, shopCode, categoryCode).subscribe(Consumer {
            mRootView?.apply {
                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                    showHoildaysData(it)
                } else {
                    showError(it.message, it.code.toInt())
                }
            }
        }, Consumer {
            mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
        })
        addSubscription(disposable)
    }
}
