/*
 * Shows a member activity-rate report screen: three animated gauges for the annual target, this
 * year's cumulative rate and last year's cumulative rate, two difference indicators, and a line
 * chart comparing the current period with last year. initContentView inflates the layout, then
 * initData reads the intent extras and starts an auto refresh. The refresh listener set in
 * initListener asks the presenter for data using the stored user, monthDate and bucode. The
 * presenter answers through showHomeData or showError, and both stop the refresh spinner. Each
 * gauge reports its changing value to a listener that writes it as percent text.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.rate

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.member.ActivityRateCurrent
import cn.com.britevel.cre.wjbi.businessreport.bean.member.ActivityRateLastYear
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberRateBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.weight.DHealthyProgressView

import com.britevel.crv.mc.ui.activity.main.MemberReportRateContract
import com.britevel.crv.mc.ui.activity.main.MemberReportRatePresenter
import com.github.mikephil.charting.charts.LineChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MemberReportRateActivity : BaseActivity(), MemberReportRateContract.View {
    internal lateinit var contentView: View
    var healthyProgressView: DHealthyProgressView? = null
    var healthyProgressView2: DHealthyProgressView? = null
    var healthyProgressView3: DHealthyProgressView? = null
    var monthDate: String? = null
    var bucode: String? = null
    var position: Int? = null
    var sdxslineView: View? = null
    var sdxslineChart: LineChart? = null
    var name: String? = null
    val mPresenter: MemberReportRatePresenter by lazy {
        MemberReportRatePresenter()
    }

    /**
     * Attaches at construction so the presenter has its view before any refresh can fire;
     * onDestroy detaches it again.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Inflates the layout first, because initData and initListener both look up child views
     * through contentView.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_member_report_rate, null)

        initData()
        initListener()
        return contentView
    }

    /**
     * Binds the three gauges and reads the report parameters from the intent; position falls back
     * to 0 when the extra is absent.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun initData() {
        // 初始化 参数
        healthyProgressView = contentView.findViewById<View>(R.id.simple) as DHealthyProgressView
        healthyProgressView2 = contentView.findViewById<View>(R.id.simple2) as DHealthyProgressView
        healthyProgressView3 = contentView.findViewById<View>(R.id.simple3) as DHealthyProgressView

        position = intent?.getIntExtra("position",0)
        bucode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        monthDate = intent?.getStringExtra("monthDate")

        // No request is made here directly; loading goes through the layout's onRefresh callback,
        // which calls the presenter.
        contentView.findViewById<SmartRefreshLayout>(R.id.rate_refreshLayout).autoRefresh()


    }
    /**
     * Fills the screen from one MemberRateBean. A "NODATA" message only adds a toast; the views
     * below are still filled from whatever data is present.
     */
    override fun showHomeData(issue: MemberRateBean?) {
        contentView.findViewById<SmartRefreshLayout>(R.id.rate_refreshLayout).finishRefresh()
        if (issue?.message.equals("NODATA")){
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<View>(R.id.all_part8)?.findViewById<TextView>(R.id.all_hyl_time)?.text=issue?.data?.date?.selectMonth
        contentView.findViewById<View>(R.id.all_part8)?.findViewById<TextView>(R.id.all_hyl_place)?.text=name
        healthyProgressView?.beginContinue(false)
        healthyProgressView?.setInterpolator(AccelerateInterpolator())
        // A value is used only when it contains "%". Its last character is dropped and the rest
        // parsed, so "12.5%" becomes 12.5F. Any other value, or null data, gives 0F. The same rule
        // applies to the other two gauges.
        healthyProgressView?.setmValue(if (issue?.data?.activityRateAnnualTarget?.value?.contains("%") == true) issue?.data!!.activityRateAnnualTarget?.value!!.substring(0, (issue?.data!!.activityRateAnnualTarget!!.value!!.length - 1)).toFloat() else 0F)
        healthyProgressView2?.beginContinue(false)
        healthyProgressView2?.setInterpolator(AccelerateInterpolator())
        healthyProgressView2?.setmValue(if (issue?.data?.activityRateAnnualCumulativeCurrent?.value?.contains("%") == true) issue?.data!!.activityRateAnnualCumulativeCurrent?.value!!.substring(0, (issue?.data!!.activityRateAnnualCumulativeCurrent!!.value!!.length - 1)).toFloat() else 0F)
        healthyProgressView3?.beginContinue(false)
        healthyProgressView3?.setInterpolator(AccelerateInterpolator())
        healthyProgressView3?.setmValue(if (issue?.data?.activityRateAnnualCumulativeLastYear?.value?.contains("%") == true) issue?.data!!.activityRateAnnualCumulativeLastYear?.value!!.substring(0, (issue?.data!!.activityRateAnnualCumulativeLastYear!!.value!!.length - 1)).toFloat() else 0F)
        // CommonUtils.showInfoImg receives the image, the text view and the goal-difference value.
        // The next call does the same for the difference from last year.
        CommonUtils.showInfoImg(
            contentView.findViewById<View>(R.id.all_part9)!!.findViewById<ImageView>(R.id.cy_img),
            contentView.findViewById<View>(R.id.all_part9)!!.findViewById<TextView>(R.id.cy),
            issue?.data?.activityRateGoalDifference?.value
        )

        CommonUtils.showInfoImg(
            contentView.findViewById<View>(R.id.all_part9)!!.findViewById<ImageView>(R.id.cy_img2),
            contentView.findViewById<View>(R.id.all_part9)!!.findViewById<TextView>(R.id.cy2),
            issue?.data?.activityRateLastYearDifference?.value
        )

        showSdxsChart(issue?.data?.activityRateCurrent,issue?.data?.activityRateLastYear)

    }


    /**
     * Inflates a fresh chart view on every call and titles it before the chart is drawn.
     */
    fun showSdxsChart(
        salesAmountTimeSlot: ActivityRateCurrent?,
        activityRateLastYear: ActivityRateLastYear?
    ) {
        val mInflater = LayoutInflater.from(this)
        sdxslineView = mInflater.inflate(R.layout.current_line_chart_layout, null)
        sdxslineView!!.findViewById<TextView>(R.id.line_chart_name_txt)!!.text = "会员活跃率（%）"
        sdxslineChart =  sdxslineView?.findViewById(R.id.line_chart)
        // Clears the container before inserting the new chart at index 0. Without this, each
        // refresh would stack another chart.
        contentView.findViewById<View>(R.id.all_part11)?.findViewById<LinearLayout>(R.id.all_hy_chart_layout)
            ?.removeAllViews()
        contentView.findViewById<View>(R.id.all_part11)?.findViewById<LinearLayout>(R.id.all_hy_chart_layout)
            ?.addView(sdxslineView, 0)

        // The line chart gets both series, the current period and last year.
        CommonUtils.showCurrentLineChart(sdxslineChart, this, salesAmountTimeSlot,activityRateLastYear)
    }
    /**
     * Ends the spinner so a failed load does not leave the refresh running. Only the message is
     * shown; errorCode is not used.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.rate_refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
    }

    fun initListener() {
        contentView.findViewById<SmartRefreshLayout>(R.id.rate_refreshLayout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Each pull or auto refresh re-requests the full report for the same month and
                // bucode taken from the intent.
                mPresenter.requestAllData(SPManager.getInstance().user, monthDate,bucode)
            }
        })
        // Gauge callbacks deliver the value as a string. It is parsed and re-formatted, so "45"
        // shows as "45.0%".
        healthyProgressView?.setOnValueChangeListener(object :
            DHealthyProgressView.OnValueChangeListener {
            override fun onValueChange(s: String) {
                contentView.findViewById<TextView>(R.id.tv_value1)?.let {
                    it.text = s.toFloat().toString() + '%'
                }
            }
        })

        healthyProgressView2?.setOnValueChangeListener(object :
            DHealthyProgressView.OnValueChangeListener {
            override fun onValueChange(s: String) {
                contentView.findViewById<TextView>(R.id.tv_value2)?.let {
                    it.text = s.toFloat().toString() + '%'
                }
            }
        })
        healthyProgressView3?.setOnValueChangeListener(object :
            DHealthyProgressView.OnValueChangeListener {
            override fun onValueChange(s: String) {
                contentView.findViewById<TextView>(R.id.tv_value3)?.let {
                    it.text = s.toFloat().toString() + '%'
                }
            }
        })
    }

    /**
     * The title bar shows the name, comment and home entries and hides share, collection,
     * screening and finish.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE


        title_name_tv.text = "30天会员活跃率"

    }
}
