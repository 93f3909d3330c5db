/*
 * Pairs a display label with its value, both kept as strings read from the JSON keys text and
 * value.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Being Parcelable lets an instance travel inside an Intent or Bundle between screens.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class prepaidCardAmount(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
