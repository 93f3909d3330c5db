/*
 * Carries a user's authorization data, with keys matched to JSON fields through Gson's
 * SerializedName, and can be passed between Android components as a Parcelable. Every constructor
 * parameter has a default, empty lists, empty strings or fresh nested objects, so an instance can
 * be made with no arguments. The flag values are held as strings, not booleans.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@SuppressLint("ParcelCreator")
@Parcelize
data class AuthData(
        @SerializedName("categoryAuth")
        var categoryAuth: List<CategoryAuth> = listOf(),
        @SerializedName("newBuAuth")
        var newBuAuth: NewBuAuth = NewBuAuth(),
        @SerializedName("newBuList")
        var newBuList: List<NewBu> = listOf(),
        @SerializedName("newShopList")
        var newShopList: List<NewShop> = listOf(),
        @SerializedName("pageAuth")
        var pageAuth: PageAuth = PageAuth(),
        @SerializedName("user")
        var user: UserBean = UserBean(),
        @SerializedName("countryBuList")
        var countryBuList: List<CountryBUBean> = listOf(),
        @SerializedName("o2oBuList")
        var o2oBuList: List<CountryBUBean> = listOf(),
        @SerializedName("o2oAreaList")
        var o2oAreaList: List<Area> = listOf(),
        @SerializedName("o2oShopList")
        var o2oShopList: List<Shop> = listOf(),
        @SerializedName("countryFlag")
        var countryFlag : String = "",
        @SerializedName("o2oSaleFlag")
        var o2oSaleFlag : String = "",
        @SerializedName("isOnlyO2OFlag")
        var isOnlyO2OFlag : String = "",
        @SerializedName("vipBuCode")
        var vipBuCode : String = "",
        @SerializedName("vipFlag")
        var vipFlag : String = "",
        @SerializedName("shopAuth")
        var shopAuth : List<ShopAuth> = listOf()

) : Parcelable
