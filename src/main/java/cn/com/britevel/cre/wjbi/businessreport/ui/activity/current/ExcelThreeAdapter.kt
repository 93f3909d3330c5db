/*
 * Binds a list of ExcelTwoBean rows to a ListView, where each row has a horizontal scroll view
 * kept in step both ways with a scroll view in a header layout supplied at construction. setData
 * replaces the list and records type and isCurrent, which getView then reads to choose which bean
 * field fills txt4 and to relabel the header's column title and arrow on every bind. isShow, set
 * through setMoreShow, decides whether each row shows the more icon and whether tapping txt1
 * forwards the row to the listener registered with excelOnclick.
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

class ExcelThreeAdapter(mContexts: Context, mListviewHead: RelativeLayout?) : BaseAdapter() {
    /**
     * Created once and never replaced; setData clears and refills this same list, so the listener
     * receives the live backing list rather than a copy.
     */
    val data: ArrayList<ExcelTwoBean> by lazy {
        arrayListOf<ExcelTwoBean>()
    }
    /**
     * Type 0 or 1 gives the header "客流(千笔)" with a visible arrow; any other value, null included,
     * gives "渗透率" with the arrow hidden. When isCurrent is not 1, type 2 also puts stl instead of
     * sdkl into txt4.
     */
    var type: Int? = null
    /**是否需要查看更多小区，true显示加载更多，false不显示*/
    var isShow = false
    var mContext: Context = mContexts
    /** 头部*/
    var mListviewHead: RelativeLayout? = null
    /**
     * Only the value 1 changes the column mapping; any other value, null included, takes the
     * non-current branch.
     */
    var isCurrent: Int? = 0
    init {
        this.mListviewHead = mListviewHead
    }

    override fun getItem(position: Int): ExcelTwoBean {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Leaves isCurrent as the earlier three-argument call set it, so calling this after
     * setData(list, 2, 1) still uses the current mapping.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setData(list: ArrayList<ExcelTwoBean>, type: Int, isCurrent: Int) {
        this.type = type
        this.isCurrent = isCurrent
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old icon and click
     * state until they are next bound.
     */
    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            // The header's horizontal scroll view is looked up and listeners are wired only here,
            // when a row is newly inflated; recycled rows reuse the listeners already attached.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_unit_listview_item2, null)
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
            val scrollView = convertView.findViewById<View>(R.id.scrollView1) as ObserverHScrollView
            holder.scrollView = convertView.findViewById<View>(R.id.scrollView1) as ObserverHScrollView
            var head: ObserverHScrollView
            // Precondition: mListviewHead must be non-null and contain scrollView1 or
            // scrollView11, otherwise the cast on the fallback lookup throws.
            if (mListviewHead?.findViewById<ObserverHScrollView>(R.id.scrollView1) != null) {
                head = mListviewHead?.findViewById<ObserverHScrollView>(R.id.scrollView1) as ObserverHScrollView
            } else {
                head = mListviewHead?.findViewById<ObserverHScrollView>(R.id.scrollView11) as ObserverHScrollView
            }
            // Two-way link: header scrolling moves this row, and this row's scrolling moves the
            // header. Each inflated row adds one more listener to the header, so the header moves
            // every inflated row, on screen or recycled.
            head.AddOnScrollChangedListener(OnScrollChangedListenerImp(scrollView))
            scrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(head))

            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        val bean = data!![position]

        if (isShow) {
           holder.more?.visibility=View.VISIBLE
        } else {
            holder.more?.visibility=View.GONE
        }
        // Clearing the listener in the else branch matters because recycled views keep the click
        // handler from their previous bind.
        if (isShow) {
            holder.txt1?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Passes the position captured at this bind, the whole data list and the
                    // current type, so the receiver reads the row from data itself.
                    mExcelOnClickListener?.onItemOnclis(position, data, type)
                }
            })
        } else {
            holder.txt1?.setOnClickListener(null)
        }
        var texts: TextView
        // Column title is taken from txt3 or txt_excel_right1 and the arrow from image_jt or
        // image_jt2, whichever exists in the header; every row bind rewrites both.
        if (mListviewHead?.findViewById<TextView>(R.id.txt3) != null) {
            texts = mListviewHead?.findViewById<TextView>(R.id.txt3) as TextView
        } else {
            texts = mListviewHead?.findViewById<TextView>(R.id.txt_excel_right1) as TextView
        }

        var images: ImageView
        if (mListviewHead?.findViewById<ImageView>(R.id.image_jt) != null) {
            images = mListviewHead?.findViewById<ImageView>(R.id.image_jt) as ImageView
        } else {
            images = mListviewHead?.findViewById<ImageView>(R.id.image_jt2) as ImageView
        }
        // Any exception here is swallowed, leaving the rest of the row showing text from its
        // previous bind.
        try {
            // Both are hidden on every bind, yet are still filled below.
            holder.txt6!!.visibility=View.GONE
            holder.txt7!!.visibility=View.GONE
            holder.txt1!!.setText(if (!StringUtils.isEmptys(bean.name)) bean.name else "")
            holder.txt2!!.setText(if (!StringUtils.isEmptys(bean.sdxs)) bean.sdxs else "")
            // Example: type 2 with isCurrent 0 sets the title "渗透率", hides the arrow and shows stl
            // in txt4; type 0 with isCurrent 0 shows sdkl instead.
            if (type == 0) {
                texts.setText("客流(千笔)")
                images.visibility = View.VISIBLE
            } else if (type == 1) {
                texts.setText("客流(千笔)")
                images.visibility = View.VISIBLE
            }else{
                texts.setText("渗透率")
                images.visibility = View.INVISIBLE
            }
            // With isCurrent 1, txt4 always shows stl, whatever the type.
            if (isCurrent == 1) {
                holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else "")
                holder.txt4!!.setText(if (!StringUtils.isEmptys(bean.stl)) bean.stl else "")
                holder.txt6!!.setText(if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else "")
                holder.txt7!!.setText(if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else "")
            } else {
                if (type == 2) {
                    holder.txt4!!.setText(if (!StringUtils.isEmptys(bean.stl)) bean.stl else "")
                } else {
                    holder.txt4!!.setText(if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else "")
                }
                holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else "")
                holder.txt6!!.setText(if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else "")
                holder.txt7!!.setText(if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else "")
            }
            holder.txt5!!.setText(if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else "")
        } catch (e: Exception) {
        }

        // alternate row background colors
        holder.lines!!.setBackgroundColor(if (position % 2 == 0) UIUtils.getColor(R.color.white) else UIUtils.getColor(R.color.txt_edf4f4))
        return convertView
    }

    /**
     * Stored as the row view's tag, so the findViewById lookups run once per inflated view.
     */
    private inner class ViewHolder {
        internal var rl_root: RelativeLayout? = null
        /**小区名称*/
        internal var txt1: TextView? = null
        /**商圈系数*/
        internal var txt2: TextView? = null
        /**应试单次数*/
        internal var txt3: TextView? = null
        /**闪电客流率*/
        internal var txt4: TextView? = null
        /**客单价*/
        internal var txt5: TextView? = null
        /**o2o客流*/
        internal var txt6: TextView? = null
        /**推广渗透 */
        internal var txt7: TextView? = null
        /*点击查看更多*/
        internal var more: ImageView? = null
        /**改变颜色的线*/
        internal var lines: LinearLayout? = null
        internal var scrollView: HorizontalScrollView? = null
    }


    /**
     * Forwards every scroll offset of the observed view to the target view via smoothScrollTo.
     */
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }
    }

    var mExcelOnClickListener: excelOnclicks? = null
    /**
     * Returns the adapter so registration can be chained after construction.
     */
    fun excelOnclick(listener: excelOnclicks): ExcelThreeAdapter {
        mExcelOnClickListener = listener
        return this
    }

    /**
     * Only called when isShow is true and txt1 is tapped.
     */
    interface excelOnclicks {
        fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }
}
