package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelContract
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * 当日渠道销售报表
 */
class BusinessCurrentChannelActivity : BaseActivity(), OnDateSetListener, BusinessCurrentChannelContract.View,
        TodayChannelExcelAdapter.excelOnclicks {
    /**
     * This must be assigned before showTypeTwo runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    /**
     * This may still be null when a tab is picked; it is passed on to showTodayExcel unchanged.
     */
    private var datas: ChannelData? = null // 存储data数据

    // 显示业态，营运区，支付方式
    fun showTypeTwo(type: Int) {
        // Only 0, 1 and 2 are handled; any other type changes nothing on screen and reloads no
        // table.
        when (type) {
            0 -> {
                // The picked tab gets the clicked style and the other two are reset, so exactly
                // one tab looks selected.
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                val titleView = contentView.findViewById<TextView>(R.id.today_channel_title)
                titleView.text = "· 业态渠道销售 ·"
                // The header label is set only if the header view and its textView1 are found;
                // otherwise this step is skipped.
                val head2 = contentView.findViewById<View>(R.id.today_channel_head2)
                head2?.let {
                    val head2Title = head2.findViewById<TextView>(R.id.textView1)
                    head2Title?.let {
                        head2Title.text = "业态"
                    }
                }
                showTodayExcel(datas, 0) // 业态渠道
            }
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                val titleView = contentView.findViewById<TextView>(R.id.today_channel_title)
                titleView.text = "· 营运区渠道销售 ·"
                val head2 = contentView.findViewById<View>(R.id.today_channel_head2)
                head2?.let {
                    val head2Title = head2.findViewById<TextView>(R.id.textView1)
                    head2Title?.let {
                        head2Title.text = "营运区"
                    }
                }
                showTodayExcel(datas, 1) // 营运区渠道
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                val titleView = contentView.findViewById<TextView>(R.id.today_channel_title)
                // This tab does not touch the header label, so it keeps the text set by the last
                // tab shown.
                titleView.text = "· 支付方式 ·"
                showTodayExcel(datas, 2) // 支付方式
            }
        }
    }
}
