/*
 * A ListView adapter that draws each ExcelTwoBean as one table row: the first cell comes from
 * channelSale and up to nine more cells from header0 to header8. Each new row's horizontal scroll
 * view is linked both ways with the scroll view inside the head layout given to the constructor,
 * so the header and the rows scroll sideways together. Callers fill the table through setData,
 * which replaces the rows and asks the ListView to redraw. Rows take alternating background colors
 * by position.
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
 * mListviewHead must hold an ObserverHScrollView with id scrollView by the time the first row is
 * inflated, because getView links every new row to it.
 */
class OnlineSaleExcelAdapter(mContexts: Context, mListviewHead:RelativeLayout?) : BaseAdapter() {
    var mContext = mContexts
    var mListviewHead = mListviewHead
    var isShow = false
   /**
    * The adapter owns this list; getCount and getItem read it, and only setData changes it.
    */
   val data: ArrayList<ExcelTwoBean> by lazy { ArrayList<ExcelTwoBean>() }

    var mExcelOnClickListener: excelOnclicks? = null

    override fun getCount(): Int = data.size
    override fun getItem(position: Int): ExcelTwoBean = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again.
     */
    fun setData(list: ArrayList<ExcelTwoBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setMoreShow(isShow:Boolean){
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Views, listeners and scroll links are set up only for a newly inflated row. A recycled
        // row keeps its holder and its existing scroll link, so the head gains one listener for
        // each row that is inflated, not for each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_online_sales_all_listview_item, null)
            holder = ViewHolder()
            holder.rl_root = convertView!!.findViewById<View>(R.id.rl_root) as RelativeLayout
            holder.lines = convertView.findViewById<View>(R.id.lines) as LinearLayout
            holder.txt1 = convertView.findViewById<View>(R.id.tv_onlinesale_item_1) as TextView
            holder.txt2 = convertView.findViewById<View>(R.id.tv_onlinesale_item_2) as TextView
            holder.txt3 = convertView.findViewById<View>(R.id.tv_onlinesale_item_3) as TextView
            holder.txt4 = convertView.findViewById<View>(R.id.tv_onlinesale_item_4) as TextView
            holder.txt5 = convertView.findViewById<View>(R.id.tv_onlinesale_item_5) as TextView
            holder.txt6 = convertView.findViewById<View>(R.id.tv_onlinesale_item_6) as TextView
            holder.txt7 = convertView.findViewById<View>(R.id.tv_onlinesale_item_7) as TextView
            holder.txt8 = convertView.findViewById<View>(R.id.tv_onlinesale_item_8) as TextView
            holder.txt9 = convertView.findViewById<View>(R.id.tv_onlinesale_item_9) as TextView
            holder.txt10 = convertView.findViewById<View>(R.id.textView10) as TextView
            holder.more = convertView.findViewById<View>(R.id.more_btn) as ImageView
            val itemScrollView = convertView.findViewById<View>(R.id.scrollView) as ObserverHScrollView
            holder.scrollView = convertView.findViewById<View>(R.id.scrollView) as ObserverHScrollView

            convertView.setTag(holder)

            // 添加HScrollView滑动监听事件，使HeadView 与 ListView同步滑动
            // 第一步：给ListView 的头部添加滑动监听事件
            // 第二步：给ListView 里面的条目布局添加滑动监听事件
            // 上面的第一步与第二步监听作用是相同的，实现了滑动的同步性
            val headScrollView = mListviewHead?.findViewById<View>(R.id.scrollView) as ObserverHScrollView
            // The two listeners mirror each other: scrolling the head moves this row, and
            // scrolling this row moves the head. Through the head's listeners, that movement then
            // reaches every other linked row.
            headScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(itemScrollView))
            itemScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(headScrollView))

            headScrollView.setOnClickListener { }
        } else { // 取出holder
            holder = convertView.tag as ViewHolder
        }
        val bean: ExcelTwoBean = data[position]

        try {
            // A column whose value is empty is hidden rather than left blank. For example, a bean
            // with header0 to header3 filled and the rest empty shows txt1 to txt5 only. txt1 is
            // never hidden.
            holder.txt2!!.visibility =if (StringUtils.isEmptys(bean.header0)) View.GONE else View.VISIBLE
            holder.txt3!!.visibility =if (StringUtils.isEmptys(bean.header1)) View.GONE else View.VISIBLE
            holder.txt4!!.visibility =if (StringUtils.isEmptys(bean.header2)) View.GONE else View.VISIBLE
            holder.txt5!!.visibility =if (StringUtils.isEmptys(bean.header3)) View.GONE else View.VISIBLE
            holder.txt6!!.visibility =if (StringUtils.isEmptys(bean.header4)) View.GONE else View.VISIBLE
            holder.txt7!!.visibility =if (StringUtils.isEmptys(bean.header5)) View.GONE else View.VISIBLE
            holder.txt8!!.visibility =if (StringUtils.isEmptys(bean.header6)) View.GONE else View.VISIBLE
            holder.txt9!!.visibility =if (StringUtils.isEmptys(bean.header7)) View.GONE else View.VISIBLE
            holder.txt10!!.visibility =if (StringUtils.isEmptys(bean.header8)) View.GONE else View.VISIBLE
            // Empty values are written as "" instead of being skipped, so a recycled row does not
            // keep text from the bean it showed before.
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.channelSale)) bean.channelSale else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.header0)) bean.header0 else ""
            holder.txt3!!.text = if (!StringUtils.isEmptys(bean.header1)) bean.header1 else ""
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.header2)) bean.header2 else ""
            holder.txt5!!.text = if (!StringUtils.isEmptys(bean.header3)) bean.header3 else ""
            holder.txt6!!.text = if (!StringUtils.isEmptys(bean.header4)) bean.header4 else ""
            holder.txt7!!.text = if (!StringUtils.isEmptys(bean.header5)) bean.header5 else ""
            holder.txt8!!.text = if (!StringUtils.isEmptys(bean.header6)) bean.header6 else ""
            holder.txt9!!.text = if (!StringUtils.isEmptys(bean.header7)) bean.header7 else ""
            holder.txt10!!.text = if (!StringUtils.isEmptys(bean.header8)) bean.header8 else ""

        } catch (e: Exception) {

        }
        // The row color alternates by parity: positions 0 and 2 are white, and position 1 uses
        // txt_edf4f4.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))

        return convertView!!
    }

    /**
     * It returns the adapter so the call can be chained after construction.
     */
    fun excelOnclick(listener: excelOnclicks): OnlineSaleExcelAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

    private class OnScrollChangedListenerImp(

        internal var mScrollViewArg: ObserverHScrollView

    ) : ObserverHScrollView.OnScrollChangedListener {
        /**
         * l and t are the new scroll offsets of the view that moved; the paired view scrolls
         * smoothly to the same offsets.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)

        }

    }

    /**
     * Stored in each row's tag, so a recycled row is bound without repeating the findViewById
     * lookups.
     */
    private class ViewHolder {
        internal var rl_root: RelativeLayout? = null
        internal var lines: LinearLayout? = null
        internal var   klimg: ImageView?=null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
        internal var txt8: TextView? = null
        internal var txt9: TextView? = null
        internal var txt10: TextView? = null
        internal var scrollView: HorizontalScrollView? = null
        internal var more: ImageView? = null

    }

     /**
      * The callback receives the tapped position, the adapter's row list and an optional type
      * value.
      */
     interface excelOnclicks {
        fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }
}
