/*
 * Holds a monthly business report's date fields as strings, filled by Gson from the JSON keys
 * named in each @SerializedName and passed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Date(
    @SerializedName("dayNameOfWeek")
    var dayNameOfWeek: String = "",
    @SerializedName("lastYear")
    var lastYear: String = "",
    @SerializedName("lastYearMonth")
    var lastYearMonth: String = "",
    @SerializedName("lastYearMonthBeginDate")
    var lastYearMonthBeginDate: String = "",
    @SerializedName("lastYearMonthEndDate")
    var lastYearMonthEndDate: String = "",
    @SerializedName("selectBeginDate")
    var selectBeginDate: String = "",
    @SerializedName("selectDate")
    var selectDate: String = "",
    @SerializedName("selectEndDate")
    var selectEndDate: String = "",
    @SerializedName("selectMonth")
    var selectMonth: String = "",
    @SerializedName("selectYear")
    var selectYear: String = "",
    @SerializedName("wYearAgoDate")
    var wYearAgoDate: String = "",
    @SerializedName("week")
    var week: String = ""
):Parcelable
