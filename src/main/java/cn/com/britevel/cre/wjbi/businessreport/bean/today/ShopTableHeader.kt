package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Describe ：门店表格表头 shopTableHeader
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShopTableHeader(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
) : Parcelable
