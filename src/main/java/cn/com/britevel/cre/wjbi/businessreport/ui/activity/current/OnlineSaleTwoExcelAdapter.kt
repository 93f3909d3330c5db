/*
 * Feeds a list with table rows whose first column is channelSale and whose up to four further
 * columns come from header0 to header3, hiding each of those columns when its value is empty.
 * setData replaces the row list and asks the list to redraw. getView inflates a row only when no
 * recycled view is offered, caches its child views in a ViewHolder kept as the view's tag, and
 * then rebinds text and a striped background on every call. Each newly inflated row's horizontal
 * scroller is linked in both directions to the scroller inside the header layout given to the
 * constructor, so scrolling either one moves the other.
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
 * excel表格的Adapter
 */
class OnlineSaleTwoExcelAdapter(mContexts: Context, mListviewHead: RelativeLayout?) : BaseAdapter() {
    var mContext: Context = mContexts
    /**
     * Filled only through setData; getItem and getView index it directly, so a position must be
     * below getCount.
     */
    val data: ArrayList<ExcelTwoBean> by lazy { arrayListOf<ExcelTwoBean>() }
    var isShow: Boolean = false
    var mListviewHead: RelativeLayout? = mListviewHead

    var mExcelOnClickListener: excelOnclicks? = null

    override fun getItem(position: Int): ExcelTwoBean {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Clearing and copying means the adapter keeps its own list of the caller's elements, so later
     * changes to the passed list are not seen until setData is called again.
     */
    fun setData(list: ArrayList<ExcelTwoBean>) {
        this.data.clear()
        this.data.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        // A null convertView means no row can be recycled, so a new one is inflated and wired up
        // below.
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_online_sales_all_listview_item2, null)
            holder = ViewHolder()
            holder.rl_root = convertView!!.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = convertView.findViewById(R.id.lines) as LinearLayout
            holder.txt1 = convertView.findViewById(R.id.txt1) as TextView
            holder.txt2 = convertView.findViewById(R.id.txt2) as TextView
            holder.txt3 = convertView.findViewById(R.id.txt3) as TextView
            holder.txt4 = convertView.findViewById(R.id.txt4) as TextView
            holder.txt5 = convertView.findViewById(R.id.txt5) as TextView
            holder.more = convertView.findViewById(R.id.more_btn) as ImageView
            val mScroll = convertView.findViewById(R.id.scroll_view) as ObserverHScrollView
            holder.scrollView = convertView.findViewById(R.id.scroll_view) as ObserverHScrollView
            // Keep the header row and this row scrolling horizontally in sync
            val mScroll2 = mListviewHead?.findViewById(R.id.scroll_view) as ObserverHScrollView
            // This linking runs only when a row is first inflated, so a recycled row keeps the
            // link made then. The header must not be null here, because casting a null result to
            // ObserverHScrollView throws.
            mScroll2.AddOnScrollChangedListener(OnScrollChangedListenerImp(mScroll))
            mScroll.AddOnScrollChangedListener(OnScrollChangedListenerImp(mScroll2))
            mScroll2.setOnClickListener { }
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val bean = (data[position])
        // An exception from any binding below is caught, which leaves the later fields as the
        // recycled row last showed them.
        try {
            // Only the four value columns can be hidden; txt1 always stays visible and shows an
            // empty string when channelSale is empty.
            holder.txt2!!.visibility = if (!StringUtils.isEmptys(bean.header0)) View.VISIBLE else View.GONE
            holder.txt3!!.visibility = if (!StringUtils.isEmptys(bean.header1)) View.VISIBLE else View.GONE
            holder.txt4!!.visibility = if (!StringUtils.isEmptys(bean.header2)) View.VISIBLE else View.GONE
            holder.txt5!!.visibility = if (!StringUtils.isEmptys(bean.header3)) View.VISIBLE else View.GONE
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.channelSale)) bean.channelSale else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.header0)) bean.header0 else ""
            holder.txt3!!.text = if (!StringUtils.isEmptys(bean.header1)) bean.header1 else ""
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.header2)) bean.header2 else ""
            holder.txt5!!.text = if (!StringUtils.isEmptys(bean.header3)) bean.header3 else ""
        } catch (e: Exception) {
        }

        // Rows alternate colours: positions 0, 2 and 4 get white and positions 1 and 3 get
        // txt_edf4f4. The colour is set on every call because a recycled view still carries the
        // previous row's colour.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))
        return convertView
    }

    /**
     * Holds the child views found once at inflation, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    private inner class ViewHolder {
        internal var rl_root: RelativeLayout? = null
        internal var lines: LinearLayout? = null
        internal var klimg: ImageView? = null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var more: ImageView? = null
        internal var scrollView: HorizontalScrollView? = null
    }

    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        @SuppressLint("NewApi")
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // Copies the source's scroll position to the target. For example, if the header
            // scrolls to x=120, each linked row smooth-scrolls to x=120 as well.
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    interface excelOnclicks {
        fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }

    /**
     * Returns the adapter itself so that this call can be chained after construction.
     */
    fun excelOnclick(listener: excelOnclicks): OnlineSaleTwoExcelAdapter {
        this.mExcelOnClickListener = listener
        return this
    }
}
