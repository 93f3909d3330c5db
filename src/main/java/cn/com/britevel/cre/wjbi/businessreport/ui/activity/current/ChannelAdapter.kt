/*
 * Feeds a ListView of ranked rows built from ExcelOneBean items. setData replaces the contents of
 * the one lazily created list and calls notifyDataSetChanged, so getCount, getItem and getView
 * then read the new items. getView inflates activity_business_channel_item only when no recycled
 * view is passed, and keeps that row's four TextViews in a ViewHolder stored in the view's tag.
 * Each row shows a 1-based rank, then the bean's name, kdj and sdkl.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.utils.StringUtils

class ChannelAdapter : BaseAdapter {
    var type: Int? = null

    var mContext: Context

    override fun getItem(position: Int): ExcelOneBean {
        return data!![position]
    }

    override fun getCount(): Int {
        return data!!.size
    }

    /**
     * The list passed in must not be data itself, because clear() would empty it before addAll
     * copies from it.
     */
    fun setData(list: ArrayList<ExcelOneBean>, type: Int) {
        this.type = type
        data!!.clear()
        data!!.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Created on first access, so getCount returns 0 before any setData call.
     */
    val data: ArrayList<ExcelOneBean> by lazy { ArrayList<ExcelOneBean>() }

    constructor(mContexts: Context) : super() {
        mContext = mContexts
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view: View? = convertView
        val holder: ViewHolder
        // A recycled convertView is expected to carry the ViewHolder that this branch put in its
        // tag.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_business_channel_item, null)
            holder = ViewHolder()
            holder!!.txt1 = view.findViewById(R.id.number)
            holder!!.txt2 = view.findViewById(R.id.channel)
            holder!!.txt3 = view.findViewById(R.id.daylv)
            holder!!.txt4 = view.findViewById(R.id.monthlv)
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val bean = data!!.get(position)

        try {
            // Positions 0 to 2 get their own badge drawables. After that the badge shows position
            // + 1 (position 7 shows "8") on the plain badge. Every branch sets both text and
            // background, so a recycled row never keeps an old badge.
            if (position == 0) {
                holder!!.txt1!!.text = "1"
                holder!!.txt1!!.setBackgroundResource(R.drawable.no1)
            } else if (position == 1) {
                holder!!.txt1!!.text = "2"
                holder!!.txt1!!.setBackgroundResource(R.drawable.no2)
            } else if (position == 2) {
                holder!!.txt1!!.text = "3"
                holder!!.txt1!!.setBackgroundResource(R.drawable.no3)
            } else {
                holder!!.txt1!!.text = (position + 1).toString() + ""
                holder!!.txt1!!.setBackgroundResource(R.drawable.no)
            }
            // An empty value is written as "" rather than skipped, so a recycled row never shows
            // the previous bean's text.
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt3!!.text = if (!StringUtils.isEmptys(bean.kdj)) bean.kdj else ""
            holder.txt4!!.text = if (!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else ""

        } catch (e: Exception) {

        }

        // An exception while filling the row is caught and ignored, so the row may be returned
        // partly filled.
        return view
    }

    /**
     * Ids are just positions, so they do not follow an item across setData calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private class ViewHolder {
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null
        internal var txt4: TextView? = null

    }
}
