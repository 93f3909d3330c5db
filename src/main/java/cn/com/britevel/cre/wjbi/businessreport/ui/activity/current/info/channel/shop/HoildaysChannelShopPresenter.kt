/*
 * Runs a channel-shop load for the attached view and routes the outcome back to it. A response
 * whose code equals ErrorStatus.SUCCESS goes to showChannelShopData, and any other code goes to
 * showError with the server's message. A thrown error is turned into a message and code by
 * ExceptionHandle.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysChannelShopPresenter : BasePresenter<HoildaysChannelShopContract.View>(), HoildaysChannelShopContract.Presenter {

    private val businessUnitModel: HoildaysChannelShopModel by lazy { HoildaysChannelShopModel() }

    override fun requestChannelShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, singleDayFlag: String?) {
        // Checks that a view is attached before the load starts.
        checkViewAttached()

        val disposable = businessUnitModel.requestChannelShopData(buCode,ladp,dataDate,areaCode,shopCode,singleDayFlag)
                .subscribe({

                    // The view is read again when the result arrives; if it is null by then, the
                    // result is dropped.
                    mRootView?.apply {
                        if (it.code == ErrorStatus.SUCCESS) {

                            showChannelShopData(it)
                        } else {
                            showError(it.message, it.code)
                        }
                    }


                },
                        {
                            mRootView?.apply {
                                showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                            }

                        })


        // Hands the subscription to the base presenter through addSubscription.
        addSubscription(disposable)
    }
}
