/*
 * Shows a list of ExcelTwoBean rows in a list view where each row carries a horizontally scrolling
 * set of columns kept in step with a header row supplied by the caller. The caller loads rows and
 * a type code through setData and toggles the extra button through setMoreShow. getView inflates
 * or reuses a row, fills its text views from the bean, and switches one header label and column by
 * type. Clicks on the first column go to an optional excelOnclicks listener.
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

import java.util.ArrayList

class YearExcelTwoAdapter : BaseAdapter {

    /**
     * Backing rows for getCount and getItem; setData replaces its contents, and the same list is
     * handed to the click listener.
     */
    val data: ArrayList<ExcelTwoBean> by lazy { ArrayList<ExcelTwoBean>() }
    /**
     * Read on each getView call, so a change through setMoreShow shows once rows are next drawn.
     */
    var isShow: Boolean = false
    var mContext: Context
    var mListviewHead: RelativeLayout? = null

    constructor(mContexts: Context, mListviewHead: RelativeLayout?) {
        this.mContext = mContexts
        this.mListviewHead = mListviewHead
    }

    override fun getCount(): Int {
        return data.size
    }
    override fun getItem(position: Int): ExcelTwoBean {
        return data.get(position)
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Copies the given list into data rather than keeping it, and stores type before
     * notifyDataSetChanged so the redraw uses the new type.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int){
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setMoreShow(isShow: Boolean){
        this.isShow = isShow
    }

    /**
     * Null until setData is first called; null falls into the non-0/1 branch in getView.
     */
    var type : Int? = null

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var rowView: View
        val holder: ViewHolder


        // A new row is inflated only when there is no view to reuse; reused views get their
        // ViewHolder back from the tag.
        if (convertView == null) {
            val inflater = LayoutInflater.from(mContext)
            rowView = inflater.inflate(R.layout.activity_business_unit_listview_item2, null)
            // configure view holder
            holder = ViewHolder()
            holder.rl_root = rowView.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = rowView.findViewById(R.id.lines) as LinearLayout
            holder.txt1 = rowView.findViewById(R.id.txt1) as TextView
            holder.txt2 = rowView.findViewById(R.id.txt2) as TextView
            holder.txt3 = rowView.findViewById(R.id.txt3) as TextView
            holder.txt4 = rowView.findViewById(R.id.txt4) as TextView
            holder.txt5 = rowView.findViewById(R.id.txt5) as TextView
            holder.txt6 = rowView.findViewById(R.id.txt6) as TextView
            holder.txt7 = rowView.findViewById(R.id.txt7) as TextView
            holder.more = rowView.findViewById(R.id.more_btn) as ImageView

            holder.scrollView = rowView.findViewById(R.id.scrollView1) as ObserverHScrollView
            holder.scrollView = rowView.findViewById(R.id.scrollView1) as ObserverHScrollView
            // keep the row and the header scrolling horizontally in sync
            var headScrollView = mListviewHead?.findViewById(R.id.horiScrollView) as ObserverHScrollView
            headScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(holder.scrollView as ObserverHScrollView))
            (holder.scrollView as ObserverHScrollView).AddOnScrollChangedListener(OnScrollChangedListenerImp(headScrollView))
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ViewHolder
        }

       var bean = getItem(position)

        // The button is set either way because the row view may be reused from a row drawn under
        // the other setting.
        if (isShow){
            holder.more?.visibility = View.VISIBLE

        }else{

            holder.more?.visibility = View.GONE
        }


        if(isShow){
            // Passes the row position, the whole data list and the current type, so the receiver
            // looks up the bean itself.
            holder.txt1?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    if (mExcelOnClickListener!=null){
                        mExcelOnClickListener!!.yearOnItemOnclis(position,data,type)
                    }

                }
            })
        }
        // The header label and arrow belong to the shared header, so every row drawn sets them to
        // match the current type again.
        var gjpc = mListviewHead?.findViewById<TextView>(R.id.gjpc)as TextView
        var jt = mListviewHead?.findViewById<ImageView>(R.id.gjpcjt)as ImageView
        try {
            // Empty values show as an empty string rather than leaving old text in a reused view.
            holder.txt1!!.setText(if (!StringUtils.isEmptys(bean.name)) bean.name else "")
            holder.txt2!!.setText(if (!StringUtils.isEmptys(bean.sdxs)) bean.sdxs else "")
            // Type 0 or 1 fills the third column from sdkl and shows the header arrow; any other
            // type, null included, uses stl and hides the arrow.
            if(type == 0 || type == 1) {
                gjpc.setText("客流(千笔)")
                jt.visibility = View.VISIBLE
                holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else "")
            }else{
                gjpc.setText("渗透率")
                jt.visibility = View.INVISIBLE
                holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.stl)) bean.stl else "")
            }
            holder.txt4!!.setText(if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else "")
            holder.txt5!!.setText(if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else "")
            holder.txt6!!.setText(if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else "")
            holder.txt7!!.setText(if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else "")
        }catch (e: Exception){}

        // Stripes rows by position: 0 is white, 1 uses txt_edf4f4, 2 is white again.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))


        return rowView

    }
     /**
      * While null, clicks on the first column do nothing.
      */
     var mExcelOnClickListener: YearExcelTwoAdapter.excelOnclicks? = null

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    fun excelOnclick(listener : YearExcelTwoAdapter.excelOnclicks) : YearExcelTwoAdapter {
        this.mExcelOnClickListener = listener
        return this
    }
    interface excelOnclicks{
        fun yearOnItemOnclis(position:Int , data: ArrayList<ExcelTwoBean> , type: Int?)
    }


    /**
     * Caches the row's child views so reused rows skip the findViewById lookups.
     */
    private class ViewHolder {
        internal var rl_root : RelativeLayout? = null
        internal var lines : LinearLayout? = null
        internal var txt1 : TextView? = null
        internal var txt2 : TextView? = null
        internal var txt3 : TextView? = null
        internal var txt4 : TextView? = null
        internal var txt5 : TextView? = null
        internal var txt6 : TextView? = null
        internal var txt7 : TextView? = null
        internal var more : ImageView? = null
        internal var scrollView : HorizontalScrollView? = null

    }
    /**
     * Holds the partner scroll view; any scroll on the observed view smoothly scrolls the partner
     * to the same x and y.
     */
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg : ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener{

        override fun onScrollChanged(l: Int ,t: Int ,oldl: Int ,oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }
}
