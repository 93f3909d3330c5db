/*
 * Gson maps a table from JSON with "body" rows, "headers" and a "tableName", and absent keys leave
 * empty lists or an empty name.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeTable(
        @SerializedName("body")
        var body: List<Body> = listOf(),
        @SerializedName("headers")
        var headers: List<Header> = listOf(),
        @SerializedName("tableName")
        var tableName: String = ""
) : Parcelable
