/*
 * Carries a report period's date strings: the selected month and its end date, the same month last
 * year with its end date, and the year's first month.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Values stay as received strings; nothing here parses or checks their format.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Date(
    @SerializedName("lastYearMonth")
    var lastYearMonth: String = "",
    @SerializedName("lastYearMonthEndDate")
    var lastYearMonthEndDate: String = "",
    @SerializedName("selectEndDate")
    var selectEndDate: String = "",
    @SerializedName("selectMonth")
    var selectMonth: String = "",
    @SerializedName("yearFirstMonth")
    var yearFirstMonth: String = ""
):Parcelable
