/*
 * Holds the JSON "value" as a String for Gson. A missing key leaves it empty, and @Parcelize makes
 * it Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ActivityRateAnnualCumulativeCurrent(
    @SerializedName("value")
    var value: String = ""
) : Parcelable
