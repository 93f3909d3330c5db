/*
 * Adapts a list of ExcelTwoBean rows for a ListView whose row layout has a horizontally scrolling
 * section that must stay aligned with a separate header view. Each row is inflated once and reused
 * through a ViewHolder stored in the view tag. When a row is first inflated, its scroll view and
 * the header's scroll view each get a listener that moves the other to the same offset. setData
 * replaces the contents and refreshes the list. setMoreShow decides whether rows show the more
 * icon and whether the first column forwards clicks to the listener registered through
 * excelOnclick.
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
 * The header must be non-null and must contain hScrollView and txt3 by the first getView call,
 * because both lookups are cast to non-null types.
 */
class NewShopAdapter(mContexts: Context, mListviewHead: RelativeLayout?) : BaseAdapter() {
    var mContext: Context
    var mListviewHead: RelativeLayout? = null

    init {
        mContext = mContexts
        this.mListviewHead = mListviewHead
    }

    /**
     * The adapter keeps one list for its whole life, and setData copies the caller's elements into
     * it.
     */
    val data: ArrayList<ExcelTwoBean> by lazy { ArrayList<ExcelTwoBean>() }
    var isShow = false


    override fun getItem(position: Int): ExcelTwoBean {
        return data[position]
    }

    /**
     * The id is just the position, so an id does not follow a bean to a new position after
     * setData.
     */
    override fun getItemId(position: Int): Long {
        return position!!.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }


    /**
     * Clearing runs before adding, so passing this adapter's own data list leaves it empty.
     */
    fun setData(list: ArrayList<ExcelTwoBean>) {
        data!!.clear()
        data!!.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * This does not call notifyDataSetChanged, so rows already on screen change only when they are
     * bound again.
     */
    fun setMoreShow(isShow: Boolean) {
        this.isShow=isShow
    }
    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var mConvertView = convertView
        if (mConvertView == null) {
            mConvertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_unit_listview_item2, null)
            holder = ViewHolder()
            holder.rl_root=mConvertView!!.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = mConvertView.findViewById(R.id.lines) as LinearLayout
            holder.txt1 = mConvertView.findViewById(R.id.txt1) as TextView
            holder.txt2 = mConvertView.findViewById(R.id.txt2) as TextView
            holder.txt3 = mConvertView.findViewById(R.id.txt3) as TextView
            holder.txt4 = mConvertView.findViewById(R.id.txt4) as TextView
            holder.txt5 = mConvertView.findViewById(R.id.txt5) as TextView
            holder.txt6 = mConvertView.findViewById(R.id.txt6) as TextView
            holder.txt7 = mConvertView.findViewById(R.id.txt7) as TextView
            holder.more = mConvertView.findViewById(R.id.more_btn) as ImageView
            val mObserverHScrollView1 = mConvertView!!.findViewById(R.id.scrollView1) as ObserverHScrollView
            // 获取ObserverHScrollView
            holder.scrollView = mConvertView!!.findViewById(R.id.scrollView1) as ObserverHScrollView
            // keep the row and the list header scrolling horizontally in sync
            val mObserverHScrollView2 = mListviewHead?.findViewById(R.id.hScrollView) as ObserverHScrollView
            // Each listener calls smoothScrollTo on the opposite view. Scrolling the header to
            // x=120 moves this row to 120, and scrolling the row moves the header back the same
            // way.
            mObserverHScrollView2!!.AddOnScrollChangedListener(OnScrollChangedListenerImp(mObserverHScrollView1))
            mObserverHScrollView1.AddOnScrollChangedListener(OnScrollChangedListenerImp(mObserverHScrollView2))
            mConvertView!!.setTag(holder)
        } else {
            // A recycled row keeps the listeners and holder it was given when it was first
            // inflated.
            holder = mConvertView!!.getTag() as ViewHolder
        }
        val bean = data[position]
        // Visibility is set on every bind because a recycled row still has the state of the item
        // it showed before.
        holder.more?.let {
            if (isShow){
                holder.more?.visibility=View.VISIBLE
            }else{
                holder.more?.visibility=View.GONE
            }
        }
        // The lambda captures this bind's position. The else branch clears the listener so a
        // recycled row does not fire a click for its previous item.
        if (isShow){
            holder.txt1?.setOnClickListener {
                mExcelOnClickListener?.monthOnItemOnclis(position, data)
            }
        }else{
            holder.txt1?.setOnClickListener(null)
        }

        var txt1 = mListviewHead?.findViewById(R.id.txt3) as TextView

        try {
            // Fields that StringUtils.isEmptys rejects are shown as blank text.
            holder.txt1!!.text = if (StringUtils.isEmptys(bean.name))"" else bean.name
            holder.txt2!!.text=if(StringUtils.isEmptys(bean.sdxs)) "" else bean.sdxs
            holder.txt3!!.text=if(StringUtils.isEmptys(bean.sdkl)) "" else bean.sdkl
            holder.txt4!!.text=if(StringUtils.isEmptys(bean.o2o)) "" else bean.o2o
        } catch (e: Exception) {

        }

        // Even positions get a white background and odd ones txt_edf4f4, so rows 0, 1 and 2 are
        // white, tinted and white.
        holder.lines!!.setBackgroundColor(if (position%2==0) UIUtils.getColor(R.color.white) else UIUtils.getColor(R.color.txt_edf4f4))

        return mConvertView
    }


    private inner class ViewHolder {
       internal var rl_root: RelativeLayout?= null
        internal var lines: LinearLayout?= null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
        internal var more: ImageView? = null
        internal var scrollView: HorizontalScrollView? = null
    }


    /**
     * The implementer receives the clicked position together with the adapter's whole live list,
     * not a copy.
     */
    interface excelOnclicks {
        fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>)
    }

    var mExcelOnClickListener: excelOnclicks? = null

    /**
     * Returns the adapter so it can be chained onto construction.
     */
    fun excelOnclick(listener: excelOnclicks): NewShopAdapter {
        mExcelOnClickListener = listener
        return this
    }


    /**
     * Forwards the observed scroll's left and top offsets to the view given at construction, which
     * gives one-way mirroring. Two instances are needed for both directions.
     */
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }


}
