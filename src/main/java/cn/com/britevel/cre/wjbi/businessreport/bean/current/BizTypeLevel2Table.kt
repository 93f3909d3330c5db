/*
 * Groups a code, a name and a nested BizTypeLevel2TableData object, all mapped from JSON keys by
 * Gson and parcelled together.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize also writes the nested data, so BizTypeLevel2TableData must be a type Parcelize can
 * handle. A missing "data" key yields a default instance rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeLevel2Table(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("data")
    var data: BizTypeLevel2TableData = BizTypeLevel2TableData(),
    @SerializedName("name")
    var name: String = ""
) : Parcelable
