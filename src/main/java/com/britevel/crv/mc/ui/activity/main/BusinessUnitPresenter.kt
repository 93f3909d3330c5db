/*
 * Each request method fetches one kind of business-unit report and hands the outcome to the
 * attached view. All seven follow the same path: check the view, get an Observable from the lazily
 * built BusinessUnitModel, subscribe with a success lambda and an error lambda, then register the
 * subscription with the base presenter. A response whose code equals ErrorStatus.SUCCESS goes to
 * the view method for that request. Any other code, and any stream error, goes to showError
 * instead. The only state shared between calls is the single model instance and the view held by
 * BasePresenter.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class BusinessUnitPresenter : BasePresenter<BusinessUnitContract.View>(), BusinessUnitContract.Presenter {
    /**
     * Built on the first call to any request method and reused by every later call, so the
     * presenter keeps one model for its whole life.
     */
    private val businessUnitModel: BusinessUnitModel by lazy {
        BusinessUnitModel()
    }

    /**
     * The three arguments are forwarded to the model's requestNewShop in the same order, and the
     * nullable filters are passed through unchanged.
     */
    override fun requestAllShopData(bizType: String, provCompany: String?, areaCode: String?) {
        // Runs before any request is built, so the attached-view check happens ahead of the
        // network call.
        checkViewAttached()
        // The subscription starts the request at once, and its result arrives later through one of
        // the two lambdas below.
        val subscription = businessUnitModel.requestNewShop(bizType, provCompany, areaCode)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                // The response code is wrapped with Integer.valueOf and compared
                                // using equals, and equals on an Integer is true only for another
                                // Integer of the same value.
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showAllShopData(t)
                                } else {
                                    // For a response that arrived but did not succeed, the
                                    // server's own message and code are shown without changes.
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                // The call to handleException comes first because errorCode is
                                // then read from shared state on ExceptionHandle, so these two
                                // lines must stay in this order.
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        // The subscription is handed to the base class, which is where it is tracked.
        addSubscription(subscription)
    }

    override fun sortByOneCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        // body may be null, and it is forwarded to the model as it is, together with the sort
        // column and direction.
        val subscription = businessUnitModel.requestsortByOneCond(body, sortName, isAsc)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    // Inside run the view is the receiver, so this one-argument
                                    // call resolves to the view's sortByOneCond(t) and not to this
                                    // three-argument presenter method, which means it does not
                                    // recurse.
                                    sortByOneCond(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                val msg = ExceptionHandle.handleException(e)
                                // The error path is the same as in requestAllShopData, with the
                                // message taken from handleException and the code read afterwards.
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        addSubscription(subscription)
    }
    
    /**
     * Monthly figures for one business unit, where ladp is required and buCode and dataDate may be
     * null.
     */
    override fun requestMonthData(buCode: String?, ladp: String, dataDate: String?) {
        checkViewAttached()
        // If the view has been detached by the time the response arrives, mRootView?.run skips the
        // block and the result is dropped silently.
        val subscription = businessUnitModel.requestMonthBU(buCode, ladp, dataDate)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showMonthData(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        addSubscription(subscription)
    }


    /**
     * Same flow as requestMonthData, except the data comes from requestYearBU and goes to
     * showYearData.
     */
    override fun requestYearData(buCode: String?, ladp: String, dataDate: String?) {
        checkViewAttached()
        val subscription = businessUnitModel.requestYearBU(buCode, ladp, dataDate)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showYearData(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        addSubscription(subscription)
    }

    /**
     * This is the only business-unit request here that takes no date, only the unit code and ladp.
     */
    override fun requestHomeData(buCode: String?, ladp: String) {
        checkViewAttached()
        val subscription = businessUnitModel.requestHomeData(buCode, ladp)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showHomeData(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        addSubscription(subscription)
    }

    /**
     * Today's figures, sent to showTodayBUData when the code check passes.
     */
    override fun requestTodayBU(buCode: String?, ladp: String, dataDate: String?) {
        checkViewAttached()
        val subscription = businessUnitModel.requestTodayBU(buCode, ladp, dataDate)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showTodayBUData(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        addSubscription(subscription)
    }
    
    /**
     * This request takes the most filters, and all six are passed to the model in the same order,
     * so the order of the two signatures must match.
     */
    override fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?) {
        checkViewAttached()
        val subscription = businessUnitModel.requestHoildaysData(buCode, ladp, dataDate, areaCode, shopCode, categoryCode)
                .subscribe(
                        { t ->
                            mRootView?.run {
                                if (Integer.valueOf(t.code).equals(ErrorStatus.SUCCESS)) {
                                    showHoildaysData(t)
                                } else {
                                    showError(t.message, t.code)
                                }
                            }
                        },
                        { e ->
                            mRootView?.run {
                                val msg = ExceptionHandle.handleException(e)
                                showError(msg, ExceptionHandle.errorCode)
                            }
                        }
                )
        // As in every other method, the subscription is registered only after subscribe has
        // already started the request.
        addSubscription(subscription)
    }

}
