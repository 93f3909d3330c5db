package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 **描述: 客单价时段销售额的返回值
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerOrderPriceTimeSlotBean(@SerializedName("date") var date: String = "",
                                          @SerializedName("dayTimeSlotKpiMap") var dayTimeSlotKpiMap: DayTimeSlotKpiMap = DayTimeSlotKpiMap()) : Parcelable
