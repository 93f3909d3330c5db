/*
 * Penetration-rate time-slot series with the same shape as the passenger-flow series: a text label
 * and a list of Data items.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PenetrationRateTimeSlot(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
