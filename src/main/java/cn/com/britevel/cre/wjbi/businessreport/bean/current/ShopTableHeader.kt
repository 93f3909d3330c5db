/*
 * Pairs a column key with its display text, both read by Gson from JSON fields of the same names
 * and left empty when absent.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShopTableHeader(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
) : Parcelable
