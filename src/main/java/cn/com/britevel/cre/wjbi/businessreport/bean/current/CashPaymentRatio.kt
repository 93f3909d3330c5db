package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *  description :现金和应付账款周转对比
 */

@SuppressLint("ParcelCreator")
@Parcelize
data class CashPaymentRatio(
    @SerializedName("text")
    var text: String = "",
    @SerializedName("value")
    var `value`: String = ""
) : Parcelable
