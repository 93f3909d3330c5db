/*
 * Describes one row of the pay-type table. Each SerializedName maps a JSON key onto a string
 * property, and every figure stays a string, so callers must parse any numbers themselves.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter defaults to an empty string, so Kotlin also generates a no-argument constructor
 * and absent keys leave fields empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class payTypeTableBody(
    @SerializedName("pay_tranvalue")
    var paytranvalue: String = "",
    @SerializedName("payValue")
    var payValue: String = "",
    @SerializedName("trantranvalue_pec")
    var trantranvalueec: String = "",
    @SerializedName("pay_type_name")
    var payype_ame : String = "",
    @SerializedName("shop_code")
    var shopode : String = ""
) : Parcelable
