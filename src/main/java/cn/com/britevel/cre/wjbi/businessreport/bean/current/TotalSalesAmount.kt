/*
 * Stores a label and value as raw strings from JSON text and value; both default to empty strings,
 * not null, when built without arguments.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TotalSalesAmount(
    @SerializedName("text") var text: String = "",
    @SerializedName("value") var value: String = ""
): Parcelable
