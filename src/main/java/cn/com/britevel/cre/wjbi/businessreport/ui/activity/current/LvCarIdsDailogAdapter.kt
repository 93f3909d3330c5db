/*
 * Builds a dialog list that shows each ExcelTwoBean's name. getView inflates a fresh
 * carids_dialog_item view on every call and ignores the recycled view. getItem returns the
 * position itself rather than the bean, and every item id is 0.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean

import java.util.ArrayList

class LvCarIdsDailogAdapter(val activity: Activity, var lists: ArrayList<ExcelTwoBean>?) : BaseAdapter() {
    override fun getCount(): Int {
        return lists!!.size
    }

    override fun getItem(i: Int): Any? {
        return i
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        val inflate = View.inflate(activity, R.layout.carids_dialog_item, null)
        val tv_car_id = inflate.findViewById(R.id.tv_carId) as TextView
        tv_car_id.text = lists!![i].name
        return inflate
    }
}
