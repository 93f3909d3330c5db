/*
 * Fetches business-category report data and sorted category lists through BusinessCategoryModel,
 * then routes each result to the attached view. Every public method follows the same path: it
 * checks the view first, subscribes to one model request, and hands the Disposable to the base
 * presenter through addSubscription. A response whose code converts to ErrorStatus.SUCCESS goes to
 * a view callback specific to that request, such as showHomeData, showTodayCategoryData,
 * showMonthData or showYearData. Any other code goes to showError, and stream errors go to
 * showError after ExceptionHandle turns them into a message.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

import io.reactivex.functions.Consumer

class BusinessCategoryPresenter : BasePresenter<BusinessCategoryContract.View>(),BusinessCategoryContract.Presenter {
    /**
     * 业务单元 业务分类
     */
    private val businessUnitModel : BusinessCategoryModel by lazy { BusinessCategoryModel() }

    /**
     * Sorted list for the second sort condition; body, sortName and isAsc are passed to the model
     * unchanged.
     */
    override fun sortBySecondCond(body:String?,sortName:String,isAsc:String?) {
        checkViewAttached()
        // This calls the same model method as sortByOneCond with the same arguments; only the view
        // callback that receives the result differs.
        val disposable = businessUnitModel.requestsortByOneCond(body,sortName,isAsc)
            .subscribe( Consumer {
                    // When no view is attached at delivery time, the result is dropped without
                    // being reported.
                    mRootView?.let {mrootview ->
                        if(it.code.toInt().equals(ErrorStatus.SUCCESS)){
                            // Runs only when the response code, parsed as an Int, matches
                            // ErrorStatus.SUCCESS; a code that is not numeric throws inside this
                            // consumer.
                            mrootview.sortBySecondCond(it)
                        }else{
                            // Server-side failure: the response's own message and code are shown
                            // as they are.
                            mrootview.showError(it.message, it.code)
                        }
                    }
                },
                    Consumer {
                        // Network or parsing failure: ExceptionHandle builds the message, and its
                        // errorCode is read right after that call.
                        mRootView?.let {mrootview ->
                            mrootview.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                        }
                    })

        // Registering the disposable lets the base presenter track this request together with the
        // others.
        addSubscription(disposable)
    }

    /**
     * Sorted list for the first sort condition, delivered to the view's sortByOneCond.
     */
    override fun sortByOneCond(body: String?, sortName: String, isAsc: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestsortByOneCond(body,sortName,isAsc)
            .subscribe( Consumer {
                    mRootView?.let {mrootview ->
                        if(it.code.toInt().equals(ErrorStatus.SUCCESS)){
                            mrootview.sortByOneCond(it)
                        }else{
                            mrootview.showError(it.message, it.code)
                        }
                    }
                },
                    Consumer {
                        mRootView?.let {mrootview ->
                            mrootview.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                        }
                    })

        addSubscription(disposable)
    }

    /**
     * Category home data for a business unit; only ladp and categoryCode are non-null, and the
     * rest go to the model as given.
     */
    override fun requestCategoryData(buCode: String?, ladp: String, categoryLv2Code: String?, categoryCode: String) {
        checkViewAttached()
        val disposable = businessUnitModel.requestCategoryData(buCode,ladp,categoryLv2Code,categoryCode)
            .subscribe( Consumer {
                        mRootView?.let {mrootview ->
                            if(it.code.toInt().equals(ErrorStatus.SUCCESS)){
                                mrootview.showHomeData(it)
                            }else{
                                mrootview.showError(it.message, it.code)
                            }
                        }
                },
                    Consumer {
                        mRootView?.let {mrootview ->
                            mrootview.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                        }
                    })

        addSubscription(disposable)
    }

    /**
     * Daily figures for one dataDate, delivered to showTodayCategoryData.
     */
    override fun requestTodayCategoryData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?, categoryLv2Code: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestTodayCategoryData(buCode,ladp,dataDate,categoryCode,categoryLv2Code)
            .subscribe( Consumer {
                mRootView?.let {mrootview ->
                    if(it.code.toInt().equals(ErrorStatus.SUCCESS)){
                        mrootview.showTodayCategoryData(it)
                    }else{
                        mrootview.showError(it.message, it.code)
                    }
                }
            },
                Consumer {
                    mRootView?.let {mrootview ->
                        mrootview.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })

        addSubscription(disposable)
    }

    /**
     * Monthly figures, with the same parameters and error handling as the daily request, delivered
     * to showMonthData.
     */
    override fun requestMonthCategoryData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?, categoryLv2Code: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestMonthCategoryData(buCode,ladp,dataDate,categoryCode,categoryLv2Code)
            .subscribe( Consumer {
                mRootView?.let {mrootview ->
                    if(it.code.toInt().equals(ErrorStatus.SUCCESS)){
                        mrootview.showMonthData(it)
                    }else{
                        mrootview.showError(it.message, it.code)
                    }
                }
            },
                Consumer {
                    mRootView?.let {mrootview ->
                        mrootview.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })

        addSubscription(disposable)
    }

    /**
     * Yearly figures, delivered to showYearData, with non-success codes and errors going to
     * showError.
     */
    override fun requestYearCategoryData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?, categoryLv2Code: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestYearCategoryData(buCode,ladp,dataDate,categoryCode,categoryLv2Code)
            .subscribe( Consumer {
                mRootView?.let {mrootview ->
                    if(it.code.toInt().equals(ErrorStatus.SUCCESS)){
                        mrootview.showYearData(it)
                    }else{
                        mrootview.showError(it.message, it.code)
                    }
                }
            },
                Consumer {
                    mRootView?.let {mrootview ->
                        mrootview.showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })

        addSubscription(disposable)
    }


}
