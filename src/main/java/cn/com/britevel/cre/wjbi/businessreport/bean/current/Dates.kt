/*
 * Holds a selectDate with its week, dayNameOfWeek and wYearAgoDate, all strings mapped by Gson
 * from same-named JSON keys and parcelable between components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The fields are plain Strings with empty defaults, so nothing here parses or checks the date
 * values.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Dates(
    @SerializedName("week")
    var week: String = "",
    @SerializedName("dayNameOfWeek")
    var dayNameOfWeek: String ="",
    @SerializedName("selectDate")
    var selectDate: String = "",
    @SerializedName("wYearAgoDate")
    var wYearAgoDate: String = ""
):Parcelable
