package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 刷卡金额占比
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BankCardPaymentRatio(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
) : Parcelable
