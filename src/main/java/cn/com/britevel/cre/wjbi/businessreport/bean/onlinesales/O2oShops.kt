package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * description: 营业店铺
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oShops(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
) : Parcelable
