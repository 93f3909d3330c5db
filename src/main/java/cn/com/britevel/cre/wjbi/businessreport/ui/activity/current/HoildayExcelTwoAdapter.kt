/*
 * Backs a ListView of ExcelTwoBean rows whose seven text columns sit inside a horizontal scroll
 * view that is kept in step with a matching scroll view in the header layout passed in as
 * mListviewHead. setData replaces the rows and the type value, then redraws. getView binds each
 * row, with the type choosing what column three shows and what the header calls it. Row colours
 * come from Constant.AUTHLEVEL.hoildayTye and from the row's position. setMoreShow and
 * excelOnclick set up the more button and the click callback on the first column; setMoreShow does
 * not redraw, so its value only applies to rows bound afterwards.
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

import java.util.ArrayList

/**
 * 节假日excel_Two
 *
 */
class HoildayExcelTwoAdapter(mContexts: Context, var mListviewHead: RelativeLayout?) : BaseAdapter() {

    var mContext: Context = mContexts

    /**
     * The same list instance lives for the adapter's whole life: setData refills it in place, and
     * the click callback receives this live list.
     */
    val data by lazy { ArrayList<ExcelTwoBean>() }

    /**
     * Stays null until setData is first called, and a null value falls into the else branch of the
     * column-three switch in getView.
     */
    var type: Int? = null

    /**
     * Copies the incoming rows rather than keeping the caller's list, and stores type before
     * notifying so the redraw already sees the new type.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        this.data.clear()
        this.data.addAll(list)
        this.notifyDataSetChanged()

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


    var isShow = false
    //显示更多按钮
    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }


    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_business_hoilday_listview_item, null)
            holder = ViewHolder()

            holder.rl_root = view.findViewById(R.id.rl_root) as RelativeLayout
            holder.lines = view.findViewById(R.id.lines) as LinearLayout
            holder.line = view.findViewById(R.id.line) as ImageView
            holder.txt1 = view.findViewById(R.id.txt1) as TextView
            holder.txt2 = view.findViewById(R.id.txt2) as TextView
            holder.txt3 = view.findViewById(R.id.txt3) as TextView
            holder.txt4 = view.findViewById(R.id.txt4) as TextView
            holder.txt5 = view.findViewById(R.id.txt5) as TextView
            holder.txt6 = view.findViewById(R.id.txt6) as TextView
            holder.txt7 = view.findViewById(R.id.txt7) as TextView
            holder.more = view.findViewById(R.id.more_btn) as ImageView

            // Links the two scroll views in both directions, so scrolling either the row or the
            // header moves the other. Every newly inflated row adds one more listener to the
            // header's scroll view; recycled rows reuse their existing link.
            val mScrollView = view.findViewById(R.id.scrollview) as ObserverHScrollView
            holder.scrollView = view.findViewById(R.id.scrollview) as ObserverHScrollView
            val mScrollViewArg = mListviewHead?.findViewById(R.id.scrollview) as ObserverHScrollView
            mScrollViewArg.AddOnScrollChangedListener(OnScrollChangedListenerImp(mScrollView))
            mScrollView.AddOnScrollChangedListener(OnScrollChangedListenerImp(mScrollViewArg))
            view.setTag(holder)
        } else {
            holder = view.getTag() as ViewHolder
        }
        val bean = data[position]


        if (isShow) {
            holder.more?.setVisibility(View.VISIBLE)
        } else {
            holder.more?.setVisibility(View.GONE)
        }



        //点击展示更多
        if (isShow)
            // The click listener is set again on every bind because recycled views would otherwise
            // keep a listener holding an older position.
            holder.txt1?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mExcelOnClickListener?.monthOnItemOnclis(position, data, type)

                }

            })
        else
            holder.txt1?.setOnClickListener(null)



        // Column three's header label is looked up on every bind, because the type can change the
        // label text.
        val txt3 = mListviewHead?.findViewById(R.id.txt3) as TextView

        try {

            holder.txt1!!.setText(if (!StringUtils.isEmptys(bean.name)) bean.name else "")
            holder.txt2!!.setText(if (!StringUtils.isEmptys(bean.sdxs)) bean.sdxs else "")
            // For example, type 2 shows bean.stl and relabels the header, while type 3 shows
            // bean.sdkl and leaves the header label as it was last set.
            when (type) {
                0, 1 -> {
                    txt3.setText("客流(千笔)")
                    holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else "")
                }
                3 -> {
                    holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else "")
                }
                else -> {
                    txt3.setText("渗透率")
                    holder.txt3!!.setText(if (!StringUtils.isEmptys(bean.stl)) bean.stl else "")
                }

            }

            holder.txt4!!.setText(if (!StringUtils.isEmptys(bean.o2o)) bean.o2o else "")
            holder.txt5!!.setText(if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else "")
            holder.txt6!!.setText(if (!StringUtils.isEmptys(bean.tgxs)) bean.tgxs else "")

            holder.txt7!!.setText(if (!StringUtils.isEmptys(bean.ysdc)) bean.ysdc else "")


        } catch (e: Exception) {
        }
        // The divider colour follows hoildayTye: "1" gives F6AA96, "2" or "4" gives bcda93, and
        // any other value gives e8829e.
        holder.line!!.setBackgroundColor(UIUtils.getColor(if (Constant.AUTHLEVEL.hoildayTye.equals("1"))
            R.color.F6AA96
        else if (Constant.AUTHLEVEL.hoildayTye.equals("2")or Constant.AUTHLEVEL.hoildayTye.equals("4"))
            R.color.bcda93
        else R.color.e8829e))

        holder.txt1!!.setBackgroundColor(if (Constant.AUTHLEVEL.hoildayTye.equals("1"))
            UIUtils.getColor(R.color.f6eded)
        else if (Constant.AUTHLEVEL.hoildayTye.equals("2")or Constant.AUTHLEVEL.hoildayTye.equals("4"))
            UIUtils.getColor(R.color.ECF1E6)
        else UIUtils.getColor(R.color.fdf0f4))

        // Even positions stay white and odd ones get the tint for hoildayTye, so position 3 with
        // hoildayTye "2" uses ECF1E6.
        holder.lines!!.setBackgroundColor(if (position % 2 == 0)
            UIUtils.getColor(R.color.white)
        else if (Constant.AUTHLEVEL.hoildayTye.equals("1"))
            UIUtils.getColor(R.color.f6eded)
        else if (Constant.AUTHLEVEL.hoildayTye.equals("2")or Constant.AUTHLEVEL.hoildayTye.equals("4"))
            UIUtils.getColor(R.color.ECF1E6)
        else UIUtils.getColor(R.color.fdf0f4))


        return view!!
    }

    var mExcelOnClickListener: excelOnclicks? = null

    /**
     * Returns the adapter so this call can be chained right after construction.
     */
    public fun excelOnclick(listener: excelOnclicks): HoildayExcelTwoAdapter {
        this.mExcelOnClickListener = listener
        return this
    }

    interface excelOnclicks {
        /**
         * Receives the tapped position, the adapter's full row list and the current type, which
         * may be null.
         */
        fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?)
    }


    private class ViewHolder {
        internal var scrollView: HorizontalScrollView? = null
        internal var lines: LinearLayout? = null
        internal var line: ImageView? = null
        internal var more: ImageView? = null
        internal var rl_root: RelativeLayout? = null
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null
        internal var txt5: TextView? = null
        internal var txt6: TextView? = null
        internal var txt7: TextView? = null
    }

    /**
     * When the watched view scrolls, this moves the view it holds to the same offset.
     */
    private class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)

        }

    }
}
