/*
 * Singleton function object that returns a new BusinessUnitPresenter each time invoke is called.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import com.britevel.crv.mc.ui.activity.main.BusinessUnitPresenter

object BusinessUnitActivityPresenterFactory:Function0<BusinessUnitPresenter>{
    override fun invoke(): BusinessUnitPresenter {
        return BusinessUnitPresenter()
    }
}
