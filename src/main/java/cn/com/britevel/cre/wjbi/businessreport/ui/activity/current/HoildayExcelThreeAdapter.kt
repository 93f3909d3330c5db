/*
 * Binds a list of ExcelTwoBean rows to a ListView. Each row holds seven text columns inside a
 * horizontal scroll view, and that scroll view is tied both ways to the scroll view in a separate
 * header layout. setData replaces the rows, stores a type and refreshes the list. getView then
 * reuses rows through a ViewHolder, fills the text, relabels the header's third column by type and
 * tints the row by Constant.AUTHLEVEL.hoildayTye. setMoreShow only stores its flag and does not
 * refresh, so it takes effect on the next bind.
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
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.StringUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils

import com.zftlive.android.library.widget.ObserverHScrollView

/**
 * The header may be null in this signature, but getView casts the header's scroll view with a
 * non-null cast when it inflates a row. The header must therefore be set before any row is
 * created.
 */
class HoildayExcelThreeAdapter(mContexts: Context, mListviewHead: RelativeLayout?) : BaseAdapter() {
    var mContext: Context = mContexts
    var mListviewHead: RelativeLayout? = mListviewHead
    /**
     * This stays null until setData runs, and a null type picks the stl column in getView.
     */
    var type: Int? = null

    /**
     * The callback receives the clicked position, the adapter's own data list (not a copy) and the
     * current type.
     */
    interface excelOnclicks  {
        fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }
    var mExcelOnClickListener: excelOnclicks? = null


    /**
     * This single list instance is created on first use and refilled in place by setData. Any list
     * handed to the callback therefore reflects later setData calls.
     */
    val data: ArrayList<ExcelTwoBean> by lazy {
        ArrayList<ExcelTwoBean>()
    }
    var isShow = false
    override fun getItem(position: Int): ExcelTwoBean {
        return data.get(position)
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Clearing before addAll replaces the rows rather than appending them. Calling
     * setData(listOf3, 2) leaves three rows and makes column three show stl.
     */
    fun setData(list: ArrayList<ExcelTwoBean>,type : Int) {
        this.type = type
        data.clear();
        data.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Scroll linking happens only when a row is inflated. A recycled row keeps the listeners
        // it got at creation, and each new row adds another listener to the header.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                R.layout.activity_business_hoilday_listview_item,
                null
            )
            holder = ViewHolder()
            holder.rl_root = convertView!!.findViewById<View>(R.id.rl_root) as RelativeLayout
            holder.lines = convertView.findViewById<View>(R.id.lines) as LinearLayout
            holder.txt1 = convertView.findViewById<View>(R.id.txt1) as TextView
            holder.txt2 = convertView.findViewById<View>(R.id.txt2) as TextView
            holder.txt3 = convertView.findViewById<View>(R.id.txt3) as TextView
            holder.txt4 = convertView.findViewById<View>(R.id.txt4) as TextView
            holder.txt5 = convertView.findViewById<View>(R.id.txt5) as TextView
            holder.txt6 = convertView.findViewById<View>(R.id.txt6) as TextView
            holder.txt7 = convertView.findViewById<View>(R.id.txt7) as TextView
            holder.more = convertView.findViewById<View>(R.id.more_btn) as ImageView
            holder.line = convertView.findViewById<View>(R.id.line) as ImageView
            val scrollView1 = convertView.findViewById<View>(R.id.ObservableScrollView) as ObserverHScrollView
            holder.scrollView = convertView.findViewById<HorizontalScrollView>(R.id.ObservableScrollView) as ObserverHScrollView
            // Keep the header and row horizontal scroll positions in sync
            val scrollView2 =
                mListviewHead?.findViewById<View>(R.id.ObservableScrollView) as ObserverHScrollView
            // Two listeners are added: header movement scrolls this row, and this row's movement
            // scrolls the header. The header in turn moves every other linked row.
            scrollView2.AddOnScrollChangedListener(
                HoildayExcelThreeAdapter.OnScrollChangedListenerImp(
                    scrollView1
                )
            )
            scrollView1.AddOnScrollChangedListener(
                HoildayExcelThreeAdapter.OnScrollChangedListenerImp(
                    scrollView2
                )
            )
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        val bean = data.get(position)

        if (isShow){
            holder.more?.visibility = View.VISIBLE
        }else{
            holder.more?.visibility = View.GONE
        }
        // The lambda captures this bind's position, so the click reports the row currently shown.
        if (isShow){
            holder.txt1?.setOnClickListener(View.OnClickListener {
                if (null != mExcelOnClickListener){
                    mExcelOnClickListener!!.monthOnItemOnclis(position,data,type)
                }
            })
        }
        // The header title is rewritten on every row bind. All rows share the same type, so every
        // bind writes the same text.
        val txt3 = mListviewHead?.findViewById<View>(R.id.txt3) as TextView
        // Any exception here is swallowed. The remaining columns then keep the text the recycled
        // view had before.
        try {
            // Values that StringUtils.isEmptys reports as empty are shown as an empty string.
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.sdxs)) bean.sdxs else ""
            // Types 0 and 1 show sdkl under a passenger-flow heading. Any other value, including
            // null or 2, shows stl under a penetration-rate heading.
            if (this.type!= null && this.type == 0 || this.type!= null && this.type == 1){
                txt3.text = "客流(千笔)"
                holder.txt3!!.text = if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else ""
            }else{
                txt3.text = "渗透率"
                holder.txt3!!.text = if (!StringUtils.isEmptys(bean.stl)) bean.stl else ""
            }

            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else ""
            holder.txt5!!.text = if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else ""
            holder.txt6!!.text = if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else ""
            holder.txt7!!.text = if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else ""

        } catch (e: Exception) {
        }

        // The divider colour follows hoildayTye. "2" and "4" share one colour, and any value other
        // than "1", "2" or "4" falls to the last colour.
        holder.line!!.setBackgroundColor(
            UIUtils.getColor(
                when (Constant.AUTHLEVEL.hoildayTye) {
                    "1" -> R.color.F6AA96
                    "2" -> R.color.bcda93
                    "4" -> R.color.bcda93
                    else -> R.color.e8829e
                }
            )
        )


        // The first column gets the same tint that odd rows use below, so it matches the striped
        // rows.
        holder.txt1!!.setBackgroundColor(
            when (Constant.AUTHLEVEL.hoildayTye) {
                "1" -> UIUtils.getColor(R.color.f6eded)
                "2" -> UIUtils.getColor(R.color.ECF1E6)
                "4" -> UIUtils.getColor(R.color.ECF1E6)
                else -> UIUtils.getColor(R.color.fdf0f4)
            }
        )

        // Rows are striped: even positions are white and odd positions are tinted. For example,
        // position 3 with hoildayTye "1" gets f6eded.
        if (position % 2 == 0) {
            holder.lines!!.setBackgroundColor(UIUtils.getColor(R.color.white))

        } else {
            holder.lines!!.setBackgroundColor(
                when (Constant.AUTHLEVEL.hoildayTye) {
                    "1" -> UIUtils.getColor(R.color.f6eded)
                    "2" -> UIUtils.getColor(R.color.ECF1E6)
                    "4" -> UIUtils.getColor(R.color.ECF1E6)
                    else -> UIUtils.getColor(R.color.fdf0f4)
                }
            )
        }

        return convertView!!
    }

    /**
     * The item id is just the position, so ids change whenever setData reorders or replaces rows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each instance forwards a scroll position to one target view through smoothScrollTo, so the
     * paired views follow each other.
     */
    private class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) :
        ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    private class ViewHolder {
        internal var rl_root: RelativeLayout? = null
        internal var lines: LinearLayout? = null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
        internal var more: ImageView? = null
        internal var line: ImageView? = null
        internal var scrollView: HorizontalScrollView? = null
    }

    /**
     * This returns the adapter itself so that registering the listener can be chained after
     * construction.
     */
    fun excelOnclick(listener: excelOnclicks): HoildayExcelThreeAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

}
