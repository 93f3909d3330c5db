/*
 * Describes one table column as a key plus display text.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeLevel2TableHeader(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
): Parcelable
