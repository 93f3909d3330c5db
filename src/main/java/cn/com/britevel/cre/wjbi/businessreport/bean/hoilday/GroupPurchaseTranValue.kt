/*
 * Carries a text and value string pair read by Gson from matching JSON keys, with empty-string
 * defaults that allow construction without arguments.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator") @Parcelize
data class GroupPurchaseTranValue(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
