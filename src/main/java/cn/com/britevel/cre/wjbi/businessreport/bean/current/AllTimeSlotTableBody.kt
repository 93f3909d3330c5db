/*
 * Carries one time slot of store sales figures. AllTimeSlotTable collects these rows in its body
 * list, and every value is kept as a string.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Amounts, flow and rates are held as text, so any sorting or arithmetic must parse them first.
 */
@Parcelize
data class AllTimeSlotTableBody(
    @SerializedName("hour")
    var hour: String = "", //時段
    @SerializedName("salesAmount")
    var salesAmount: String = "",//銷售額
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",//客流
    @SerializedName("penetrationRate")
    var penetrationRate: String = "",//渗透率
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = ""//客單價

) : Parcelable
