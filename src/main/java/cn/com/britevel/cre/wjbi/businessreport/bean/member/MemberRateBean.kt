/*
 * Holds the same code, data and message envelope as MemberBean, but its data field carries a
 * MemberRateData that Gson fills from the matching JSON keys.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The lint suppression silences the missing-CREATOR warning, since the Parcelize plugin generates
 * that CREATOR when it builds the class.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MemberRateBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var `data`: MemberRateData = MemberRateData(),
    @SerializedName("message")
    var message: String = ""
): Parcelable
