/*
 * Renders holiday KPI cards in a list. setData replaces the backing list and notifies the view,
 * and getCount and getItem read that same list. getView inflates or reuses a row, caches its child
 * views in a ViewHolder kept in the view tag, then fills it from one FestivalMainKpiDataVO: texts,
 * growth arrows, two progress bars, and a colour theme picked from date.type ("1", "2" or "4", or
 * anything else). Any exception thrown while binding is swallowed, so the row is returned with
 * only the fields set before the failure.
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
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.utils.StringUtils

class HoildayListAdapter(mContexts: Context) : BaseAdapter() {

    var type: Int? = null
    /**
     * Assigned once in init from the constructor argument; used to inflate rows and resolve
     * colours.
     */
    var mContext: Context
    /**
     * Created on first access and only ever mutated in place, so the same list instance backs the
     * adapter for its whole life.
     */
    val data by lazy {
        mutableListOf<FestivalMainKpiDataVO>()
    }

    /**
     * Indexes the backing list directly, so positions outside 0 until getCount throw.
     */
    override fun getItem(position: Int): FestivalMainKpiDataVO {
        return data[position]
    }

    init {
        this.mContext = mContexts
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The id is just the position, so ids do not follow an item when setData reorders or replaces
     * the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Copies the caller's elements into the internal list, so later changes to the caller's list
     * are not seen; an empty list clears every row.
     */
    fun setData(list: List<FestivalMainKpiDataVO>) {
        this.data.clear()
        this.data.addAll(list)
        // Must follow the mutation so the ListView re-reads getCount and rebinds visible rows.
        notifyDataSetChanged()
    }

    /**
     * One per inflated row view, so findViewById runs once per row instead of on every bind.
     */
    private inner class ViewHolder {
        internal var time: TextView? = null
        internal var times: TextView? = null
        internal var name: TextView? = null
        internal var xsje: TextView? = null
        internal var xsje_pb: ZzHorizontalProgressBar? = null
        internal var xsje_pb_num: TextView? = null
        internal var kll: TextView? = null
        internal var kdj: TextView? = null
        internal var kcje: TextView? = null
        internal var zzts: TextView? = null
        internal var mle: TextView? = null
        internal var mle_tdtb_pb_num: TextView? = null
        internal var mlv: TextView? = null
        internal var mle_tdtb_pb: ZzHorizontalProgressBar? = null
        //同店同比、销售同比、客流同比、客单价同比、毛利额同比、毛利额目标同比，毛利率同比、毛利率目标同比
        internal var tdtb: TextView? = null
        internal var tdtb2: TextView? = null
        internal var tdtb3: TextView? = null
        internal var kll_tb: TextView? = null
        internal var kdj_tb: TextView? = null
        internal var mle_tdtb: TextView? = null
        internal var mlv_tdtb: TextView? = null
        internal var mlv_tdtb2: TextView? = null
        //箭头
        internal var tdtb_img: ImageView? = null
        internal var tdtb_img2: ImageView? = null
        internal var tdtb_img3: ImageView? = null
        internal var kll_tb_img: ImageView? = null
        internal var kdj_tb_img: ImageView? = null
        internal var mle_tdtb_img: ImageView? = null
        internal var mlv_tdtb_img: ImageView? = null
        internal var mlv_tdtb2_img: ImageView? = null
        /**
         * Card container whose background drawable is swapped by date type in getView.
         */
        internal var hoildays_cj: LinearLayout? = null

    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Shadows the parameter so a freshly inflated view can be assigned and returned.
        var convertView = convertView
        var holder: ViewHolder? = null
        if (convertView == null) {
            holder = ViewHolder()
            // Inflated with a null parent, so layout_ attributes on the layout's root element are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_business_hoildays_list_adapter, null)
            // Each id must exist in the layout with the cast widget type; these lookups run
            // outside the try below, so a missing id or wrong type escapes getView.
            holder.time = convertView!!.findViewById<View>(R.id.hoildays_kpi_time) as TextView
            holder.times = convertView.findViewById<View>(R.id.hoildays_times) as TextView
            holder.xsje = convertView.findViewById<View>(R.id.hoildays_kpi_xsje) as TextView
            holder.xsje_pb_num = convertView.findViewById<View>(R.id.hoildays_kpi_xsje_pb_num) as TextView
            holder.kll = convertView.findViewById<View>(R.id.hoildays_kpi_kll) as TextView
            holder.kdj = convertView.findViewById<View>(R.id.hoildays_kpi_kdj) as TextView
            holder.kcje = convertView.findViewById<View>(R.id.hoildays_kpi_kcje) as TextView
            holder.zzts = convertView.findViewById<View>(R.id.hoildays_kpi_zzts) as TextView
            holder.mle = convertView.findViewById<View>(R.id.hoildays_kpi_mle) as TextView
            holder.mle_tdtb_pb_num = convertView.findViewById<View>(R.id.hoildays_kpi_mle_tdtb_pb_num) as TextView
            holder.mlv = convertView.findViewById<View>(R.id.hoildays_kpi_mlv) as TextView
            holder.xsje_pb = convertView.findViewById<View>(R.id.hoildays_kpi_xsje_hzt) as ZzHorizontalProgressBar
            holder.mle_tdtb_pb = convertView.findViewById<View>(R.id.hoildays_kpi_mle_tdtb_pb) as ZzHorizontalProgressBar
            holder.tdtb = convertView.findViewById<View>(R.id.hoildays_kpi_tdtb) as TextView
            holder.tdtb2 = convertView.findViewById<View>(R.id.hoildays_kpi_tbtd2) as TextView
            holder.tdtb3 = convertView.findViewById<View>(R.id.hoildays_kpi_tbtd3) as TextView
            holder.kll_tb = convertView.findViewById<View>(R.id.hoildays_kll_tb) as TextView
            holder.kdj_tb = convertView.findViewById<View>(R.id.hoildays_kdj_tb) as TextView
            holder.mle_tdtb = convertView.findViewById<View>(R.id.hoildays_kpi_mle_tdtb) as TextView
            holder.mlv_tdtb = convertView.findViewById<View>(R.id.hoildays_kpi_mlv_tdtb) as TextView
            holder.mlv_tdtb2 = convertView.findViewById<View>(R.id.hoildays_kpi_mlv_tbtd2) as TextView
            holder.tdtb_img = convertView.findViewById<View>(R.id.hoildays_kpi_tdtb_img) as ImageView
            holder.tdtb_img2 = convertView.findViewById<View>(R.id.hoildays_kpi_tdtb_img2) as ImageView
            holder.tdtb_img3 = convertView.findViewById<View>(R.id.hoildays_kpi_tdtb_img3) as ImageView
            holder.kll_tb_img = convertView.findViewById<View>(R.id.hoildays_kll_tb_img) as ImageView
            holder.kdj_tb_img = convertView.findViewById<View>(R.id.hoildays_kdj_tb_img) as ImageView
            holder.mle_tdtb_img = convertView.findViewById<View>(R.id.hoildays_kpi_mle_tdtb_img) as ImageView
            holder.mlv_tdtb_img = convertView.findViewById<View>(R.id.hoildays_kpi_mlv_tdtb_img) as ImageView
            holder.mlv_tdtb2_img = convertView.findViewById<View>(R.id.hoildays_kpi_mlv_tbtd2_img) as ImageView
            holder.name = convertView.findViewById<View>(R.id.hoildays_kpi_name) as TextView
            holder.hoildays_cj = convertView.findViewById<View>(R.id.hoildays_cj) as LinearLayout
            // Storing the holder in the tag lets the else branch recover it when the ListView
            // recycles this view.
            convertView.tag = holder
        } else {
            // Assumes every recycled view was inflated by this adapter and carries a ViewHolder
            // tag.
            holder = convertView.tag as ViewHolder
        }
        // Everything below, including the !! dereferences, runs inside a catch-all that discards
        // the exception.
        try {
            val vo = data[position]
            if (vo != null){
                val date = vo.date
                if (date != null){
                    holder.name!!.text = if (!StringUtils.isEmptys(date.bz)) date.bz else ""
                    // Shown only when fullDate is non-empty per StringUtils.isEmptys; otherwise
                    // blank.
                    holder.time!!.text = if (!StringUtils.isEmptys(date.fullDate)) "累计至" + date.fullDate else ""
                    // The range is guarded by fullDate, not by cFullDateS and cFullDateE, so start
                    // S and end E render as "(S - E)" whenever fullDate is present.
                    holder.times!!.text = if (!StringUtils.isEmptys(date.fullDate)) "(" + date.cFullDateS + " - " + date.cFullDateE +")" else ""
                } else {
                    holder.name!!.text = ""
                    holder.time!!.text = ""
                    holder.times!!.text = ""
                }
            }
            // With date or type null, the null-safe equals returns false for both checks, so the
            // row falls to the last branch and gets colour c0395e.
            if (vo.date?.type.equals("1")){
                holder.xsje!!.setTextColor(mContext.resources.getColor(R.color.fd6f47))
                holder.mle!!.setTextColor(mContext.resources.getColor(R.color.fd6f47))
                holder.mlv!!.setTextColor(mContext.resources.getColor(R.color.fd6f47))
            }else if (vo.date?.type.equals("2") || vo.date?.type.equals("4")){
                holder.xsje!!.setTextColor(mContext.resources.getColor(R.color.f60a47a))
                holder.mle!!.setTextColor(mContext.resources.getColor(R.color.f60a47a))
                holder.mlv!!.setTextColor(mContext.resources.getColor(R.color.f60a47a))
            }else{
                holder.xsje!!.setTextColor(mContext.resources.getColor(R.color.c0395e))
                holder.mle!!.setTextColor(mContext.resources.getColor(R.color.c0395e))
                holder.mlv!!.setTextColor(mContext.resources.getColor(R.color.c0395e))
            }
            // Uses the same three-way type test as the colour block above; the two must change
            // together to keep text colour and card background matched.
            holder.hoildays_cj?.setBackgroundResource(if (vo.date?.type.equals("1")){
                R.drawable.bg_shouye
            }else if (vo.date?.type.equals("2") || vo.date?.type.equals("4")){
                R.drawable.kapian_dw
            }else{
                R.drawable.zq_kp_bg
            })
            // The elvis turns a missing metric into "" before the emptiness test, so a null metric
            // or null value shows blank text.
            holder.xsje!!.text = if (!StringUtils.isEmptys(vo.netSales?.value ?: "")) vo.netSales.value else ""
            holder.kll!!.text = if (!StringUtils.isEmptys(vo.totalPassengerFlow?.value ?: "")) vo.totalPassengerFlow.value else ""
            holder.kdj!!.text = if (!StringUtils.isEmptys(vo.totalCustomerOrderPrice?.value ?: "")) vo.totalCustomerOrderPrice.value else ""
            holder.kcje!!.text = if (!StringUtils.isEmptys(vo.netInventory?.value ?: "")) vo.netInventory.value else ""
            holder.zzts!!.text = if (!StringUtils.isEmptys(vo.inventoryDaysOfTurnover?.value ?: "")) vo.inventoryDaysOfTurnover.value else ""
            holder.mle!!.text = if (!StringUtils.isEmptys(vo.salesMargin?.value ?: "")) vo.salesMargin.value else ""
            holder.mlv!!.text = if (!StringUtils.isEmptys(vo.salesMarginRate?.value ?: "")) vo.salesMarginRate.value else ""
            // Growth values that are missing become "--" before being passed with their arrow
            // image and text view to CommonUtils.showHoildaysInfoImg.
            CommonUtils.showHoildaysInfoImg(holder.tdtb_img, holder.tdtb, vo.netSaleSameStoreSalesGrowth?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.tdtb_img2, holder.tdtb2, vo.netSaleSalesGrowth?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.kll_tb_img, holder.kll_tb, vo.passengerFlowRateSameStore?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.kdj_tb_img, holder.kdj_tb, vo.customerOrderPriceRateSameStore?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.mle_tdtb_img, holder.mle_tdtb, vo.salesMarginSameStoreSalesGrowth?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.tdtb_img3, holder.tdtb3, vo.salesMarginSalesGrowth?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.mlv_tdtb_img, holder.mlv_tdtb, vo.salesMarginSameStoreDiff?.value ?: "--")
            CommonUtils.showHoildaysInfoImg(holder.mlv_tdtb2_img, holder.mlv_tdtb2, vo.salesMarginBudgetDiff?.value ?: "--")
            // The bar takes a string; a missing value is first mapped to "--" and then to "0", so
            // null gives "0" while "85" is passed unchanged.
            holder.xsje_pb?.setProgress(if ((vo.netSalesBudgetReachedNum?.value ?: "--").equals("--")) "0" else vo.netSalesBudgetReachedNum.value)
            holder.mle_tdtb_pb?.setProgress(if ((vo.salesMarginBudgetReachedNum?.value ?: "--").equals("--")) "0" else vo.salesMarginBudgetReachedNum.value)
            // Budget-reached texts are shown as delivered, with "--" when the metric or its value
            // is missing.
            holder.xsje_pb_num!!.text = vo.netSalesBudgetReached?.value ?: "--"
            holder.mle_tdtb_pb_num!!.text = vo.salesMarginBudgetReached?.value ?: "--"
        }catch (e: Exception){}
        // Never null here: it is either the recycled view or the one inflated above.
        return convertView
    }

}
