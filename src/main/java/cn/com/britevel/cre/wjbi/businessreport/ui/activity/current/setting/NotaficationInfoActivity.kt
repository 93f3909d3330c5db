/*
 * Shows one notice in detail. It reads the "id" extra from the launching intent and passes it to
 * NotifactionInfoPresenter, then writes the returned title, info and wInsertDt into three
 * TextViews. The presenter is attached in init and detached in onDestroy.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionInfoBean
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants

class NotaficationInfoActivity : BaseActivity(), NotifactionInfoContract.View {



    val mPresenter by lazy { NotifactionInfoPresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.notifaction_info, null)
        // This must run after contentView is assigned, because showHomeData and showError reach
        // their views through it.
        initData()
        return contentView
    }

    internal lateinit var contentView:View
    var id:String? = null
    fun initData() {
        id = intent?.getStringExtra("id")
        mPresenter.requestData(id)
    }

    /**
     * A null bean or null data makes each TextView show empty text, with no placeholder.
     */
    override fun showHomeData(issue: NotifactionInfoBean?) {
        contentView.findViewById<TextView>(R.id.title).text = issue?.data?.title
        contentView.findViewById<TextView>(R.id.content).text = issue?.data?.info
        contentView.findViewById<TextView>(R.id.time).text = issue?.data?.wInsertDt
    }

    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this,""+errorMsg,Toast.LENGTH_SHORT).show()
    }

    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = Constants.formatThree
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.GONE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
        // This overwrites the Constants.formatThree text set above, so the screen title is always
        // this literal.
        title_name_tv.text = "公告详情"
    }
}
