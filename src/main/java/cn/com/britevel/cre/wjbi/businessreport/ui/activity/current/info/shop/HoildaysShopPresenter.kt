/*
 * Sends the holiday shop request through HodildaysShopModel, passes the result to the attached
 * view and registers each subscription through addSubscription.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import cn.com.britevel.cre.wjbi.businessreport.net.exception.ExceptionHandle
import cn.com.britevel.cre.wjbi.businessreport.ui.base.BasePresenter

class HoildaysShopPresenter: BasePresenter<HoildaysShopContract.View>(), HoildaysShopContract.Presenter {

    /**
     * Created on the first request.
     */
    private val businessUnitModel: HodildaysShopModel by lazy {
        HodildaysShopModel()
    }
    override fun requestShopInfoData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, drType: String?) {
        checkViewAttached()
        val disposable = businessUnitModel.requestShopInfoData(buCode,ladp,dataDate,areaCode,shopCode,drType).subscribe({

            // A response counts as success only when its code equals ErrorStatus.SUCCESS; any
            // other code shows the response's own message and code, and ?.apply skips both if no
            // view is attached.
            mRootView?.apply {
                if (it.code == ErrorStatus.SUCCESS){
                    showShopInfoData(it)
                }else{
                    showError(it.message,it.code)
                }
            }
        },{
            mRootView?.apply {
                // Arguments are evaluated left to right, so handleException runs before errorCode
                // is read.
                showError(ExceptionHandle.handleException(it),ExceptionHandle.errorCode)
            }
        })
        addSubscription(disposable)
    }

}
