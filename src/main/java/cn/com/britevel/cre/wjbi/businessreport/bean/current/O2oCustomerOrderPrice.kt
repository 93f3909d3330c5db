/*
 * Holds one O2o customer order price entry as a text and a value, both strings read from JSON.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings when their JSON keys are absent.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oCustomerOrderPrice(@SerializedName("text") var text: String = "",
                                 @SerializedName("value") var value: String = "") : Parcelable
