/*
 * Supplies the rows of a list where each row is a horizontally scrollable set of seven text cells
 * filled from ExcelTwoBean items, next to a header layout passed in at construction. setData
 * replaces the items and stores a type. That type picks which bean field fills the fourth cell and
 * which label and icon the header shows. When a row is first inflated, its scroll view and the
 * header's scroll view get listeners in both directions, so scrolling either one moves the other.
 * setMoreShow turns on a "more" icon and a click handler on the first cell, which reports to the
 * listener registered through excelOnclick.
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

class ExcelTwoAdapter(mContexts: Context, mListviewHead: RelativeLayout?) : BaseAdapter() {
    var mContext = mContexts
    /**
     * One list instance, created on first use and cleared and refilled by setData; getCount and
     * getItem read it directly.
     */
    val data: ArrayList<ExcelTwoBean> by lazy { ArrayList<ExcelTwoBean>() }




    /**
     * getView looks up scrollView1, txts3 and iv_ico inside this layout and casts them, so the
     * header must contain those ids.
     */
    var mListviewHead: RelativeLayout? = null
    /**
     * Read on every bind; setMoreShow does not call notifyDataSetChanged, so only rows bound
     * afterwards pick up a change.
     */
    var isShow = false
    /**
     * Stays null until setData runs; null falls into the non-0/1 branch in getView.
     */
    var type: Int?=null


    init {
        this.mListviewHead = mListviewHead
    }

    fun setData(list: ArrayList<ExcelTwoBean>, type:Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setMoreShow(isShow:Boolean) {
        this.isShow = isShow
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): ExcelTwoBean {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids follow list order, not item identity.
        return position.toLong()
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var views: View? = null
        val holder: ViewHolder
        // Only a freshly inflated row gets its lookups and scroll linking; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            views = LayoutInflater.from(mContext).inflate(R.layout.activity_business_unit_listview_item2, null)
            holder = ViewHolder()
            holder.rl_root = views.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = views.findViewById(R.id.lines) as LinearLayout
            holder.txt1 = views.findViewById(R.id.txts1) as TextView
            holder.txt2 = views.findViewById(R.id.txts2) as TextView
            holder.txt3 = views.findViewById(R.id.txts3) as TextView
            holder.txt4 = views.findViewById(R.id.txts4) as TextView
            holder.txt5 = views.findViewById(R.id.txts5) as TextView
            holder.txt6 = views.findViewById(R.id.txts6) as TextView
            holder.txt7 = views.findViewById(R.id.txts7) as TextView
            holder.more = views.findViewById(R.id.more_btn) as ImageView

            val mScrollView1 = views.findViewById(R.id.scrollView1) as ObserverHScrollView
            holder.scrollView = views.findViewById(R.id.scrollView1) as ObserverHScrollView
            // keep the row and the header scrolling together
            val mScrollViewHead = mListviewHead?.findViewById(R.id.scrollView1) as ObserverHScrollView
            // Each new row adds a listener to the shared header. When a row scrolls to x=120, the
            // header scrolls to 120, and the header's listeners then move every other linked row
            // to 120 as well.
            mScrollViewHead.AddOnScrollChangedListener(OnScrollChangedListenerImp(mScrollView1))
            mScrollView1.AddOnScrollChangedListener(OnScrollChangedListenerImp(mScrollViewHead))

            mScrollViewHead.setOnClickListener {

            }

            views.setTag(holder)
        } else {
            views = convertView
            holder = views.getTag() as ViewHolder
        }
        val item = getItem(position)
        //是否需要更多
        if(isShow){
            holder.more?.visibility=View.VISIBLE
        }else{
            holder.more?.visibility=View.GONE
        }
        //更多的点击事件
        if(isShow){
            // The lambda captures this bind's position; when the row is bound again the handler is
            // replaced, and clearing it in the else branch stops a recycled row from keeping it.
            holder.txt1?.setOnClickListener {
                mExcelOnClickListener?.onItemOnclis(position,data,type)
            }
        }else{
            holder.txt1?.setOnClickListener(null)
        }


        // These are header views, not row views, so each bind relabels the shared header; it ends
        // up showing whatever the last bound row's type chose.
        val txts4 = mListviewHead?.findViewById(R.id.txts3) as TextView
        val iv_ico = mListviewHead?.findViewById(R.id.iv_ico) as ImageView
        try {

            // Whenever StringUtils.isEmptys reports a value as empty, the cell shows an empty
            // string instead of the raw value.
            holder.txt1!!.text = if (StringUtils.isEmptys(item.name)) "" else item.name
            holder.txt2!!.text = if (StringUtils.isEmptys(item.sdxs)) "" else item.sdxs

            //这里的txt4需要根据type来显示
            if (type==0||type == 1) {
                txts4.text = "客流(千笔)"
                iv_ico.visibility=View.VISIBLE
                holder.txt4!!.text = if (StringUtils.isEmptys(item.sdkl)) "" else item.sdkl
            } else {
                iv_ico.visibility=View.INVISIBLE
                txts4.text = "渗透率"
                holder.txt4!!.text = if (StringUtils.isEmptys(item.stl)) "" else item.stl

            }
            holder.txt5!!.text = if (StringUtils.isEmptys(item.kdj)) "" else item.kdj
            holder.txt6!!.text = if (StringUtils.isEmptys(item.o2o)) "" else item.o2o
            holder.txt7!!.text = if (StringUtils.isEmptys(item.tgxs)) "" else item.tgxs
            holder.txt3!!.text = if (StringUtils.isEmptys(item.ysdc)) "" else item.ysdc
        } catch (e: Exception) {
        }
        // Even positions (0, 2, …) get white and odd positions (1, 3, …) get txt_edf4f4, giving
        // striped rows.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))
        return views!!
    }

    private class ViewHolder {
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
        internal var klimg: ImageView? = null
        internal var more: ImageView? = null
        internal var rl_root: RelativeLayout? = null
        internal var scrollView: HorizontalScrollView? = null
        internal var lines: LinearLayout? = null
    }

    /**
     * Copies every scroll offset it observes onto the target view through smoothScrollTo.
     */
    private inner class OnScrollChangedListenerImp(mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {

        internal var mScrollViewArg: ObserverHScrollView

        init {
            this.mScrollViewArg = mScrollViewArg
        }

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    var mExcelOnClickListener:excelOnclicks?=null;
    /**
     * Returns the adapter so registration can be chained after construction.
     */
    fun excelOnclick(listener:excelOnclicks):ExcelTwoAdapter {
        this.mExcelOnClickListener = listener
        return this
    }
    interface excelOnclicks{
       /**
        * Receives the tapped position, the adapter's own live data list and the current type,
        * which may be null.
        */
       fun onItemOnclis(position: Int,data: ArrayList<ExcelTwoBean>,type:Int?)
    }
}
