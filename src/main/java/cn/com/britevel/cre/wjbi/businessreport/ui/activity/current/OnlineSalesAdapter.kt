/*
 * Feeds an adapter view with ranked sales rows. setData copies the caller's list into the
 * adapter's own list, stores a type value and asks the view to redraw. getView then builds or
 * reuses a row and fills five text fields. Rows are cached in a ViewHolder kept in the view's tag,
 * so findViewById runs only when a row is first inflated. A row's position decides its rank badge,
 * and its bean supplies the other four columns.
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

class OnlineSalesAdapter(mContexts: Context) : BaseAdapter() {
    /**
     * Created on first access and only ever cleared and refilled in place, so getItem, getCount
     * and getView always read the same list instance.
     */
    val data: ArrayList<ExcelOneBean> by lazy { ArrayList<ExcelOneBean>()}

    var mContext : Context
    var type : Int ? = null

    init {
        mContext = mContexts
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
     * Elements are copied into the adapter's list, so later changes to the caller's list show only
     * after another setData call; notifyDataSetChanged makes the view query getCount and getView
     * again.
     */
    fun setData(list: ArrayList<ExcelOneBean>, type: Int) {
        this.type = type

        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder?
        if (convertView == null) {
            convertView =
                LayoutInflater.from(mContext).inflate(R.layout.activity_business_online_sales_item, null)
            holder = ViewHolder()
            holder.txt1 = convertView.findViewById(R.id.txt_1) as TextView
            holder.txt2 = convertView.findViewById(R.id.txt_2) as TextView
            holder.txt3 = convertView.findViewById(R.id.txt_3) as TextView
            holder.txt4 = convertView.findViewById(R.id.txt_4) as TextView
            holder.txt5 = convertView.findViewById(R.id.txt_5) as TextView

            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val bean = data[position]
        try {
            // The first three ranks get their own badge backgrounds
            if (position == 0) {
                holder.txt1!!.text = "1"
                holder.txt1!!.setBackgroundResource(R.drawable.no1)
            } else if (position == 1) {
                holder.txt1!!.text = "2"
                holder.txt1!!.setBackgroundResource(R.drawable.no2)
            } else if (position == 2) {
                holder.txt1!!.text = "3"
                holder.txt1!!.setBackgroundResource(R.drawable.no3)
            } else {
                // Ranks are 1-based: position 3 shows "4" on the plain badge. Every branch sets
                // the background so a reused row never keeps a top-three badge.
                holder.txt1!!.text = (position + 1).toString()
                holder.txt1!!.setBackgroundResource(R.drawable.no)
            }

            // Each column falls back to an empty string when StringUtils.isEmptys reports the
            // field empty, which also overwrites text left on a reused row.
            holder.txt2!!.text = if (!StringUtils.isEmptys(bean.name))bean.name else ""
            holder.txt3!!.text = if (!StringUtils.isEmptys(bean.kdj))bean.kdj else ""
            holder.txt4!!.text = if(!StringUtils.isEmptys(bean.sdkl)) bean.sdkl else ""
            holder.txt5!!.text = if(!StringUtils.isEmptys(bean.sdx)) bean.sdx else ""
        } catch (e: Exception) {
        }
        return convertView
    }

    private inner class ViewHolder {
        var txt1: TextView? = null
        var txt2: TextView? = null
        var txt3: TextView? = null
        var txt4: TextView? = null
        var txt5: TextView? = null
    }

}
