/*
 * Pairs a text label with a list of Data entries decoded by Gson, both defaulting to empty, and is
 * Parcelable so it can be passed between components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryPenetrationRate(
    @SerializedName("data")
    var data: List<Data> = emptyList(),
    @SerializedName("text")
    var text: String = ""
):Parcelable
