package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * "budgetReachedNum": {
 *             "text": "202105",
 *             "value": ""
 *         }
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class budgetReachedNum(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = "") : Parcelable
