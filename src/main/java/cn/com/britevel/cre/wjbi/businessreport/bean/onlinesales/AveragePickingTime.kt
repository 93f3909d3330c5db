/*
 * Holds a text and value pair that Gson reads from JSON and that can travel in a Bundle or Intent.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to an empty string, so a missing JSON key leaves it empty.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AveragePickingTime(@SerializedName("text") var text: String = "",
                         @SerializedName("value") var value: String = "") : Parcelable {
}
