package cn.com.britevel.cre.wjbi.activity

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R

/**
 * The "关于" page opened from settings: the app name and the installed version.
 */
class AboutMeActivity : BaseActivity() {

    override fun initContentView(): View {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val padding = (32 * resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        val name = TextView(this)
        name.text = getString(R.string.app_name)
        name.textSize = 20f
        name.setTextColor(resources.getColor(R.color.text_main))
        root.addView(name)
        val version = TextView(this)
        version.text = "版本号：" + packageManager.getPackageInfo(packageName, 0).versionName
        version.textSize = 15f
        version.setPadding(0, padding / 2, 0, 0)
        root.addView(version)
        return root
    }

    override fun initTitle() {
        title_back_layout.visibility = View.VISIBLE
        title_finish_layout.visibility = View.GONE
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = "关于"
        title_screening_layout.visibility = View.GONE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.GONE
        title_share_layout.visibility = View.GONE
        title_menu_layout.visibility = View.GONE
        title_home_layout.visibility = View.GONE
    }
}
