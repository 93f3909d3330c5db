/*
 * Wraps a member response as a code, a message and a MemberData payload, and is parcelable so it
 * can travel between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and absent JSON keys leave 0,
 * an empty MemberData or an empty string rather than null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MemberBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var `data`: MemberData = MemberData(),
    @SerializedName("message")
    var message: String = ""
): Parcelable
