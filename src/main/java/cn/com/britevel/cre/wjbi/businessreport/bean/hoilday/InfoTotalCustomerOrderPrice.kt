/*
 * Carries the "value" text from JSON and can be put in a Bundle or Intent as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class InfoTotalCustomerOrderPrice(
    @SerializedName("value")
    var value: String = ""
) : Parcelable
