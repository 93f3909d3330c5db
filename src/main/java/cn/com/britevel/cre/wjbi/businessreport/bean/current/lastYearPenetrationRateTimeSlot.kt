package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**次月渗透率时段
 * "lastYearPenetrationRateTimeSlot": {
 *             "data": [
 *                 {
 *                     "percentage": "100.3",
 *                     "sellPrice11": "70-/min",
 *                     "thisYear": "100.3",
 *                     "thisYearBudget": "",
 *                     "yearOnYear": null
 *                 }
 *             ],
 *             "text": "次月渗透率时段"
 *         },
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class lastYearPenetrationRateTimeSlot(
    @SerializedName("data")
    var data: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = "") : Parcelable
