/*
 * Shows a list of ExcelTwoBean rows as table rows whose horizontal scroll stays in step with a
 * shared header view. setData replaces the rows and the column type, then getView inflates or
 * recycles each row through a ViewHolder and fills seven text cells. When a row view is first
 * inflated, its scroll view and the header's scroll view are linked so that scrolling either one
 * scrolls the other. The type decides the header title, the header image and which field goes in
 * the third column. isShow controls the more button and whether tapping the first cell forwards to
 * the listener set by excelOnclick.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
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
 * 功能介绍：查询左右滑动
 */
class TodayExcelTwoAdapter(var mContext: Context, var mListviewHead: RelativeLayout?) : BaseAdapter() {
    /**
     * Backing list that getCount and getItem read directly; setData empties and refills it in
     * place rather than replacing it.
     */
    val data by lazy {
        arrayListOf<ExcelTwoBean>()
    }
    override fun getItem(position: Int): ExcelTwoBean {
        return this.data[position]
    }

    override fun getCount(): Int {
        return this.data.size
    }

    /**
     * Stays null until setData runs; a null type falls into the else branch in getView.
     */
    var type: Int?= null
    /**
     * The caller's elements are copied into data, so later changes to the passed list are not
     * shown until setData is called again.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    var isShow = false

    /*是否显示*/
    fun setMoreShow(isShow: Boolean){
        this.isShow = isShow
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_business_unit_listview_item2, null)
            holder = ViewHolder()
            holder.rl_root = view!!.findViewById<View>(R.id.rl_root) as RelativeLayout
            holder.lines = view.findViewById<View>(R.id.lines) as LinearLayout
            holder.txt1 = view.findViewById<View>(R.id.txt1) as TextView
            holder.txt2 = view.findViewById<View>(R.id.txt2) as TextView
            holder.txt3 = view.findViewById<View>(R.id.txt3) as TextView
            holder.txt4 = view.findViewById<View>(R.id.txt4) as TextView
            holder.txt5 = view.findViewById<View>(R.id.txt5) as TextView
            holder.txt6 = view.findViewById<View>(R.id.txt6) as TextView
            holder.txt7 = view.findViewById<View>(R.id.txt7) as TextView
            holder.more = view.findViewById<View>(R.id.more_btn) as ImageView
            val listview = view.findViewById<View>(R.id.scrollView1) as ObserverHScrollView
            // Two listeners are added, header to row and row to header, so dragging either one
            // keeps the columns aligned; each newly inflated row adds one more listener on the
            // header's scroll view.
            val mHScrollViews1 = mListviewHead?.findViewById<View>(R.id.mHScrollViews1) as ObserverHScrollView
            mHScrollViews1.AddOnScrollChangedListener(OnScrollChangedListenerImp(listview))
            listview.AddOnScrollChangedListener(OnScrollChangedListenerImp(mHScrollViews1))
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        val bean = this.data[position]
        // Visibility is set in both branches because a recycled view may still carry the state
        // from an earlier row.
        if (!isShow){
            holder.more?.visibility = View.GONE
        }else{
            holder.more?.visibility = View.VISIBLE
        }
        /*点击更多item*/
        if (isShow){
            // The listener is read when the click happens, so a listener set after binding still
            // receives the position, the whole data list and the current type.
            holder.txt1?.let { it.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val click = mExcelOnClickListener
                    if (click != null){
                        click.todayOnItemOnclis(position,data,type)
                    }
                }
            }) }

        }

        // The header's title and image are found and rewritten on every getView call; all rows
        // share one type, so each call writes the same values.
        val headTitle = mListviewHead?.findViewById<View>(R.id.stl) as TextView
        val img = mListviewHead?.findViewById<View>(R.id.img) as ImageView
        // Any exception while filling the cells stops the remaining assignments and is not
        // reported.
        try {
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.sdxs)) bean.sdxs else ""
            // For example, type 0 or 1 gives the title "客流(千笔)", a visible image and sdkl in txt3;
            // type 2 or null gives "渗透率", an invisible image that still keeps its space, and stl
            // in txt3.
            when (type){
                0,1 ->{
                    headTitle.text = "客流(千笔)"
                    img.visibility = View.VISIBLE
                    holder.txt3!!.text = if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else ""
                }
                else ->{
                    headTitle.text = "渗透率"
                    img.visibility = View.INVISIBLE
                    holder.txt3!!.text = if (!StringUtils.isEmptys(bean.stl)) bean.stl else ""
                }
            }
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else ""
            holder.txt5!!.text = if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else ""
            holder.txt6!!.text = if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else ""
            holder.txt7!!.text = if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else ""
        } catch (e: Exception) {
        }
        // Alternating row shading: positions 0, 2, 4 are white and 1, 3, 5 use txt_edf4f4.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))
        return view
    }

    private class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        /**
         * Moves the linked scroll view to the same offsets that the observed view just reported.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)

        }
    }

    /**
     * Caches the view lookups done at inflation so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
        internal var rl_root: RelativeLayout? = null
        internal var lines: LinearLayout? = null
        internal var more: ImageView? = null
    }

    var mExcelOnClickListener: excelOnclicks? = null
    /**
     * Returns the adapter so that the call can be chained after construction.
     */
    fun excelOnclick(listener: excelOnclicks): TodayExcelTwoAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

    /**
     * Callback for taps on the first cell, only wired while isShow is true.
     */
    interface excelOnclicks {
        fun todayOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>,type:Int?)

    }
}
