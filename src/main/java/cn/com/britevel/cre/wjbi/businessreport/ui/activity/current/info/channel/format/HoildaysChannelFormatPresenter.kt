/*
 * Connects the view to the model: it subscribes to the model's Observable and sends each result or
 * failure to the attached view. Each subscription is stored through addSubscription, so the base
 * presenter holds it alongside the others it tracks.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysChannelFormatPresenter : BasePresenter<HoildaysChannelFormatContract.View>(), HoildaysChannelFormatContract.Presenter {
    private val businessUnitModel by lazy { HoildaysChannelFormatModel() }

    override fun requestChannelFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?, singleDayFlag: String?) {
        // Checked before any request is made, so a call without an attached view goes through the
        // base class check first.
        checkViewAttached()
        val disposable = businessUnitModel.requestChannelFormatData(buCode, ladp, dataDate, bizType, singleDayFlag)
                .subscribe({
                    // If the view has been detached by the time a response arrives, mRootView is
                    // null and the result is dropped.
                    mRootView?.apply {
                        // A response that arrives but carries a code other than
                        // ErrorStatus.SUCCESS is still reported through showError, with the
                        // server's message and code.
                        if (it.code == ErrorStatus.SUCCESS) {
                            showChannelFormatData(it)
                        } else {
                            showError(it.message, it.code)
                        }
                    }
                }, {
                    mRootView?.apply {
                        // Network or parsing failures are turned into a message by
                        // ExceptionHandle, which also supplies the code shown with it.
                        showError(ExceptionHandle.handleException(it), ExceptionHandle.errorCode)
                    }
                })
        addSubscription(disposable)
    }
}
