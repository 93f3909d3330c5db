/*
 * Holds "value" as text with an empty default. @Parcelize provides the CREATOR, so the lint check
 * is suppressed.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MemberSalesAmountRate(
    @SerializedName("value")
    var value: String = ""
) : Parcelable
