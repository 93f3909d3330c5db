/*
 * Holds one label and value pair from the provincial budget list.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields stay strings and default to empty when their key is absent from the JSON.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ProvBudgetReachedData(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
) : Parcelable
