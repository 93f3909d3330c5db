/*
 * Pairs a shop's code with its name, filled from JSON by Gson.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the Parcelable code, which is why the lint warning about a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class NewShop(@SerializedName("shopCode") var shopCode: String = "",
                   @SerializedName("shopName") var shopName: String = "") : Parcelable
