package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Desc:   订单作废数
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ORDER_CANCELLED_CNT(
        @SerializedName("data")
        var `data`: List<Data> = listOf(),
        @SerializedName("text")
        var text: String = ""
):Parcelable
{
}
