/*
 * Feeds a list widget with rows of online channel sales figures held as O2oChannelSaleOverview
 * items. Callers replace the whole list through setData, which refills the backing list and calls
 * notifyDataSetChanged so the widget calls getCount and getView again. getView inflates a row only
 * when no recycled view is passed in, caches the row's views in a ViewHolder stored as the view's
 * tag, and fills them from the item at that position.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelSaleOverview
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.StringUtils

/**
 * @description 在线销售列表适配
 */
class OnlineSaleListAdapter(mContexts: Context) : BaseAdapter() {
    var mContext: Context = mContexts
    var isShow = false
    /**
     * Created on first use and then changed in place by setData, so the val reference itself never
     * changes.
     */
    val data by lazy { ArrayList<O2oChannelSaleOverview>() }

    /**
     * The position must be between 0 and getCount minus one, or the ArrayList lookup throws.
     */
    override fun getItem(position: Int): O2oChannelSaleOverview {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so a row's id changes when setData reorders items.
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Copies the elements, so later edits to the caller's list show only after another setData
     * call. An empty list clears every row.
     */
    fun setData(list: ArrayList<O2oChannelSaleOverview>) {
        data.clear()
        data += list
        notifyDataSetChanged()
    }


    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
        var convertView = oldView
        val holder: ViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_online_sales_list_adapter, null)
            holder = ViewHolder().apply {
                name = convertView.findViewById<View>(R.id.online_sales_name) as TextView
                dds = convertView.findViewById<View>(R.id.dds) as TextView
                xxje = convertView.findViewById<View>(R.id.xxje) as TextView
                kdj = convertView.findViewById<View>(R.id.kdj) as TextView
                kdj = convertView.findViewById<View>(R.id.kdj) as TextView
                klimg = convertView.findViewById<View>(R.id.online_sales_img) as ImageView
                lines = convertView.findViewById<View>(R.id.online_sales_bg) as LinearLayout
            }
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = data[position]
        try {
            // Each text view gets an empty string whenever StringUtils.isEmptys reports its value
            // empty.
            holder.name!!.text = if (StringUtils.isEmptys(item.channelName)) "" else item.channelName
            holder.dds!!.text = if (StringUtils.isEmptys(item.orderCount)) "" else item.orderCount
            holder.xxje!!.text = if (StringUtils.isEmptys(item.salesAmount)) "" else item.salesAmount
            holder.kdj!!.text = if (StringUtils.isEmptys(item.customerOrderPrice)) "" else item.customerOrderPrice
            // Channel-specific image and background styling depend on channelId.
            CommonUtils.showOnlineSaleImg(item.channelId, holder.klimg, holder.lines, holder.name)
        } catch (e: Exception) {
        }
        return convertView!!
    }

    private inner class ViewHolder {
        internal var name: TextView? = null
        internal var klimg: ImageView? = null
        internal var dds: TextView? = null
        internal var xxje: TextView? = null
        internal var kdj: TextView? = null
        internal var lines: LinearLayout? = null
    }
}
