/*
 * Holds a named table read from JSON, with header entries and body rows as lists. Header and Body
 * must also be Parcelable for @Parcelize to compile.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PayTypeTable(
    @SerializedName("body")
    var body: List<Body> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
