/*
 * One row of a payment-type table. Quantity, value and ratio all arrive as Strings, so parse them
 * before doing any arithmetic.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each default is an empty string, so a JSON key missing from the response leaves "" in place of
 * null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PayTypeTableBody(
    @SerializedName("mapPayName")
    var mapPayName: String = "",
    @SerializedName("payQty")
    var payQty: String = "",
    @SerializedName("payValue")
    var payValue: String = "",
    @SerializedName("payValueRatio")
    var payValueRatio: String = ""
) : Parcelable
