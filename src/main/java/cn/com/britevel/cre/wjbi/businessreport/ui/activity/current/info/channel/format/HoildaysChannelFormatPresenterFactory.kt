/*
 * A function object that creates a new HoildaysChannelFormatPresenter each time it is invoked.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

internal object HoildaysChannelFormatPresenterFactory : () -> HoildaysChannelFormatPresenter {
    override fun invoke(): HoildaysChannelFormatPresenter {
        return HoildaysChannelFormatPresenter()
    }
}
