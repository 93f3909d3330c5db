/*
 * Creates a new presenter on every invoke call, for use wherever a presenter-returning function is
 * expected.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop

internal object HoildaysChannelShopPresenterFactory  : Function0<HoildaysChannelShopPresenter>{
    override fun invoke(): HoildaysChannelShopPresenter {
        return HoildaysChannelShopPresenter()
    }
}
