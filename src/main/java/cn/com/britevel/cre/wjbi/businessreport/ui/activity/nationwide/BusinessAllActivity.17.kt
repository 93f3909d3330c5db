package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    internal lateinit var contentView: View

    private var hoildayData: MutableList<FestivalMainKpiDataVO>? = null

    override fun showHoildaysData(issue: HomeListBean) {
        mBasePresenter.userLogIn("QG2019ZQGQ")

        // A toast here does not end the method; the list below is still bound from issue.data.
        if (issue.message == "NODATA") {
            Toast.makeText(this@BusinessAllActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        /**
         * 因部分公司数据还在上传中，全国的数据还未汇集完成，报表请稍后查询
         */
        if (issue.message == "NODATA1") {

            Toast.makeText(this@BusinessAllActivity, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG).show()
        }
        // Stop the pull-to-refresh spinner before binding, so it also stops when the message is
        // NODATA or NODATA1.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()

        hoildayData = issue.data.festivalMainKpiDataVOList
        mHoildayAdapters!!.setData(issue.data.festivalMainKpiDataVOList)
        val view = contentView.findViewById<MyListView>(R.id.hoildays_listviews)
        view!!.adapter = mHoildayAdapters

        //是否看过引导页
        var guided = SharePreferencesUtils.getInstance().getBooleanValue(this@BusinessAllActivity, "guided")

        //引导页只有一次
        //1.在有数据的情况下才会出现引导页
        //2.没有看过引导页
        if (hoildayData!!.size > 0 && !guided) {
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.VISIBLE
            // empty listener keeps clicks on the guide from reaching the views below it
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.setOnClickListener { }
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.findViewById<ImageView>(R.id.iv_know)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
                    // The flag is saved only when iv_know is tapped, so the guide keeps returning
                    // on each load until then.
                    SharePreferencesUtils.getInstance().save(this@BusinessAllActivity, "guided", true)
                }

            })
        } else {
            // Hide the guide again when the list is empty or the guide was already seen, so one
            // left visible by an earlier load goes away.
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        }
    }
}
