package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 往年各个时段的客单价
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class lastYearCustomerOrderPriceTimeSlot(
    @SerializedName("data")
    var data: List<SalesAmountTimeSlotData> = emptyList(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
