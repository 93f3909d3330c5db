/*
 * Carries a text label and a list of Data entries, deserialized by Gson and made Parcelable
 * through @Parcelize.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AreaNetSale(
        @SerializedName("data") var data: List<Data> = listOf(),
        @SerializedName("text") var text: String = ""
) : Parcelable
