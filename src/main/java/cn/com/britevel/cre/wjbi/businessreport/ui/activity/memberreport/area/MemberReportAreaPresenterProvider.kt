/*
 * A private function object that supplies MemberReportAreaPresenter instances on request.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area

import com.britevel.crv.mc.ui.activity.main.MemberReportAreaPresenter

private object MemberReportAreaPresenterProvider: ()-> MemberReportAreaPresenter {
    override fun invoke(): MemberReportAreaPresenter {
        // Nothing is cached, so every invoke hands back a distinct presenter object.
        return MemberReportAreaPresenter()
    }
}
