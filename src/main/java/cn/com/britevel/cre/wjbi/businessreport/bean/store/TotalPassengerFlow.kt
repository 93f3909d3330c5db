/*
 * Carries a text and value string pair that Gson fills from matching JSON keys.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so an absent key leaves an empty string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class TotalPassengerFlow(
    @SerializedName("text") var text: String = "",
    @SerializedName("value") var value: String = ""
) : Parcelable
