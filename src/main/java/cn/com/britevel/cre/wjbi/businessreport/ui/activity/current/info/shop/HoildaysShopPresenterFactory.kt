/*
 * Returns a new HoildaysShopPresenter on each invoke.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import kotlin.jvm.functions.Function0

internal object HoildaysShopPresenterFactory : Function0<HoildaysShopPresenter> {
    override fun invoke(): HoildaysShopPresenter {
        return HoildaysShopPresenter()
    }
}
