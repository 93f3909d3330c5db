/*
 * Drives the channel screen: each request checks that the view is attached, then subscribes to the
 * matching model call. A bean whose code equals ErrorStatus.SUCCESS goes to showChannelData, and
 * any other bean goes to showError. Request failures are turned into a message and code by
 * ExceptionHandle. Every disposable is registered through addSubscription.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysChannelPresenter : BasePresenter<HoildaysChannelContract.View>(), HoildaysChannelContract.Presenter {


    // 渠道数据的Model层
    private val businessUnitModel by lazy { HoildaysChannelModel() }

    /**
     * If mRootView has become null by the time a result or error arrives, that outcome is dropped
     * without any callback.
     */
    override fun requestChannelData(buCode: String?, ladp: String, dataDate: String?,singleDayFlag: String?) {
        checkViewAttached()
        val disposable = businessUnitModel
                .requestChannelData(buCode,ladp,dataDate,singleDayFlag)
                .subscribe({ bean: ChannelBean ->
                    mRootView?.apply {
                        if (bean.code == ErrorStatus.SUCCESS) {
                            showChannelData(bean)
                        } else {
                            // A non-success response is shown with the server's own message and
                            // code, not passed through ExceptionHandle.
                            showError(bean.message, bean.code)
                        }
                    }
                }, { e ->
                    mRootView?.apply {
                        //拿到异常，交给异常处理类，处理异常，告诉用户是什么原因请求失败了
                        showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                    }

                })
        addSubscription(disposable)
    }

    /**
     * Same flow as requestChannelData, but it uses the model's all-channel call, which also takes
     * a type parameter.
     */
    override fun requestAllChannelData(ladp: String?, dataDate: String?,type: String?,singleDayFlag: String?) {
        checkViewAttached()
        val disposable = businessUnitModel
            .AllHoildayChannel(ladp,dataDate,type,singleDayFlag)
            .subscribe({ bean: ChannelBean ->
                mRootView?.apply {
                    if (bean.code == ErrorStatus.SUCCESS) {
                        showChannelData(bean)
                    } else {
                        showError(bean.message, bean.code)
                    }
                }
            }, { e ->
                mRootView?.apply {
                    //拿到异常，交给异常处理类，处理异常，告诉用户是什么原因请求失败了
                    showError(ExceptionHandle.handleException(e), ExceptionHandle.errorCode)
                }

            })
        addSubscription(disposable)
    }


}
