/*
 * Maps JSON "buCode" and "buName" onto two mutable Strings, each keeping its default when absent,
 * and Parcelize writes both fields in declaration order.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class NewBu(
    @SerializedName("buCode")
    var buCode: String = "",
    @SerializedName("buName")
    var buName: String = ""
) : Parcelable
