/*
 * Holds the id that Gson reads from a response's data object.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.base

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Because id defaults to an empty string, BaseData() needs no arguments.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class BaseData(
    @SerializedName("id")
    var id: String = ""
) : Parcelable {
}
