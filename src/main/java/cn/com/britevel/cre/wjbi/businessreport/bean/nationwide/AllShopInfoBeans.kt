/*
 * Gson-parsed response envelope carrying an integer code, a message and an AllShopInfoData
 * payload; since every parameter has a default, Kotlin adds a no-argument constructor, so keys
 * absent from the JSON keep 0, empty text or an empty payload.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AllShopInfoBeans(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: AllShopInfoData = AllShopInfoData(),
    @SerializedName("message")
    var message: String = ""
) : Parcelable
