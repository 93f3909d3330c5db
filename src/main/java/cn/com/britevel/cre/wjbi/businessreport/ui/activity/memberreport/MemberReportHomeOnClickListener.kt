/*
 * A private singleton View.OnClickListener; its onClick takes no action.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport

import android.view.View

private object MemberReportHomeOnClickListener :View.OnClickListener {
    override fun onClick(v: View) {
    }
}
