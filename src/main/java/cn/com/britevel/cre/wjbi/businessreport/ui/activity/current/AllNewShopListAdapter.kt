/*
 * Backs a list of new shops, turning each NewShop into one row of nine text fields. Callers
 * replace the whole list through setData, which asks the attached view to redraw. getView then
 * reads data by position and inflates the row layout only when no recycled view is given. It
 * caches that row's TextViews in a ViewHolder stored as the view's tag, so reused rows skip the
 * lookups.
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
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.NewShop
import cn.com.britevel.cre.wjbi.utils.StringUtils

/**
 * 新增门店列表
 */
class AllNewShopListAdapter(mContexts: Context) : BaseAdapter() {
    /**
     * Used only to get the LayoutInflater when a new row is inflated.
     */
    var mContext: Context = mContexts

    override fun getCount(): Int {
        return data.size
    }

    var type: Int? = null
    override fun getItem(position: Int): NewShop {
        return data.get(position)
    }

    /**
     * Clears, then copies the elements, so later changes to the caller's list do not show until
     * setData runs again; an empty list leaves no rows.
     */
    fun setData(list: List<NewShop>) {
        data.clear()
        data.addAll(list)
        // Must follow the replacement so the view re-reads getCount and getView against the new
        // contents.
        notifyDataSetChanged();
    }

    /**
     * The position doubles as the id, so ids are not stable across setData calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Created on first access; every member reaches the list through this property, so it is never
     * null.
     */
    val data: MutableList<NewShop> by lazy { mutableListOf<NewShop>() }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder? = null
        var view: View? = null

        // Reuse relies on every recycled view carrying the ViewHolder tag set below; the cast in
        // the else branch reads it back.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_business_all_new_shop_list_adapter, null)

            holder = ViewHolder()
            holder!!.time = view!!.findViewById<TextView>(R.id.ts) as TextView
            holder!!.times = view!!.findViewById<TextView>(R.id.hoildays_times) as TextView
            holder!!.xsje = view!!.findViewById<TextView>(R.id.ky_value) as TextView
            holder!!.xsje_pb_num = view!!.findViewById<TextView>(R.id.sjgs_value) as TextView
            holder!!.kll = view!!.findViewById<TextView>(R.id.yyq_value) as TextView
            holder!!.kdj = view!!.findViewById<TextView>(R.id.cgglq_value) as TextView
            holder!!.kcje = view!!.findViewById<TextView>(R.id.sq) as TextView
            holder!!.zzts = view!!.findViewById(R.id.mj) as TextView
            holder!!.name = view!!.findViewById(R.id.dz) as TextView
            view!!.setTag(holder)
        } else {
            view = convertView
            holder = convertView!!.getTag() as ViewHolder
        }

        // Any exception while binding is caught and ignored, so a reused row keeps whatever text
        // it last showed.
        try {
            // Empty values become "", except the area and address fields, which keep their label:
            // an empty bizAreaName shows "  商圈:". A salesArea of "120" shows "  超市面积120m²".
            val info = data[position]

            //门店名称
            holder!!.time!!.setText(if (!StringUtils.isEmptys(info.shopName)) info.shopName else "")
            //业态类型
            holder!!.times!!.setText(if (!StringUtils.isEmptys(info.bizType)) info.bizType else "")
            //开业日期
            holder!!.xsje!!.setText(if (!StringUtils.isEmptys(info.openDate)) info.openDate else "")
            //事业部公司
            holder!!.xsje_pb_num!!.setText(if (!StringUtils.isEmptys(info.provCompany)) info.provCompany else "")
            //区域
            holder!!.kll!!.setText(if (!StringUtils.isEmptys(info.areaName)) info.areaName else "")
            //采购管理区
            holder!!.kdj!!.setText(if (!StringUtils.isEmptys(info.purchaseManageArea)) info.purchaseManageArea else "")
            //商圈信息
            holder!!.kcje!!.setText(if (!StringUtils.isEmptys(info.bizAreaName)) "  商圈:" + info.bizAreaName else "  商圈:")

            //超市 总面积
            holder!!.zzts!!.setText(if (!StringUtils.isEmptys(info.salesArea)) "  超市面积" + info.salesArea +"m²" else "")
            //地址
            holder!!.name!!.setText(if (!StringUtils.isEmptys(info.shopAddress)) "  地址:" + info.shopAddress else " 地址:")

        } catch (e: Exception) {

        }

        // Both branches above assign view, so it is non-null here.
        return view!!
    }

    private inner class ViewHolder {
        internal var time: TextView? = null // 门店名称
        internal var times: TextView? = null // 业态类型
        internal var xsje: TextView? = null // 开业日期
        internal var xsje_pb_num: TextView? = null // 事业部公司
        internal var kll: TextView? = null // 区域
        internal var kdj: TextView? = null // 采购管理区
        internal var kcje: TextView? = null //商圈

        internal var zzts: TextView? = null // 面积
        internal var name: TextView? = null //地址
    }

}
