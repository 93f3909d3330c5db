package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * lastYearCustomerOrderPriceTimeSlot": {
 *             "data": [
 *                 {
 *                     "percentage": "100.25",
 *                     "sellPrice11": "2097 +",
 *                     "thisYear": "189.8",
 *                     "thisYearBudget": "",
 *                     "yearOnYear": null
 *                 },
 *             "text": "客单价时段"
 *         },
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class lastYearCustomerOrderPriceTimeSlot(
    @SerializedName("data")
    var data: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = "") : Parcelable
