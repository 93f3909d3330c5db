/*
 * Holds four string fields under JSON keys identical to the property names; the SerializedName
 * keys pin the wire format, so renaming a property does not change what Gson reads.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Body(
    @SerializedName("payTypeName")
    var payTypeName: String = "",
    @SerializedName("payTranvalue")
    var payTranvalue: String = "",
    @SerializedName("payValue")
    var payValue: String = "",
    @SerializedName("trantranvaluePec")
    var trantranvaluePec: String = ""
) : Parcelable
