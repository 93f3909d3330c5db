/*
 * Holds the "data" list and "text" label read from JSON by Gson, and can be passed between Android
 * components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Gson can use the no-argument constructor and absent keys stay
 * empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeNetSale(
        @SerializedName("data")
        var `data`: List<Data> = listOf(),
        @SerializedName("text")
        var text: String = ""
) : Parcelable
