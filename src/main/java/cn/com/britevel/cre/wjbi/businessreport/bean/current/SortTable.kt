/*
 * Wraps the JSON body array as a list of SortTableBody rows, empty by default, and is Parcelable
 * so it can travel in a Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SortTable(
    @SerializedName("body") var sortTableBody: List<SortTableBody> = emptyList()
): Parcelable
