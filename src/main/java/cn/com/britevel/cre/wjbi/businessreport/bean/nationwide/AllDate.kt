/*
 * Carries one date selection as ten strings that Gson reads from JSON keys of the same names, and
 * it can be passed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string, so Kotlin emits a no-argument constructor; Gson then
 * uses it, and a key missing from the JSON leaves its field empty rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AllDate(
        @SerializedName("week")
        var week: String = "",
        @SerializedName("dayNameOfWeek")
        var dayNameOfWeek: String = "",
        @SerializedName("selectDate")
        var selectDate: String = "",
        @SerializedName("selectMonth")
        var selectMonth: String = "",
        @SerializedName("selectYear")
        var selectYear: String = "",
        @SerializedName("lastYearMonth")
        var lastYearMonth: String = "",
        @SerializedName("lastYear")
        var lastYear: String = "",
        @SerializedName("selectBeginDate")
        var selectBeginDate: String = "",
        @SerializedName("selectEndDate")
        var selectEndDate: String = "",
        @SerializedName("wYearAgoDate")
        var wYearAgoDate: String = ""
):Parcelable
