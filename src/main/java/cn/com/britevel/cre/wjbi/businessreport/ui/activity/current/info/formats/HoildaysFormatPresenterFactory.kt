/*
 * Each invoke returns a new HoildaysFormatPresenter, so this object serves as a
 * presenter-producing function.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

object HoildaysFormatPresenterFactory : () -> HoildaysFormatPresenter {
    override fun invoke(): HoildaysFormatPresenter {
        return HoildaysFormatPresenter()
    }


}
