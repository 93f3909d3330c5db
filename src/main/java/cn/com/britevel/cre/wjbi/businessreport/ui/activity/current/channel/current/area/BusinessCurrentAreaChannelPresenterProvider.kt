/*
 * Acts as a no-argument factory function that builds a new BusinessCurrentAreaChannelPresenter on
 * every invoke call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentAreaChannelPresenter

internal object BusinessCurrentAreaChannelPresenterProvider : () -> BusinessCurrentAreaChannelPresenter {
    override fun invoke(): BusinessCurrentAreaChannelPresenter {
        return BusinessCurrentAreaChannelPresenter()
    }
}
