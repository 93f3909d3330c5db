/*
 * Carries a list of CountNewShopsByProvInYearData items under the key "data", together with a text
 * string.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CountNewShopsByProvInYear(
    @SerializedName("data")
    var `data`: List<CountNewShopsByProvInYearData> = listOf(),
    @SerializedName("text")
    var text: String = ""
) : Parcelable
