/*
 * Holds a text label plus a list of TrafficQtyPieData entries read from the JSON key data,
 * defaulting to an empty list and string.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TrafficQtyPie(
    @SerializedName("data") var data: List<TrafficQtyPieData> = emptyList(),
    @SerializedName("text") var text: String = ""
): Parcelable
