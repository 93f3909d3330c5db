/*
 * Gson-mapped page permission entry, a code and a name, that can be passed between Android
 * components in a Parcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PageAuth(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("name")
    var name: String = ""
) : Parcelable
