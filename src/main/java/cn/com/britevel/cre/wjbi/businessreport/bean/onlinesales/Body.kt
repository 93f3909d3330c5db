/*
 * Holds one record made of a channelSale string plus eleven string fields, keyed header-0 through
 * header-10 in the JSON. Gson maps each hyphenated key onto a camel-case property through
 * SerializedName, because a hyphen cannot appear in a Kotlin identifier. Parcelize lets the record
 * travel in a Bundle or Intent.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, a no-argument constructor exists, so keys absent from the
 * JSON stay as empty strings rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Body(@SerializedName("channelSale") var channelSale: String = "",
                     @SerializedName("header-0") var header0: String = "",
                     @SerializedName("header-1") var header1: String = "",
                     @SerializedName("header-2") var header2: String = "",
                     @SerializedName("header-3") var header3: String = "",
                     @SerializedName("header-4") var header4: String = "",
                     @SerializedName("header-5") var header5: String = "",
                     @SerializedName("header-6") var header6: String = "",
                     @SerializedName("header-7") var header7: String = "",
                     @SerializedName("header-8") var header8: String = "",
                     @SerializedName("header-9") var header9: String = "",
                     @SerializedName("header-10") var header10: String = "") : Parcelable {
}
