/*
 * Holds one date record that Gson fills from JSON, with each key bound to a String property of the
 * same name. Parcelize makes it Parcelable, so it can be passed between Android components in a
 * Parcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson therefore leaves
 * keys absent from the JSON as empty strings. The lint suppression covers the CREATOR that
 * Parcelize generates.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class InfoDate(

    @SerializedName("bu")
    var bu: String ="",

    @SerializedName("bz")
    var bz: String="",

    @SerializedName("cFullDateE")
    var cFullDateE: String="",

    @SerializedName("cFullDateS")
    var cFullDateS: String="",

    @SerializedName("dayId")
    var dayId: String="",

    @SerializedName("dayName")
    var dayName: String="",

    @SerializedName("dayNameLy")
    var dayNameLy: String="",

    @SerializedName("days")
    var days: String="",

    @SerializedName("fullDate")
    var fullDate: String="",

    @SerializedName("fullDateLy")
    var fullDateLy: String="",

    @SerializedName("lFullDateE")
    var lFullDateE: String="",

    @SerializedName("lFullDateS")
    var lFullDateS: String="",

    @SerializedName("type")
    var type: String="",

    @SerializedName("upTime")
    var upTime: String="",

    @SerializedName("userDefined")
    var userDefined: String="",

    @SerializedName("weekName")
    var weekName: String=""

): Parcelable
