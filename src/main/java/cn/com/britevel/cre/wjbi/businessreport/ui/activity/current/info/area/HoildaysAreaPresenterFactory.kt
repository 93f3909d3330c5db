/*
 * Supplies a new HoildaysAreaPresenter each time it is invoked as a Function0.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

internal object HoildaysAreaPresenterFactory : Function0<HoildaysAreaPresenter> {
    override fun invoke(): HoildaysAreaPresenter {
        return HoildaysAreaPresenter()
    }
}
