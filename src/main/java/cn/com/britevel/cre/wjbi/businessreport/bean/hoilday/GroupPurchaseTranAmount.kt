/*
 * Pairs a text string and a value string, which Gson fills from the JSON keys "text" and "value",
 * and the Parcelize plugin generates its Parcelable code.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator") @Parcelize
data class GroupPurchaseTranAmount(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
