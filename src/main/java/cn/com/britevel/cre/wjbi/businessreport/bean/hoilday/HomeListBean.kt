/*
 * Holds a Gson-mapped response envelope with a status code, a HoildayListData payload and a
 * message, and can be passed between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class HomeListBean(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: HoildayListData = HoildayListData(),
    @SerializedName("message")
    var message: String = ""
): Parcelable
