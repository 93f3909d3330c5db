package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * "lastYearPassengerFlowTimeSlot": {
 *             "data": [
 *                 {
 *                     "percentage": "100.3",
 *                     "sellPrice11": "0 +",
 *                     "thisYear": "13001",
 *                     "thisYearBudget": "",
 *                     "yearOnYear": null
 *                 }
 *             ],
 *             "text": "客流时段"
 *         }
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class lastYearPassengerFlowTimeSlot(
    @SerializedName("data")
    var data: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = "") : Parcelable
