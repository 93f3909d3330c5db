/*
 * Presents business-format report data by turning each view request into a model call and sending
 * the reply back to the attached view. Every public method follows the same path. It checks the
 * view, starts the model's request and subscribes. A reply whose numeric code matches the success
 * status goes to a view method chosen for that request, and any other reply goes to the view's
 * error display. The returned disposable is handed to the base presenter, so every request shares
 * the one view reference and the one subscription store kept there.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

/**
 * The empty constructor takes no collaborators; the model is built inside the class, so every
 * instance owns its own model.
 */
class BusinessFormatsPresenter constructor() : BasePresenter<BusinessFormatsContract.View>(), BusinessFormatsContract.Presenter {
    /**
     * 通过Lazy属性代理实现延迟加载的懒汉模式
     */
    private val businessUnitModel: BusinessFormatsModel by lazy { BusinessFormatsModel() }
    /**
     * Takes the same three arguments as sortByOneCond and passes them unchanged to the model's
     * sort request; the reply goes to the view's sortBySecondCond callback instead.
     */
    override fun sortBySecondCond(body: String?, sortName: String, isAsc: String?) {
        // Runs the base presenter's attachment check before any request is built, so the check
        // always comes first.
        checkViewAttached()
        // The model call is subscribed at once; both outcomes are handled in the two lambdas
        // below.
        val disposable =
                businessUnitModel.requestsortByOneCond(body, sortName, isAsc)
                        .subscribe({
                            // If the view reference is null when the reply arrives, the reply is
                            // silently dropped and no view method runs.
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.sortBySecondCond(it)
                                } else {
                                    // A non-success reply passes the server's own message and code
                                    // to the view, unchanged.
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            // The error branch covers failures of the request itself, such as
                            // transport or parsing errors; ExceptionHandle turns the throwable
                            // into a message.
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        // The disposable is handed to the base presenter so that it is held with the presenter's
        // other subscriptions and not left untracked.
        addSubscription(disposable)
    }

    /**
     * The reply is routed to the view's sortByOneCond callback, with the same success and error
     * handling as the other requests.
     */
    override fun sortByOneCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        val disposable =
                businessUnitModel.requestsortByOneCond(body, sortName, isAsc)
                        .subscribe({
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.sortByOneCond(it)
                                } else {
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        addSubscription(disposable)
    }
     /**
      * Takes no date, unlike the today, month and year requests; a successful reply is shown
      * through showHomeData.
      */
     override fun requestFormatsData(buCode: String?, ladp: String, bizType: String?) {
        checkViewAttached()
        val disposable =
                businessUnitModel.requestFormatsData (buCode, ladp, bizType)
                        .subscribe({
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.showHomeData(it)
                                } else {
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        addSubscription(disposable)
    }

     /**
      * The date string is passed to the model as given, with no checks here; a successful reply
      * goes to showTodayFormatsData.
      */
     override fun requestTodayFormatData(buCode: String?, ladp: String, dataDate: String?,bizType: String?) {
        checkViewAttached()
        val disposable =
                businessUnitModel.requestTodayFormatData (buCode, ladp, dataDate,bizType)
                        .subscribe({
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.showTodayFormatsData(it)
                                } else {
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        addSubscription(disposable)
    }

    /**
     * Same arguments as the today request; only the model call and the view callback,
     * showMonthData, differ.
     */
    override fun requestMonthFormatData(buCode: String?, ladp: String, dataDate: String?,bizType: String?) {
        checkViewAttached()
        val disposable =
                businessUnitModel.requestMonthFormatData (buCode, ladp, dataDate,bizType)
                        .subscribe({
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.showMonthData(it)
                                } else {
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        addSubscription(disposable)
    }

    /**
     * Same arguments as the today and month requests; a successful reply goes to showYearData.
     */
    override fun requestYearFormatData(buCode: String?, ladp: String, dataDate: String?,bizType: String?) {
        checkViewAttached()
        val disposable =
                businessUnitModel.requestYearFormatData (buCode, ladp, dataDate,bizType)
                        .subscribe({
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.showYearData(it)
                                } else {
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        addSubscription(disposable)
    }

    /**
     * The only request that takes area, shop and category codes. All six values are passed through
     * in order, and a successful reply goes to showHoildaysData.
     */
    override fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?) {
        checkViewAttached()
        val disposable =
                businessUnitModel.requestHoildaysData(buCode, ladp, dataDate, areaCode,shopCode,categoryCode)
                        .subscribe({
                            mRootView?.let { view ->
                                if (it.code.toInt().equals(ErrorStatus.SUCCESS)) {
                                    view.showHoildaysData(it)
                                } else {
                                    view.showError(it.message, it.code)
                                }
                            }
                        }, {
                            mRootView?.let { view ->
                                view.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }
                        })
        // As in every method here, the disposable is registered only after subscribe has returned.
        addSubscription(disposable)
    }

}
