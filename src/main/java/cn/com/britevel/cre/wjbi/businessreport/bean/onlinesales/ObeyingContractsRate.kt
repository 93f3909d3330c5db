package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Desc:   履约率
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ObeyingContractsRate(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
):Parcelable
{
}
