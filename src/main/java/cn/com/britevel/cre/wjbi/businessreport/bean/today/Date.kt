/*
 * Holds four date-related strings under JSON keys equal to the property names; every field is
 * text, empty by default, so nothing here parses or checks a date.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Date(
    @SerializedName("dayNameOfWeek")
    var dayNameOfWeek: String = "",
    @SerializedName("selectDate")
    var selectDate: String = "",
    @SerializedName("wYearAgoDate")
    var wYearAgoDate: String = "",
    @SerializedName("week")
    var week: String = ""
) : Parcelable
