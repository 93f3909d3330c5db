/*
 * A text and value string pair that Gson reads from JSON and Parcelize makes Parcelable for
 * Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BankCardPaymentRatio (
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
):Parcelable
