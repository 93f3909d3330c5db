package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Handler
import android.view.View
import android.widget.AdapterView

/**
 * 表格中ListView Item点击事件 (年度表格使用）
 * @param activity
 */
internal class YearExcelItemClickListener(val activity: BusinessFormatsActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mHorizontalListViewAdapter?.setSelectedPosition(position)
        activity.mHorizontalListViewAdapter?.notifyDataSetChanged()
        // 表头横向滚动复位
        // Posted, so the reset runs after showYearExcel below has rebuilt the table.
        Handler().post(YearHeadScrollResetRunnable(this))
        activity.showYearExcel(activity.yearData, activity.todayType, position)
        activity.choosePositon = position
    }
}
