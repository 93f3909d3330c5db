/*
 * A stateless singleton function object that returns a new BusinessAreaPresenter on each invoke()
 * call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import com.britevel.crv.mc.ui.activity.main.BusinessAreaPresenter

internal object BusinessAreaActivityPresenterFactory : () -> BusinessAreaPresenter{
    override fun invoke(): BusinessAreaPresenter {
        return BusinessAreaPresenter()
    }
}
