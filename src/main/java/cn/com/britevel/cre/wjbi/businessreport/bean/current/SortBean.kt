/*
 * Holds a Gson-mapped response envelope: an integer code, a SortTable payload under the JSON key
 * data, and a message string.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SortBean(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("data") var data: SortTable = SortTable(),
    @SerializedName("message") var message: String = ""
): Parcelable
