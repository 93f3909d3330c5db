/*
 * Holds a text label with a list of Data text/value entries, both mapped by Gson from same-named
 * JSON keys and parcelable between components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a missing JSON key leaves an empty list or string rather than
 * null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerOrderPriceTimeSlot(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
