/*
 * Provides a new BusinessCurrentFormatChannelPresenter on every invoke call, so callers can use it
 * as a plain factory function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.formats

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentFormatChannelPresenter

internal object BusinessCurrentFormatChannelPresenterProvider : () -> BusinessCurrentFormatChannelPresenter {
    override fun invoke(): BusinessCurrentFormatChannelPresenter {
        return BusinessCurrentFormatChannelPresenter()
    }
}
