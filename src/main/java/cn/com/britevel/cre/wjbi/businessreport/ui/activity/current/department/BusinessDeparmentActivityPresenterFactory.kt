/*
 * Stateless function object; each invoke() builds a new BusinessDepartmentPresenter, so it fits
 * any () -> BusinessDepartmentPresenter parameter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department

import com.britevel.crv.mc.ui.activity.main.BusinessDepartmentPresenter

internal object BusinessDeparmentActivityPresenterFactory: () -> BusinessDepartmentPresenter {
    override fun invoke(): BusinessDepartmentPresenter = BusinessDepartmentPresenter()
}
