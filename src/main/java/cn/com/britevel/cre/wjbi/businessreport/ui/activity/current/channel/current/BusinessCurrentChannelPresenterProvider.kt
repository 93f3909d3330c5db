/*
 * Supplies a new BusinessCurrentChannelPresenter on every invoke call, acting as a no-argument
 * factory function object.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelPresenter

internal object BusinessCurrentChannelPresenterProvider : () -> BusinessCurrentChannelPresenter {
    override fun invoke(): BusinessCurrentChannelPresenter {
        return BusinessCurrentChannelPresenter()

    }
}
