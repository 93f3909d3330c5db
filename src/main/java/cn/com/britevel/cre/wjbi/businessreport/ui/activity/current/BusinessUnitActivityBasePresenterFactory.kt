/*
 * Singleton function object that returns a new BusinessBasePresenter each time invoke is called.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter

object BusinessUnitActivityBasePresenterFactory:Function0<BusinessBasePresenter>{
    override fun invoke(): BusinessBasePresenter {
        return BusinessBasePresenter()
    }
}
