/*
 * Turns a list of ExcelTwoBean rows into ListView rows for a channel report table. Each row shows
 * up to seven text columns and hides the rest. setData replaces the rows and stores a type; when
 * the type equals 2, the fifth to seventh columns are hidden. setMoreShow sets a flag that getView
 * reads to show the more icon and to decide whether tapping the first column calls the listener
 * registered through excelOnclick. Each newly inflated row links its horizontal scroll view with
 * the header's scroll view in both directions, so scrolling either one moves the other.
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
 * 渠道报表
 */
class TodayChannelExcelAdapter(
        mContexts: Context,
        var mListviewHead: RelativeLayout?) : BaseAdapter() {

    var mContext: Context = mContexts

    /**
     * Created on first access. setData clears and refills this same list, so the list handed to
     * the click listener is the adapter's live data.
     */
    val data by lazy { ArrayList<ExcelTwoBean>() }
    override fun getItem(position: Int): ExcelTwoBean = data[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getCount(): Int = if (!data.isEmpty()) data.size else 0

    var mExcelOnClickListener: excelOnclicks? = null
    /**
     * Stays null until setData is called. Null is not equal to 2, so columns five to seven stay
     * visible in that case.
     */
    var type: Int? = null
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    var isShow: Boolean = false
    /**
     * Only stores the flag and does not notify the list, so rows already on screen change on their
     * next getView.
     */
    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertViews: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // A row is inflated only when there is no view to recycle. The holder kept in the view tag
        // saves repeating the findViewById lookups when the view is reused.
        if (null == convertViews) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_business_all_today_unit_item, null)
            holder = ViewHolder()

            holder.rl_root = view.findViewById(R.id.rl_root)
            holder.lines = view.findViewById(R.id.lines)

            holder.txt1 = view.findViewById(R.id.txt1)
            holder.txt2 = view.findViewById(R.id.txt2)
            holder.txt3 = view.findViewById(R.id.txt3)
            holder.txt4 = view.findViewById(R.id.txt4)
            holder.txt5 = view.findViewById(R.id.txt5)
            holder.txt6 = view.findViewById(R.id.txt6)
            holder.txt7 = view.findViewById(R.id.txt7)
            holder.txt8 = view.findViewById(R.id.txt8)
            holder.txt9 = view.findViewById(R.id.txt9)
            holder.txt10 = view.findViewById(R.id.textView10)
            holder.txt11 = view.findViewById(R.id.textView11)
            holder.more = view.findViewById(R.id.more_btn)
            var scrollView:ObserverHScrollView=view.findViewById(R.id.hsv)
            holder.scrollView=view.findViewById(R.id.hsv)
            // keep the row and the header scrolling in sync
            val headScrollView = mListviewHead?.findViewById<View>(R.id.hsv) as ObserverHScrollView
            // The header gains one listener per inflated row, so a header scroll moves every
            // inflated row, and each row's scroll moves the header.
            headScrollView.AddOnScrollChangedListener (OnScrollChangedListenerImp
            (scrollView));
            scrollView.AddOnScrollChangedListener (OnScrollChangedListenerImp
            (headScrollView));
            headScrollView.setOnClickListener {  }
            view.tag = holder
        } else {
            view = convertViews
            holder = convertViews.tag as ViewHolder
        }
        val bean: ExcelTwoBean = data[position]


        if (isShow) {
            holder?.more?.visibility = View.VISIBLE
        } else {
            holder?.more?.visibility = View.GONE
        }
        // The listener is cleared when isShow is false so a recycled row does not keep a listener
        // bound while the flag was on.
        if (isShow) {
            holder?.txt1?.setOnClickListener {
                if (null != mExcelOnClickListener) {
                    // Passes the position captured at bind time, the whole data list and the
                    // current type.
                    mExcelOnClickListener?.onItemOnclis(position, data, type)
                }
            }
        } else {
            holder?.txt1?.setOnClickListener(null)
        }
        // Any exception in this block is swallowed and skips the remaining bindings here, but the
        // background color and return below still run.
        try {
            // An empty value falls back to an empty string, so a recycled row never keeps text
            // from its previous item.
            holder?.txt1!!.text = if (!StringUtils.isEmptys(bean?.name)) bean?.name else ""
            holder?.txt2!!.text = if (!StringUtils.isEmptys(bean?.lsje)) bean?.lsje else ""
            holder?.txt3!!.text = if (!StringUtils.isEmptys(bean?.stl)) bean?.stl else ""
            holder?.txt4!!.text = if (!StringUtils.isEmptys(bean?.sdkl)) bean?.sdkl else ""
            // For example, type 2 hides txt5 to txt7, while type 1 or null shows them and fills
            // them with kdj, xsje and xxje.
            if (type != 2) {
                holder?.txt5?.visibility = View.VISIBLE
                holder?.txt6?.visibility = View.VISIBLE
                holder?.txt7?.visibility = View.VISIBLE
                holder?.txt5!!.text = if (!StringUtils.isEmptys(bean?.kdj)) bean?.kdj else ""
                holder?.txt6!!.text = if (!StringUtils.isEmptys(bean?.xsje)) bean?.xsje else ""
                holder?.txt7!!.text = if (!StringUtils.isEmptys(bean?.xxje)) bean?.xxje else ""
            } else {
                holder?.txt5?.visibility = View.GONE
                holder?.txt6?.visibility = View.GONE
                holder?.txt7?.visibility = View.GONE

            }

            // Columns eight to eleven are hidden for every type.
            holder?.txt8?.visibility = View.GONE
            holder?.txt9?.visibility = View.GONE
            holder?.txt10?.visibility = View.GONE
            holder?.txt11?.visibility = View.GONE
        } catch (e: Exception) {
        }


        // Even positions (0, 2, 4) get white and odd positions (1, 3) get txt_edf4f4, giving
        // striped rows.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))
        return view
    }

    /**
     * item 监听
     */
    fun excelOnclick(listener: TodayChannelExcelAdapter.excelOnclicks): TodayChannelExcelAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

    /**
     * Callback for first-column taps, which fire only while isShow is true.
     */
    interface excelOnclicks {
        fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }

    private inner class ViewHolder {
        internal var lines: LinearLayout? = null
        internal var rl_root: RelativeLayout? = null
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
     * Forwards each scroll change to the target view, so two instances pointing at each other keep
     * the pair aligned.
     */
    private inner class OnScrollChangedListenerImp internal constructor(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {

        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // Applies the same left and top offsets to the target view with a smooth scroll.
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }
}
