/*
 * Holds the same code, data and message response shape as AllBean, but its payload is an
 * AllShopData.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about it being absent is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AllShopBean(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("data")
        var data: AllShopData = AllShopData(),
        @SerializedName("message")
        var message: String = ""
):Parcelable
