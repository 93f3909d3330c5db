/*
 * A private function object that supplies MemberReportHomePresenter instances on request.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport

import com.britevel.crv.mc.ui.activity.main.MemberReportHomePresenter

private object MemberReportHomePresenterProvider:()-> MemberReportHomePresenter{
    override fun invoke(): MemberReportHomePresenter {
       // Each invoke constructs a new presenter, so separate calls never return the same instance.
       return MemberReportHomePresenter()
    }
}
