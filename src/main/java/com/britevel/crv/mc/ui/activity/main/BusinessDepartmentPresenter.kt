/*
 * Bridges a business-department screen to BusinessDepartmentModel: each public method checks the
 * view, asks the model for an RxJava stream, and subscribes with one consumer for results and one
 * for failures. Every result bean carries a string code that is parsed as an integer and compared
 * with ErrorStatus.SUCCESS. A match hands the whole bean to a view method specific to that
 * request, and anything else sends the bean's message and code to showError. Stream failures go
 * through ExceptionHandle and also end in showError. Each Disposable is handed to addSubscription,
 * and the view is reached only through the nullable mRootView, so a result that arrives while it
 * is null is dropped.
 */
package com.britevel.crv.mc.ui.activity.main

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessDepartmentPresenter : BasePresenter<BusinessDepartmentContract.View>(), BusinessDepartmentContract.Presenter {


    /**
     * Built on first use by any request method and then shared by all of them, so constructing the
     * presenter creates no model.
     */
    private val businessUnitModel : BusinessDepartmentModel by lazy {
        BusinessDepartmentModel()
    }

    /**
     * Passes body, sortName and isAsc straight to the model's requestsortByOneCond and, on
     * success, delivers the SortBean to the view's sortBySecondCond overload.
     */
    override fun sortBySecondCond(body: String?, sortName: String, isAsc: String?) {
        // Runs before the model call, so the attachment check applies at request time; the
        // callbacks below re-check mRootView separately because it is nullable.
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestsortByOneCond(body,sortName,isAsc)
                .subscribe ( object : Consumer<SortBean> {
                    override fun accept(bean: SortBean ) {
                        mRootView?.apply {
                            // Integer.valueOf parses bean.code, so the code must be a decimal
                            // integer string; for example "200" becomes 200 before the equals
                            // comparison with ErrorStatus.SUCCESS, and only an equal value reaches
                            // the success branch.
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                sortBySecondCond(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e :Throwable)
                    {
                        mRootView?.apply {
                            // Kotlin evaluates arguments left to right, so
                            // ExceptionHandle.errorCode is read only after handleException(e) has
                            // processed this throwable.
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                }))
    }

    /**
     * On success the SortBean goes to the view's sortByOneCond; failures follow the same two
     * showError paths as the other methods.
     */
    override fun sortByOneCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestsortByOneCond(body,sortName,isAsc)
                .subscribe ( object : Consumer<SortBean> {
                    override fun accept(bean: SortBean ) {
                        mRootView?.apply {
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                sortByOneCond(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e :Throwable)
                    {
                        mRootView?.apply {
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                }))
    }

    /**
     * Requests HomeBean data for a business unit; buCode and categoryCode may be null and are
     * forwarded unchanged, while ladp must be non-null. Success calls showHomeData.
     */
    override fun requestDepartmentData(buCode: String?, ladp: String, categoryCode: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestDepartmentData(buCode, ladp, categoryCode)
                .subscribe(object : Consumer<HomeBean> {
                    override fun accept(bean: HomeBean) {
                        mRootView?.apply {
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showHomeData(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )
    }

    /**
     * Adds dataDate to the department query and yields a TodayHomeBean, which on success goes to
     * showTodayDeparmentData.
     */
    override fun requestTodayDeparmentData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestTodayDeparmentData(buCode,ladp,dataDate,categoryCode)
                .subscribe(object : Consumer<TodayHomeBean> {
                    override fun accept(bean: TodayHomeBean) {
                        mRootView?.apply {
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showTodayDeparmentData(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )
    }

    /**
     * Same parameters as the today request but returns MonthHomeBean, delivered on success to
     * showMonthData.
     */
    override fun requestMonthDeparmentData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestMonthDeparmentData(buCode,ladp,dataDate,categoryCode)
                .subscribe(object : Consumer<MonthHomeBean> {
                    override fun accept(bean: MonthHomeBean) {
                        mRootView?.apply {
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showMonthData(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )
    }

    /**
     * Returns the same MonthHomeBean type as the month request, so the two differ only in the
     * model call made and in the view method, showYearData, that receives the bean.
     */
    override fun requestYearDeparmentData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestYearDeparmentData(buCode,ladp,dataDate,categoryCode)
                .subscribe(object : Consumer<MonthHomeBean> {
                    override fun accept(bean: MonthHomeBean) {
                        mRootView?.apply {
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showYearData(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )
    }

    /**
     * The widest query: areaCode and shopCode narrow it alongside dataDate and categoryCode, all
     * nullable and forwarded in this order to requestHoildaysData; a successful HomeListBean goes
     * to showHoildaysData.
     */
    override fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?) {
        checkViewAttached()
        addSubscription(
            businessUnitModel.requestHoildaysData(buCode,ladp,dataDate,areaCode,shopCode,categoryCode)
                .subscribe(object : Consumer<HomeListBean> {
                    override fun accept(bean: HomeListBean) {
                        mRootView?.apply {
                            // As in the other methods, a non-numeric code makes Integer.valueOf
                            // throw NumberFormatException here instead of taking the else branch
                            // to showError.
                            if (Integer.valueOf(bean.code).equals(ErrorStatus.SUCCESS)) {
                                showHoildaysData(bean)
                            } else {
                                showError(bean.message,bean.code)
                            }
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mRootView?.apply {
                            // A failure signalled by the stream itself ends here; the view sees
                            // the text from handleException with its errorCode, never a bean
                            // message.
                            showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                        }
                    }

                })
        )
    }
}
