package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 日期选中实体
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class date(
    @SerializedName("selectDate")
    var selectDate: String = "",
    @SerializedName("selectMonth")
    var selectMonth: String = "",
    @SerializedName("lastYearMonth")
    var lastYearMonth: String = "",
    @SerializedName("selectYear")
    var selectYear: String = "",
    @SerializedName("selectBeginDate")
    var selectBeginDate: String = "",
    @SerializedName("selectEndDate")
    var selectEndDate: String = "",
    @SerializedName("lastYearMonthBeginDate")
    var lastYearMonthBeginDate: String = "",
    @SerializedName("lastYearMonthEndDate")
    var lastYearMonthEndDate: String = "",
    @SerializedName("lastYear")
    var lastYear: String = ""
):Parcelable
