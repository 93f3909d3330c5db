/*
 * Gson fills this table from JSON through the serialized names: a header list, rows of
 * AreaTableBody and a table name, and it is Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTable (
    @SerializedName("body")
    var body: List<AreaTableBody> = emptyList(),
    @SerializedName("headers")
    var headers: List<Header> = emptyList(),
    @SerializedName("tableName")
    var tableName: String = ""
):Parcelable
