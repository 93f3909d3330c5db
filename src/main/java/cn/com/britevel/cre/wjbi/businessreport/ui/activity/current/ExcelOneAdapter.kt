/*
 * Shows a list of ExcelOneBean rows, each with four text columns inside a horizontal scroll view
 * that follows the list header's scroll view. setData fills the shared data list and refreshes the
 * list, and getView binds one entry per row. When a row is first inflated, its scroll view is
 * registered as a listener on the header's mHScrollView, so scrolling the header moves every
 * inflated row by the same offset.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.utils.StringUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils

import com.zftlive.android.library.widget.ObserverHScrollView

class ExcelOneAdapter(mContexts: Context, var mListviewHead: RelativeLayout?) : BaseAdapter() {
    var context: Context = mContexts

    /**
     * 数据列表
     */
    val data: ArrayList<ExcelOneBean> by lazy {
        ArrayList<ExcelOneBean>()
    }

    override fun getItem(position: Int): ExcelOneBean {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Replaces the contents with the elements of list rather than keeping list itself, so later
     * changes to the caller's list do not reach the adapter until setData is called again.
     */
    fun setData(list: ArrayList<ExcelOneBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inflates a row and its ViewHolder only when there is no convertView; a recycled row reuses
     * its holder and the scroll listener it already has.
     */
    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var contentView: View? = convertView
        val holder: ViewHolder

        if (contentView == null) {
            contentView =
                LayoutInflater.from(context).inflate(R.layout.activity_business_unit_listview_item, null)
            holder = ViewHolder()
            holder.rl_root = contentView!!.findViewById<View>(R.id.rl_root) as RelativeLayout
            holder.txt1 = contentView.findViewById<View>(R.id.txt1) as TextView
            holder.txt2 = contentView.findViewById<View>(R.id.txt2) as TextView
            holder.txt3 = contentView.findViewById<View>(R.id.txt3) as TextView
            holder.txt4 = contentView.findViewById<View>(R.id.txt4) as TextView
            holder.lines = contentView.findViewById<View>(R.id.lines) as LinearLayout
            val itemScrollView = contentView.findViewById<View>(R.id.mHScrollView) as ObserverHScrollView
            // mListviewHead must be non-null and contain mHScrollView here, because the lookup
            // result is cast to a non-null type.
            holder.scrollView = contentView.findViewById<View>(R.id.mHScrollView) as ObserverHScrollView
            // keep the row's horizontal scroll in sync with the list header
            (mListviewHead?.findViewById<View>(R.id.mHScrollView) as ObserverHScrollView)
                .AddOnScrollChangedListener(OnScrollChangedListenerImp(itemScrollView))
            contentView.tag = holder

        } else {
            holder = contentView.tag as ViewHolder
        }
        var bean: ExcelOneBean = data[position]
        try {
            holder.txt1!!.text = if (StringUtils.isEmptys(bean.name)) "" else bean.name
            holder.txt2!!.text = if (StringUtils.isEmptys(bean.sdxs)) "" else bean.sdxs
            holder.txt3!!.text = if (StringUtils.isEmptys(bean.sdkl)) "" else bean.sdkl
            holder.txt4!!.text = if (StringUtils.isEmptys(bean.kdj)) "" else bean.kdj
        } catch (e: Exception) {
        }

        // Both branches set a color, so a recycled row never keeps the previous row's styling; for
        // example, position 0 gets black text on white and position 1 gets txt_ABC978 text on
        // txt_eef4e5.
        if (position % 2 != 0) {
            holder.txt1!!.setTextColor(UIUtils.getColor(R.color.txt_ABC978))
        } else {
            holder.txt1!!.setTextColor(UIUtils.getColor(R.color.black))
        }
        holder.lines!!.setBackgroundColor(if (position % 2 == 0) UIUtils.getColor(R.color.white) else UIUtils.getColor(R.color.txt_eef4e5))

        return contentView
    }

    /**
     * Takes each header scroll position (l, t) and moves the bound row to that same position with
     * smoothScrollTo.
     */
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) :
        ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    /**
     * Caches the row's views on the row's tag, so recycled rows are bound without calling
     * findViewById again.
     */
    private inner class ViewHolder {
        internal var scrollView: HorizontalScrollView? = null
        internal var rl_root: RelativeLayout? = null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var lines: LinearLayout? = null
        internal var txt4: TextView? = null
    }
}
