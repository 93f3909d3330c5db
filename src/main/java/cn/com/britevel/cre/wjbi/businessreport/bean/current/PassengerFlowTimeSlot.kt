/*
 * Passenger-flow time-slot series: a text label and a list of Data items, filled by Gson and
 * passable as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Kotlin gives the class a no-argument constructor.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class PassengerFlowTimeSlot(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
