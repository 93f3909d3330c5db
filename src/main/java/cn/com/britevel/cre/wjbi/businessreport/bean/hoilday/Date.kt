/*
 * Holds one holiday-report date record that Gson reads from JSON and that is passed between
 * Android components as a Parcelable. Each field-level SerializedName binds a JSON key to the
 * property of the same name, and every value stays a String, so callers must convert any date or
 * number themselves.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every property defaults to "", Kotlin emits a no-argument constructor that Gson can use,
 * so keys missing from the JSON stay empty rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Date(

    @field:SerializedName("bu")
	var bu: String = "",

    @field:SerializedName("bz")
	var bz: String = "",

    @field:SerializedName("cFullDateE")
	var cFullDateE: String = "",

    @field:SerializedName("cFullDateS")
	var cFullDateS: String = "",

    @field:SerializedName("dayId")
	var dayId: String = "",

    @field:SerializedName("dayName")
	var dayName: String = "",

    @field:SerializedName("dayNameLy")
	var dayNameLy: String = "",

    @field:SerializedName("days")
	var days: String = "",

    @field:SerializedName("fullDate")
	var fullDate: String = "",

    @field:SerializedName("fullDateLy")
	var fullDateLy: String = "",

    @field:SerializedName("lFullDateE")
	var lFullDateE: String = "",

    @field:SerializedName("lFullDateS")
	var lFullDateS: String = "",

    @field:SerializedName("type")
	var type: String = "",

    @field:SerializedName("upTime")
	var upTime: String = "",

    @field:SerializedName("userDefined")
	var userDefined: String = "",

    @field:SerializedName("weekName")
	var weekName: String = ""
) : Parcelable
