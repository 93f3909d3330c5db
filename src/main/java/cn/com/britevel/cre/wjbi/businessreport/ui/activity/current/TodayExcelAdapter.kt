/*
 * Shows a list of ExcelTwoBean rows as table rows whose horizontally scrolling cells stay in step
 * with a header row. setData replaces the list and records a type. The type chooses which bean
 * fields fill cells 3 and 6–9, and whether cells 4, 10 and 11 are shown. getView inflates each new
 * row once and caches its views in a ViewHolder. On inflation it links the row's scroll view and
 * the header's scroll view both ways, then fills the text and alternates the background by
 * position.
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
 * mListviewHead must hold a scrollView1 and be non-null by the time getView inflates a row,
 * because the header lookup casts the result to a non-null ObserverHScrollView and throws
 * otherwise.
 */
class TodayExcelAdapter(mContexts: Context,
                        var mListviewHead: RelativeLayout?) : BaseAdapter() {
    var mContext: Context = mContexts
    /**
     * The backing list: setData changes it, and getItem, getCount and getView read from it.
     */
    val data: ArrayList<ExcelTwoBean> by lazy { ArrayList<ExcelTwoBean>() }
    /**
     * Stays null until setData runs; any value other than 1, null included, selects the second
     * cell layout in getView.
     */
    var type: Int? = null
    var isShow = false;

    override fun getItem(position: Int): ExcelTwoBean = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = data.size

    /**
     * Clearing before addAll means no rows from the earlier list survive. The change notification
     * then redraws every visible row with the new type.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        this.data.clear()
        this.data.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setMoreShow(isShow:Boolean){
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        val holder: ViewHolder
        // Listeners are attached only when a row is inflated. A recycled row keeps the links it
        // already has, so the header gains one listener per inflated row, not per bind.
        if (view == null) {
            val inflater = LayoutInflater.from(mContext)
            view = inflater.inflate(R.layout.activity_business_all_today_unit_item, null)
            holder = ViewHolder()
            holder.rl_root = view!!.findViewById<View>(R.id.rl_root) as RelativeLayout
            holder.lines = view.findViewById<View>(R.id.lines) as LinearLayout
            holder.txt1 = view.findViewById<View>(R.id.mtextView1) as TextView
            holder.txt2 = view.findViewById<View>(R.id.mtextView2) as TextView
            holder.txt3 = view.findViewById<View>(R.id.mtextView3) as TextView
            holder.txt4 = view.findViewById<View>(R.id.mtextView4) as TextView
            holder.txt5 = view.findViewById<View>(R.id.mtextView5) as TextView
            holder.txt6 = view.findViewById<View>(R.id.mtextView6) as TextView
            holder.txt7 = view.findViewById<View>(R.id.mtextView7) as TextView
            holder.txt8 = view.findViewById<View>(R.id.mtextView8) as TextView
            holder.txt9 = view.findViewById<View>(R.id.mtextView9) as TextView
            holder.txt10 = view.findViewById<View>(R.id.textView10) as TextView
            holder.txt11 = view.findViewById<View>(R.id.textView11) as TextView

            val scrollView1 = view.findViewById<View>(R.id.scrollView1) as ObserverHScrollView
            holder.scrollView = view.findViewById<View>(R.id.scrollView1) as ObserverHScrollView
            // The header is passed in from outside the list, so every row links to the same header
            // scroll view.
            val scrollViewHead = mListviewHead?.findViewById<View>(R.id.scrollView1) as ObserverHScrollView
            //设置监听回调
            scrollViewHead.AddOnScrollChangedListener(OnScrollChangedListenerImp(scrollView1))
            scrollView1.AddOnScrollChangedListener(OnScrollChangedListenerImp(scrollViewHead))
            // Setting a click listener also makes the header clickable.
            scrollViewHead.setOnClickListener { }
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        val bean = data[position]

        // Any exception is swallowed. Cells set before the failure keep their new text, and the
        // rest keep what the recycled view last showed.
        try {
            // Null or empty values, as judged by StringUtils.isEmptys, are shown as an empty
            // string.
            holder.txt1!!.text = if (!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.lsje)) bean.lsje else ""
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else ""
            holder.txt5!!.text = if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else ""
            // For type 1, cells 3 and 6–11 get ztys, xsje, xxje, kcje, zzts, tgxs and pfxs. For
            // any other type, kcje moves from cell 8 to cell 6, zzts to 7, tgxs to 8 and pfxs to
            // 9, and cells 4, 10 and 11 are hidden. The cells are made visible again here because
            // a recycled row may have been hidden by the other branch.
            if (type == 1) {
                holder.txt4?.visibility = View.VISIBLE
                holder.txt10?.visibility = View.VISIBLE
                holder.txt11?.visibility = View.VISIBLE
                holder.txt3!!.text = if (!StringUtils.isEmptys(bean.ztys)) bean.ztys else ""
                holder.txt6!!.text = if (!StringUtils.isEmptys(bean.xsje)) bean.xsje else ""
                holder.txt7!!.text = if (!StringUtils.isEmptys(bean.xxje)) bean.xxje else ""
                holder.txt8!!.text = if (!StringUtils.isEmptys(bean.kcje)) bean.kcje else ""
                holder.txt9!!.text = if (!StringUtils.isEmptys(bean.zzts)) bean.zzts else ""
                holder.txt10!!.text = if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else ""
                holder.txt11!!.text = if (!StringUtils.isEmptys(bean.pfxs)) bean.pfxs else ""
            } else {
                holder.txt3!!.text = if (!StringUtils.isEmptys(bean.stl)) bean.stl else ""
                holder.txt6!!.text = if (!StringUtils.isEmptys(bean.kcje)) bean.kcje else ""
                holder.txt7!!.text = if (!StringUtils.isEmptys(bean.zzts)) bean.zzts else ""
                holder.txt8!!.text = if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else ""
                holder.txt9!!.text = if (!StringUtils.isEmptys(bean.pfxs)) bean.pfxs else ""
                holder.txt10?.visibility = View.GONE
                // Cell 4 still received sdkl above; it is only hidden here, not cleared.
                holder.txt4?.visibility = View.GONE
                holder.txt11?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        //单双行设置
        if(position%2==0) holder.lines!!.setBackgroundColor(UIUtils.getColor(R.color.white)) else holder.lines!!.setBackgroundColor(
                UIUtils.getColor(R.color.txt_edf4f4))

        return view!!
    }

    /**
     * Attached to each inflated row as its tag so later binds skip the findViewById lookups.
     */
    private inner class ViewHolder {
        internal var rl_root: RelativeLayout? = null
        internal var lines: LinearLayout? = null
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
        internal var txt11: TextView? = null
        internal var more: ImageView? = null
        internal var scrollView: HorizontalScrollView? = null
    }

    /**
     * 滚动同步
     */
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {

        /**
         * Scrolls the partner view to the same offsets this view just reached.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }

    }

    var mExcelOnClickListener: excelOnclicks? = null

    /**
     * Returns the adapter itself so the call can be chained onto construction.
     */
    fun excelOnclick(listener: excelOnclicks): TodayExcelAdapter {
        mExcelOnClickListener = listener
        return this
    }

    /**
     * The callback receives the row position, the whole backing list and the current type.
     */
    interface excelOnclicks {
        fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }

}
