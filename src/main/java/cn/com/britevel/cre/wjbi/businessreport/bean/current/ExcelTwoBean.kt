/*
 * Holds one record of string values that Gson fills from JSON by the keys named in each
 * @SerializedName, and that Android can pass between components as a Parcelable. Every property is
 * a mutable String that defaults to an empty string, so Kotlin also provides a no-argument
 * constructor, and a key missing from the JSON leaves its property at "".
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class ExcelTwoBean(
    @SerializedName("name")  var name: String = "",
    @SerializedName("id")   var id: String = "",
    @SerializedName("sdkl") var sdkl: String = "",
    @SerializedName("sdxs") var sdxs: String = "",
    @SerializedName("stl") var stl: String = "",
    @SerializedName("o2o") var o2o: String = "",
    @SerializedName("tgxs") var tgxs: String = "",
    @SerializedName("ysdc") var ysdc: String = "",
    @SerializedName("ztje") var ztje: String = "",
    @SerializedName("ztys") var ztys: String = "",
    @SerializedName("lsje") var lsje: String = "",
    @SerializedName("lsys") var lsys: String = "",
    @SerializedName("pfxs") var pfxs: String = "",
    @SerializedName("mle") var mle: String = "",
    @SerializedName("mll") var mll: String = "",
    @SerializedName("xsje") var xsje: String = "",
    @SerializedName("xxje") var xxje: String = "",
    @SerializedName("kcje") var kcje: String = "",
    @SerializedName("zzts") var zzts: String = "",
    @SerializedName("channelSale") var channelSale: String = "",
    @SerializedName("header0") var header0: String = "",
    @SerializedName("header1") var header1: String = "",
    @SerializedName("header2") var header2: String = "",
    @SerializedName("header3") var header3: String = "",
    @SerializedName("header4") var header4: String = "",
    @SerializedName("header5") var header5: String = "",
    @SerializedName("header6") var header6: String = "",
    @SerializedName("header7") var header7: String = "",
    @SerializedName("header8") var header8: String = "",
    @SerializedName("header9") var header9: String = "",
    @SerializedName("header10") var header10: String = "",
    @SerializedName("kdj") var kdj: String = ""
) : Parcelable
