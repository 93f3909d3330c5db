/*
 * Wraps a second-level category entry: a code and a name plus nested CategoryLevel2TableData, read
 * by Gson and parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A newly constructed instance holds an empty CategoryLevel2TableData rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2Table(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("data")
    var `data`: CategoryLevel2TableData = CategoryLevel2TableData(),
    @SerializedName("name")
    var name: String = ""
) : Parcelable
