/*
 * Supplies a new HoildaysChannelAreaPresenter on every invoke, so it can be passed wherever a
 * function that creates one is expected.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

internal object HoildaysChannelAreaPresenterFactory : () -> HoildaysChannelAreaPresenter {
    override fun invoke(): HoildaysChannelAreaPresenter {
        return HoildaysChannelAreaPresenter()
    }
}
