/*
 * Pairs buCode with buName, mapped by Gson from the JSON keys of the same names, and passed
 * between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CountryBUBean(
    @SerializedName("buCode")
    var buCode: String = "",
    @SerializedName("buName")
    var buName: String = ""
) : Parcelable
