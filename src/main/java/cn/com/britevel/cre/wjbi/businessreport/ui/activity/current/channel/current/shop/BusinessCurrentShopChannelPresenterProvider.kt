/*
 * Acts as a no-argument factory function that builds a new BusinessCurrentShopChannelPresenter on
 * every invoke call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentShopChannelPresenter

internal object BusinessCurrentShopChannelPresenterProvider : () -> BusinessCurrentShopChannelPresenter {
    override fun invoke(): BusinessCurrentShopChannelPresenter {
        return BusinessCurrentShopChannelPresenter()
    }
}
