/*
 * Carries a text string and a value string that Gson fills from the same-named JSON keys; both
 * default to empty strings.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerOrderPriceRate(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
) : Parcelable
