/*
 * Pairs a text label with a list of provincial budget entries, filled by Gson from the "data" and
 * "text" keys.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a key absent from the JSON leaves an empty list or string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ProvBudgetReached(
     @SerializedName("data")
    var `data`: List<ProvBudgetReachedData> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
