/*
 * Holds a key and text string pair that Gson reads from JSON and Parcelize lets travel between
 * Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Header(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
    ) : Parcelable
