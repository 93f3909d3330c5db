/*
 * Gson-parsed, Parcelable container that pairs a per-province yearly new-shop count object with
 * the list of new shops.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AllShopData(
    //新店数据
    @SerializedName("countNewShopsByProvInYear")
    var countNewShopsByProvInYear: CountNewShopsByProvInYear = CountNewShopsByProvInYear(),
    @SerializedName("newShops")
    var newShops: List<NewShop> = emptyList()
) : Parcelable
