/*
 * Carries a text and a value pair from JSON through Gson; the value stays a string and is not
 * parsed into a number.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class GroupPurchaseAmount(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
