/*
 * Feeds a spreadsheet-like list: each row shows the fields of one ExcelTwoBean in up to ten text
 * cells inside a horizontal scroll view. setData replaces the rows and the column mode, then calls
 * notifyDataSetChanged so the list redraws through getView. getView picks the visible columns from
 * type and gives the matching cells in the header view from the constructor the same visibility,
 * which keeps header and row columns aligned. When a row is first inflated, its scroll view and
 * the header's scroll view get listeners on each other, so scrolling either one moves the other.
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
 * mListviewHead must hold an ObserverHScrollView with id scroll_view, because the header lookup
 * done when a row is inflated is cast with no null check.
 */
class ExcelAdapter(mContexts: Context, var mListviewHead: RelativeLayout?) : BaseAdapter() {
    /**
     * getCount, getItem and getView all read this list, and only setData replaces its contents.
     */
    val data by lazy { ArrayList<ExcelTwoBean>() }
    var isShow = false
    var mExcelOnClickListener: excelOnclicks? = null
    /**
     * A value of 1 selects the short column set; any other value, null included, selects the wider
     * set.
     */
    var type: Int? = null
    var mContext: Context = mContexts

    override fun getCount(): Int {
        return data.size
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      var view: View? = null
      var holder: ViewHolder
      // A null convertView means a new row: inflate it, cache its cells in a ViewHolder and link
      // its scrolling to the header's.
      if (convertView == null) {
          view = LayoutInflater.from(mContext).inflate(R.layout.activity_business_all_unit_item, null)
          holder = ViewHolder()
          holder.rl_root = view!!.findViewById(R.id.rl_root) as RelativeLayout
          holder.lines = view!!.findViewById(R.id.lines) as LinearLayout
          holder.txt1 = view!!.findViewById(R.id.txt1) as TextView
          holder.txt2 = view!!.findViewById(R.id.txt2) as TextView
          holder.txt3 = view!!.findViewById(R.id.txt3) as TextView
          holder.txt4 = view!!.findViewById(R.id.txt4) as TextView
          holder.txt5 = view!!.findViewById(R.id.txt5) as TextView
          holder.txt6 = view!!.findViewById(R.id.txt6) as TextView
          holder.txt7 = view!!.findViewById(R.id.txt7) as TextView
          holder.txt8 = view!!.findViewById(R.id.txt8) as TextView
          holder.txt9 = view!!.findViewById(R.id.txt9) as TextView
          holder.txt10 = view!!.findViewById(R.id.textView10) as TextView
          // This is the same view that is stored in holder.scrollView just below.
          val mHScrollView1 = view!!.findViewById(R.id.scroll_view) as ObserverHScrollView

        holder.scrollView = view.findViewById(R.id.scroll_view) as ObserverHScrollView

        // keep the row and the header scrolling together
        var mHSV = mListviewHead?.findViewById(R.id.scroll_view) as ObserverHScrollView
          // Each listener copies its source's scroll offsets onto the other view, so dragging the
          // header or this row moves both.
          mHSV.AddOnScrollChangedListener(OnScrollChangedListenerImp(mHScrollView1))
          mHScrollView1.AddOnScrollChangedListener(OnScrollChangedListenerImp(mHSV))
            mHSV.setOnClickListener {  }
          // The tag lets a recycled row skip the lookups and the scroll linking in the else
          // branch.
          view!!.setTag(holder)
      } else {
          view = convertView
          // A recycled row keeps the scroll listeners it was given when it was first inflated.
          holder = convertView!!.tag as ViewHolder
      }
        // position is taken to be in 0 until data.size, the range that getCount reports.
        var entity = data[position]
        // Any exception thrown while cells are filled is caught and dropped, so a recycled row can
        // keep text from its earlier item.
        try {

            // A value that StringUtils.isEmptys reports as empty is shown as "".
            holder.txt1!!.text = if (!StringUtils.isEmptys(entity.name)) entity.name else ""
            holder.txt2!!.text = if (!StringUtils.isEmptys(entity.ztje)) entity.ztje else ""
            holder.txt3!!.text = if (!StringUtils.isEmptys(entity.ztys)) entity.ztys else ""
            // With type 1, cells txt1 to txt4 and txt7 are visible and the rest are hidden. The
            // header's cells are given the same visibility on every bind.
            if (type != null && type == 1) {
                holder.txt5?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.txt5) as TextView).visibility = View.GONE
                holder.txt6?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.txt6) as TextView).visibility = View.GONE
                holder.txt7?.visibility = View.VISIBLE
                (mListviewHead?.findViewById(R.id.txt7) as TextView).visibility = View.VISIBLE
                holder.txt8?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.txt8) as TextView).visibility = View.GONE
                holder.txt9?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.txt9) as TextView).visibility = View.GONE
                holder.txt10?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.textView10) as TextView).visibility = View.GONE
                holder.txt4?.visibility = View.VISIBLE
                (mListviewHead?.findViewById(R.id.txt4) as TextView).visibility = View.VISIBLE
                // In this mode txt4 shows stl, which the other mode hides.
                holder.txt4!!.text = if (!StringUtils.isEmptys(entity.stl)) entity.stl else ""
                holder.txt7!!.text = if (!StringUtils.isEmptys(entity.lsje)) entity.lsje else ""
            } else {
                // Other modes show txt1 to txt3 and txt5 to txt8, and hide txt4, txt9 and
                // textView10 in both the row and the header.
                holder.txt4?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.txt4) as TextView).visibility = View.GONE
                holder.txt5?.visibility = View.VISIBLE
                (mListviewHead?.findViewById(R.id.txt5) as TextView).visibility = View.VISIBLE
                holder.txt6?.visibility = View.VISIBLE
                (mListviewHead?.findViewById(R.id.txt6) as TextView).visibility = View.VISIBLE
                holder.txt7?.visibility = View.VISIBLE
                (mListviewHead?.findViewById(R.id.txt7) as TextView).visibility = View.VISIBLE
                holder.txt8?.visibility = View.VISIBLE
                (mListviewHead?.findViewById(R.id.txt8) as TextView).visibility = View.VISIBLE
                holder.txt9?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.txt9) as TextView).visibility = View.GONE
                holder.txt10?.visibility = View.GONE
                (mListviewHead?.findViewById(R.id.textView10) as TextView).visibility = View.GONE
                holder.txt7!!.text = if (!StringUtils.isEmptys(entity.lsje)) entity.lsje else ""
                holder.txt8!!.text = if (!StringUtils.isEmptys(entity.lsys)) entity.lsys else ""
                holder.txt9!!.text = if (!StringUtils.isEmptys(entity.tgxs)) entity.tgxs else ""
                holder.txt10!!.text = if (!StringUtils.isEmptys(entity.pfxs)) entity.pfxs else ""
                holder.txt5!!.text = if (!StringUtils.isEmptys(entity.sdkl)) entity.sdkl else ""
                holder.txt6!!.text = if (!StringUtils.isEmptys(entity.kdj)) entity.kdj else ""

            }
        } catch (e: Exception) {
        }

        (holder.lines!!).setBackgroundColor(
                UIUtils.getColor(if (position % 2 == 0) R.color.white else R.color.txt_edf4f4))

        // view is non-null here because both branches assign it.
        return view!!
    }

    /**
     * Returns the adapter so that the call can be chained after construction.
     */
    fun excelOnclick(listener: excelOnclicks): ExcelAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

    override fun getItem(position: Int): ExcelTwoBean {
        return data[position]
    }

    /**
     * The id is the position, so an item's id changes when setData reorders the rows.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Caches the cell lookups of one inflated row, so recycled rows avoid repeated findViewById
     * calls.
     */
    private inner class ViewHolder {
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
        internal var scrollView: HorizontalScrollView? = null
        internal var lines: LinearLayout? = null
        internal var more: ImageView? = null
    }

    /**
     * type is stored before notifyDataSetChanged, so the redraw already uses the new column mode.
     * addAll copies the element references, so later changes to list itself do not alter the rows.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        this.notifyDataSetChanged()
    }

    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    /**
     * Relays each scroll change of the watched view to mScrollViewArg.
     */
    private inner class OnScrollChangedListenerImp internal constructor(
        internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            // Only the new offsets l and t are used, and smoothScrollTo moves the target to them
            // with animation.
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    /**
     * Receives a row position together with the adapter's current data list and column type.
     */
    interface excelOnclicks {
        fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }
}
