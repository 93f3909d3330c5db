/*
 * Turns the view's requests for store business data into model calls and sends each reply back to
 * the view. Every public method follows the same path. It calls checkViewAttached and asks the
 * lazily built BusinessStoreModel for a stream. It subscribes with a success handler and an error
 * handler, then passes the resulting disposable to addSubscription. A reply whose code matches
 * ErrorStatus.SUCCESS goes to a view method chosen for that request, any other code goes to
 * showError with the reply's message and code, and a stream error goes to showError after
 * ExceptionHandle converts it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

/**
 * Implements the Presenter side of BusinessStoreContract. The view it reports to is mRootView,
 * which is inherited from BasePresenter and null-checked in every callback.
 */
class BusinessStorePresenter : BasePresenter<BusinessStoreContract.View>(),
    BusinessStoreContract.Presenter {


    /**
     * Built on the first request and then shared by all nine request methods. Kotlin's default
     * lazy initializes it only once, even if two threads reach it at the same time.
     */
    private val businessUnitModel by lazy {
        BusinessStoreModel()
    }


    /**
     * Sends the same arguments as sortByOneCond but delivers a successful reply to the view's
     * sortBySecondCond, so the view can tell which sort produced the data.
     */
    override fun sortBySecondCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        // The second sort condition is requested through the same model call as the first one
        val disposable = businessUnitModel.requestsortByOneCond(body, sortName, isAsc)
            .subscribe({
                // The safe call drops the reply if the view is gone by the time it arrives. Inside
                // run, the one-argument sortBySecondCond(it) resolves to the view's method, not to
                // this presenter's three-argument one.
                mRootView?.run {
                    // code must be non-null and parse as an integer: a null code stops at !!, and
                    // text such as "abc" makes toInt throw before either view method is called.
                    // For a code string "200", toInt gives 200, and equals compares that Int with
                    // ErrorStatus.SUCCESS; any other result takes the showError branch.
                    if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                        sortBySecondCond(it)
                    else
                        showError(it.message, it.code)
                }
            }, {
                // Handles errors from the stream itself, which ExceptionHandle.handleException
                // turns into a message. Arguments are evaluated left to right, so
                // ExceptionHandle.errorCode is read only after handleException has run for this
                // error.
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        // The disposable is handed to the base class rather than kept here, and this presenter
        // holds no other reference to it.
        addSubscription(disposable)
    }

    override fun sortByOneCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestsortByOneCond(body, sortName, isAsc)
            .subscribe({
                mRootView?.run {
                    if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                        // Same path as the second-condition sort, but a successful reply goes to
                        // the view's sortByOneCond.
                        sortByOneCond(it)
                    else
                        showError(it.message, it.code)
                }
            }, {
                mRootView?.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
            })
        addSubscription(disposable)
    }

    /**
     * Area and shop filters are nullable and are passed to the model unchanged. A successful reply
     * goes to showHomeData.
     */
    override fun requestBuAreaShopData(buCode: String?, ladp: String, areaCode: String?, shopCode: String?) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestBuAreaShopData(buCode, ladp, areaCode, shopCode)
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showHomeData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }

    /**
     * Unlike the area variant, bizType and shopCode are non-null. The reply still reaches
     * showHomeData, so the view receives both kinds of home data through one method.
     */
    override fun requestBuBiztypeShopData(buCode: String?, ladp: String, bizType: String, shopCode: String) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestBuBiztypeShopData(buCode, ladp, bizType, shopCode)
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showHomeData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }

    /**
     * The today, month and year requests take the same five arguments and differ only in which
     * model method and view method they use; this one reports to showTodayShopData.
     */
    override fun requestTodayShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestTodayShopData(buCode, ladp, dataDate, areaCode, shopCode)
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showTodayShopData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }

    /**
     * Same arguments as the today request; a successful reply goes to showMonthData.
     */
    override fun requestMonthShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestMonthShopData(buCode, ladp, dataDate, areaCode, shopCode)
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showMonthData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }

    /**
     * Same arguments as the today request; a successful reply goes to showYearData.
     */
    override fun requestYearShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestYearShopData(buCode, ladp, dataDate, areaCode, shopCode)
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showYearData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }

    /**
     * Takes no areaCode, unlike the period requests; a successful reply goes to showNewShopData.
     */
    override fun requestNewShopData(buCode: String?, ladp: String, dataDate: String?, shopCode: String?) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestNewShopData(buCode, ladp, dataDate, shopCode)
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showNewShopData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }

    /**
     * The only request with a categoryCode. All six arguments pass straight to the model, and a
     * successful reply goes to showHoildaysData.
     */
    override fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?) {
        checkViewAttached()
        val disposable =
            businessUnitModel.requestHoildaysData(
                buCode,
                ladp,
                dataDate,
                areaCode,
                shopCode,
                categoryCode
            )
                .subscribe({
                    mRootView?.run {
                        if (it.code?.toInt()!!.equals(ErrorStatus.SUCCESS))
                            showHoildaysData(it)
                        else
                            showError(it.message, it.code)
                    }
                }, {
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
        addSubscription(disposable)
    }


}
