/*
 * Shows ExcelTwoBean rows in a list where each row is a horizontally scrolling table kept in step
 * with a separate header view. setData replaces the rows and records a type. getView builds or
 * reuses a row, links its horizontal scroll view with the header's scroll view in both directions,
 * and fills seven text cells. The type decides which field goes in the third cell and what the
 * header title says. setMoreShow toggles a per-row more icon and a tap handler on the first cell,
 * which reports through the excelOnclicks listener set by excelOnclick; isShow is only read in
 * getView, so it affects rows drawn after the change.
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
 * getView expects mListviewHead to hold views month_head2_hscroll, month_head2_title and up_down;
 * with a null header the casts of those lookups throw.
 */
class MonthExcelTwoAdapter(mContexts: Context, var mListviewHead: RelativeLayout?) : BaseAdapter() {
    var isShow: Boolean = false
    val data: ArrayList<ExcelTwoBean> by lazy { ArrayList<ExcelTwoBean>() }
    /**
     * Stays null until setData is first called; getView then treats null like any type outside
     * 0..1.
     */
    var type: Int? = null
    var mContext: Context = mContexts
    var mExcelOnClickListener: excelOnclicks? = null


    override fun getItem(position: Int): ExcelTwoBean {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Copies the caller's elements into data, so later changes to the passed list do not reach the
     * rows until setData is called again.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Only a newly inflated row caches its views and links its scrolling, so a recycled row
        // does not register listeners a second time.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_unit_listview_item2, null)
            holder = ViewHolder()
            holder.rl_root = convertView!!.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = convertView.findViewById(R.id.lines) as LinearLayout
            holder.txt1 = convertView.findViewById(R.id.txt1) as TextView
            holder.txt2 = convertView.findViewById(R.id.txt2) as TextView
            holder.txt3 = convertView.findViewById(R.id.txt3) as TextView
            holder.txt4 = convertView.findViewById(R.id.txt4) as TextView
            holder.txt5 = convertView.findViewById(R.id.txt5) as TextView
            holder.txt6 = convertView.findViewById(R.id.txt6) as TextView
            holder.txt7 = convertView.findViewById(R.id.txt7) as TextView
            holder.more = convertView.findViewById(R.id.more_btn) as ImageView
            val itemScrollView: ObserverHScrollView = convertView.findViewById(R.id.scrollView1) as ObserverHScrollView
            holder.scrollView = convertView.findViewById(R.id.scrollView1) as ObserverHScrollView
            val headScrollView: ObserverHScrollView = mListviewHead?.findViewById(R.id.month_head2_hscroll) as ObserverHScrollView
            // keep the row and the header scrolled together horizontally
            headScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(itemScrollView))
            // Each listener smooth-scrolls the other view to the same offset, so dragging either
            // one moves both; every newly inflated row adds one more listener to the single header
            // scroll view.
            itemScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(headScrollView))
            convertView.tag = holder
        } else
            holder = convertView.tag as ViewHolder
        val bean = data.get(position)
        if (isShow) {
            holder.more?.setVisibility(View.VISIBLE)
        } else {
            holder.more?.setVisibility(View.GONE)
        }
        // With isShow on, tapping the first cell passes this position, the whole data list and the
        // current type; otherwise the listener is cleared so a recycled row does not keep an old
        // one.
        if (isShow) {
            holder.txt1?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    mExcelOnClickListener?.monthOnItemOnclis(position, data, type)
                }
            })
        } else {
            holder.txt1?.setOnClickListener(null)
        }

        // These header views are set again on every getView call; the values depend only on type,
        // so every row writes the same ones.
        val headTitle = mListviewHead?.findViewById(R.id.month_head2_title) as TextView
        val upDownIcon = mListviewHead?.findViewById(R.id.up_down) as ImageView

        try {
            // A field that StringUtils.isEmptys reports as empty is shown as an empty string.
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.sdxs)) bean.sdxs else ""
            // Type 0 or 1 puts sdkl in the third cell and shows up_down; any other value, such as
            // 2 or null, puts stl there and hides the icon while keeping its space.
            when (type) {
                in 0..1 -> {
                    headTitle.text = "客流(千笔)"
                    upDownIcon.visibility = View.VISIBLE
                    holder.txt3!!.text = if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else ""
                }
                else -> {
                    headTitle.text = "渗透率"
                    upDownIcon.visibility = View.INVISIBLE
                    holder.txt3!!.text = if (!StringUtils.isEmptys(bean.stl)) bean.stl else ""
                }
            }
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else ""
            holder.txt5!!.text = if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else ""
            holder.txt6!!.text = if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else ""
            holder.txt7!!.text = if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else ""
        } catch (e: Exception) {
        }
        // Stripes rows: position 0 is white, 1 is txt_edf4f4, 2 is white again; it is set on every
        // call because recycled rows keep their old color.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))
        return convertView!!
    }

    /**
     * Holds the views found once per inflated row, so reused rows skip findViewById.
     */
    private inner class ViewHolder {
        internal var scrollView: HorizontalScrollView? = null
        internal var lines: LinearLayout? = null
        internal var more: ImageView? = null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
        internal var rl_root: RelativeLayout? = null
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun excelOnclick(listener: excelOnclicks): MonthExcelTwoAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

    /**
     * Copies the observed view's new scroll offsets onto mScrollViewArg.
     */
    private inner class OnScrollChangedListenerImp (internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }

    }

    /**
     * Called with the tapped position, the adapter's full row list and its current type.
     */
    interface excelOnclicks {
        fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }

}
