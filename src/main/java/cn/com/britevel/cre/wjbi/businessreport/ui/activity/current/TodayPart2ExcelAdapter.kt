/*
 * Feeds a ListView of four-column table rows from a list of ExcelTwoBean, where each row's cells
 * sit in a horizontal scroll view tied to the one in the list header. setData swaps in new rows
 * and a table type, and getView inflates rows, fills the cells from the beans and stripes the
 * background. When a row is first inflated, its scroll view and the header's scroll view get
 * listeners on each other through OnScrollChangedListenerImp, so scrolling either one moves the
 * other.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.utils.StringUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils

import com.zftlive.android.library.widget.ObserverHScrollView

/**
 * mListviewHead is the header layout whose view with id horizontalScrollView1 is linked to every
 * inflated row.
 */
class TodayPart2ExcelAdapter(mContexts: Context, var mListviewHead: RelativeLayout?) : BaseAdapter() {
    /**
     * Stays null until setData runs; it is the same value the excelOnclicks callback takes.
     */
    var type: Int? = null
    var mContext: Context = mContexts
    var mExcelOnClickListener: excelOnclicks? = null
    /**
     * The same list object is kept for the adapter's life; setData refills it in place.
     */
    val data: ArrayList<ExcelTwoBean> by lazy {
        ArrayList<ExcelTwoBean>()
    }
    var isShow: Boolean = false

    override fun getItem(position: Int): ExcelTwoBean {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Copies the caller's items, so later changes to that list do not reach the adapter until
     * setData is called again.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Listeners are attached only when a row is inflated, so a recycled row keeps the links it
        // already has and does not add new ones.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_all_today_unit_item3, null)
            holder.rl_root = convertView!!.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = convertView.findViewById(R.id.lines) as LinearLayout
            holder.txt1 = convertView.findViewById(R.id.txt1) as TextView
            holder.txt2 = convertView.findViewById(R.id.txt2) as TextView
            holder.txt3 = convertView.findViewById(R.id.txt3) as TextView
            holder.txt4 = convertView.findViewById(R.id.txt4) as TextView
            // keep the row's horizontal scroll position in sync with the header
            holder.scrollView = convertView.findViewById(R.id.horizontalScrollView1) as ObserverHScrollView
            val hScrollViewItem = convertView.findViewById(R.id.horizontalScrollView1) as ObserverHScrollView
            val hScrollViewHead = mListviewHead?.findViewById(R.id.horizontalScrollView1) as ObserverHScrollView
            // The links run both ways: scrolling the header moves this row, and scrolling this row
            // moves the header, which then moves every other linked row as well.
            hScrollViewHead?.AddOnScrollChangedListener(OnScrollChangedListenerImp(hScrollViewItem))
            hScrollViewItem.AddOnScrollChangedListener(OnScrollChangedListenerImp(hScrollViewHead))
            hScrollViewHead.setOnClickListener {
            }
            convertView!!.setTag(holder)

        } else {
            holder = convertView.getTag() as ViewHolder
        }
        val bean = data[position]
        try {
            // A bean field that StringUtils.isEmptys treats as empty shows as blank text.
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.xsje)) bean.xsje else ""
            holder.txt3!!.text = if (!StringUtils.isEmptys(bean.mle)) bean.mle else ""
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.mll)) bean.mll else ""
        } catch (e: Exception) {

        }

        // Rows alternate colours by position: 0 is white, 1 is txt_edf4f4, 2 is white again.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))
        return convertView
    }

    /**
     * Returns the adapter itself, so it can be chained right after construction.
     */
    fun excelOnclick(listener: excelOnclicks):TodayPart2ExcelAdapter{
        this.mExcelOnClickListener = listener
        return this
    }

    interface excelOnclicks{
       /**
        * Receives the row position, the adapter's whole data list, and the type from the last
        * setData call.
        */
       fun onItemOnclis(position: Int,data:ArrayList<ExcelTwoBean>,type:Int?)
    }
    override fun getItemId(position: Int): Long {
        // The position is used as the id, so ids are not stable when setData replaces the rows.
        return position.toLong()
    }

    private inner class ViewHolder {
        internal var rl_root: RelativeLayout? = null
        internal var lines: LinearLayout? = null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var more: ImageView? = null
        internal var scrollView: HorizontalScrollView? = null
    }

    /**
     * Forwards each scroll offset it observes to mScrollViewArg; for example, a scroll to l = 120
     * calls smoothScrollTo(120, t) on the linked view.
     */
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

}
