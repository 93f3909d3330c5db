/*
 * Click listener whose onClick ignores the view and performs no action.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(it: View?) {
    }
}
