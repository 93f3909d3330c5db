/*
 * Holds one named table parsed from JSON, with a list of header entries and a list of row objects
 * that both start out empty.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the creator and the write logic, so the lint warning about a missing
 * hand-written creator is silenced here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class payTypeTable(
    @SerializedName("body")
    var body: List<payTypeTableBody> = listOf(),
    @SerializedName("headers")
    var headers: List<Header> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
