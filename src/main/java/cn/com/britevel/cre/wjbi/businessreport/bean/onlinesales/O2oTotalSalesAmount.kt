package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * description: O2O 业务-销售总额
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class O2oTotalSalesAmount(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("value")
        var value: String = ""
) : Parcelable
