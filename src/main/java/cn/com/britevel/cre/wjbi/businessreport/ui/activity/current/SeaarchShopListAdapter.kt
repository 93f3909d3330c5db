/*
 * Shows search results as one-line rows. setData copies the given list into the adapter's list and
 * asks the view to redraw. getView fills a single TextView per row with the shop name followed by
 * its code in parentheses, and reuses rows through a ViewHolder kept in the view's tag.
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
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SearchData
import cn.com.britevel.cre.wjbi.utils.StringUtils

class SeaarchShopListAdapter(mContexts: Context) : BaseAdapter() {
    val data: MutableList<SearchData> by lazy { ArrayList<SearchData>()}

    var mContext : Context
    var type : Int ? = null

    init {
        mContext = mContexts
    }

    override fun getItem(position: Int): SearchData {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }

   /**
    * Clears and refills the same list in place, then notifyDataSetChanged makes the view query
    * getCount and getView again.
    */
   fun setData(list: MutableList<SearchData>) {

        data.clear()
       data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder?
        if (convertView == null) {
            convertView =
                LayoutInflater.from(mContext).inflate(R.layout.activity_business_search_list_adapter, null)
            holder = ViewHolder()
            holder.name = convertView!!.findViewById(R.id.search_name) as TextView

            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        try {
            val data1 = data[position]

            // Example: shopName "Central" and shopCode "12" give "Central(12)". An empty name
            // blanks the whole row even if a code exists.
            holder.name!!.text = if (!StringUtils.isEmptys(data1.shopName))data1.shopName + "("+data1.shopCode+")" else ""
        } catch (e: Exception) {
        }
        return convertView!!
    }

    private inner class ViewHolder {
        var name: TextView? = null

    }

}
