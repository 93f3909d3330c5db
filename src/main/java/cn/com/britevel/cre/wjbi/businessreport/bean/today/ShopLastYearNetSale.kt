/*
 * Groups a caption with table headers and data rows, all read from JSON by Gson and carried
 * between components through Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both lists default to empty, so absent keys yield empty lists rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShopLastYearNetSale(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("headers")
    var headers: List<ShopTableHeader> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
