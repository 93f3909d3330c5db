/*
 * Holds one O2o passenger flow ratio entry as a text and a value, both strings read from JSON.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The value stays a string, so any arithmetic on the ratio needs parsing first.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oPassengerFlowRatio(@SerializedName("text") var text: String = "",
                                 @SerializedName("value") var value: String = "") : Parcelable
