package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 各时段销售金额
 *
 * @property data List<SalesAmountTimeSlotData>
 * @property text String
 * @constructor
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SalesAmountTimeSlot(
        @SerializedName("data")
        var data: List<SalesAmountTimeSlotData> = emptyList(),
        @SerializedName("text")
        var text: String = ""
) : Parcelable
