package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 **描述: 客单价时段销售额
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class DayTimeSlotKpiMap(@SerializedName("data") var data: List<SalesAmountTimeSlotDataBean> = listOf(),
                             @SerializedName("text") var text: String = "") : Parcelable
