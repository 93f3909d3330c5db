/*
 * Adapts a list of ExcelOneBean entries into notification rows that show a title, a time and a
 * content line. Each row is inflated once, and its three TextViews are cached in a ViewHolder
 * stored as the view's tag, so recycled rows skip the lookups. setData swaps in new contents and
 * triggers a redraw. The time line shows the bean's kdj field and the content line shows its sdkl
 * field.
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

class NotifactionAdapter(mContexts: Context) : BaseAdapter() {

    var mContext: Context
    init {
        mContext = mContexts
    }
    /**
     * The list is created on first access and stays the same instance, because setData fills it in
     * place.
     */
    val data: ArrayList<ExcelOneBean> by lazy { ArrayList<ExcelOneBean>() }
    var type :Int? = null


    override fun getItem(position: Int): ExcelOneBean {
        return data[position]
    }

    /**
     * Ids equal positions, so they are not stable across data changes.
     */
    override fun getItemId(position: Int): Long {
        return position!!.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }


    /**
     * Clearing comes first, so passing this adapter's own data list empties it.
     */
    fun setData(list: ArrayList<ExcelOneBean>) {
        data!!.clear()
        data!!.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ViewHolder
        var mConvertView = convertView
        // A null convertView means no recycled row is available, so a new row is inflated without
        // attaching it to the parent.
        if (mConvertView == null) {
            mConvertView = LayoutInflater.from(mContext).inflate(R.layout.activity_notifaction_item, null)
            holder = ViewHolder()
            holder.txt1 = mConvertView.findViewById(R.id.title) as TextView
            holder.txt2 = mConvertView.findViewById(R.id.time) as TextView
            holder.txt3=mConvertView.findViewById(R.id.content) as TextView
            mConvertView!!.setTag(holder)
        } else {
            // The tag set at inflation time always holds this adapter's ViewHolder.
            holder = mConvertView!!.getTag() as ViewHolder
        }
        val bean = data[position]

        try {
            // A value that StringUtils.isEmptys rejects is written as blank text, so a reused row
            // never keeps the previous item's text in that field.
            holder.txt1!!.text = if (StringUtils.isEmptys(bean.name))"" else bean.name
            holder.txt2!!.text=if(StringUtils.isEmptys(bean.kdj)) "" else bean.kdj
            holder.txt3!!.text=if(StringUtils.isEmptys(bean.sdkl)) "" else bean.sdkl
        } catch (e: Exception) {

        }


        return mConvertView
    }


    private inner class ViewHolder {
        internal var txt1: TextView? = null
        internal var txt2: TextView? = null
        internal var txt3: TextView? = null

    }

}
