/*
 * Holds one row of five string fields, which Gson fills from JSON keys of the same names and which
 * Android components pass around as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ExcelOneBean(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("sdkl")
    var sdkl: String = "",
    @SerializedName("sdxs")
    var sdxs: String = "",
    @SerializedName("sdx")
    var sdx: String = "",
    @SerializedName("kdj")
    var kdj: String = ""
) : Parcelable
