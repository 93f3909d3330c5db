package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * description: O2O销售TOP排行榜
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oSaleValueTopBody(
        @SerializedName("sort")
        var sort: String = "",
        @SerializedName("cityName")
        var cityName: String = "",
        @SerializedName("orderCnt")
        var orderCnt: String = "",
        @SerializedName("netSales")
        var netSales: String = "",
        @SerializedName("customerOrderPrice")
        var customerOrderPrice: String = ""
) : Parcelable
