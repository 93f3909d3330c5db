package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 网经节报表,一级品类现金支付比Bean
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CashPaymentRatio(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var value: String = ""
    ):Parcelable
