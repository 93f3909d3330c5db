/*
 * Shows the help screen. The base activity calls initContentView for the body and initTitle for
 * the header; this class inflates the help layout and sets up the shared title bar.
 */
package cn.com.britevel.cre.wjbi.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R

class HelpActivity : BaseActivity() {

    /**
     * This is assigned only in initContentView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var contentView: View

    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_help, null)
        return contentView
    }

    override fun initTitle() {
        //头部标题
        title_back_layout.visibility = View.VISIBLE
        // Only the back button and the title text stay visible. Every other title-bar action is
        // hidden.
        title_finish_layout.visibility = View.GONE
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = "帮助"
        title_screening_layout.visibility = View.GONE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.GONE
        title_share_layout.visibility = View.GONE
        title_menu_layout.visibility = View.GONE
        title_home_layout.visibility = View.GONE
    }
}
