/*
 * A single shared click listener whose onClick ignores every click.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View

object EmptyClickListener:View.OnClickListener{
    override fun onClick(v: View?) {
        // Clicks are ignored.
    }

}
