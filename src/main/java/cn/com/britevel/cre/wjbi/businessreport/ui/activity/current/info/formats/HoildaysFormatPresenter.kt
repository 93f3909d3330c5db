/*
 * Requests holiday-format data from the model and sends each outcome to the attached view. A
 * response whose code equals ErrorStatus.SUCCESS goes to showFormatInfoData, while any other
 * response or stream error goes to showError.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus

import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysFormatPresenter : BasePresenter<HoildaysFormatContract.View>(), HoildaysFormatContract.Presenter {
    private val businessUnitModel: HodildaysFormatModel by lazy { HodildaysFormatModel() }


    override fun requestFormatInfoData(buCode: String?,
                                       ladp: String,dataDate : String?,bizType:String?,drType : String?) {
        checkViewAttached()

        val rxSubscription = businessUnitModel.requestFormatInfoData(buCode, ladp,dataDate,bizType,drType)
                .subscribe({ response ->
                    mRootView?.apply {
                        if (response.code == ErrorStatus.SUCCESS) {
                            showFormatInfoData(response)
                        } else {
                            showError(response.message, response.code)
                        }
                    }
                }, { throwable ->
                    mRootView?.showError(ExceptionHandle.handleException(throwable), ExceptionHandle.errorCode)
                })

        addSubscription(rxSubscription)
    }


}
