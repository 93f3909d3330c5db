/*
 * Carries five Strings read by Gson from lost, lostRate, lastYearLost, lastYearLostRate and
 * message. Each defaults to empty, and @Parcelize generates the Parcel code for all five.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class FreshFoodLoss(
    @SerializedName("lost")
    var lost: String = "",
    @SerializedName("lostRate")
    var lostRate: String = "",
    @SerializedName("lastYearLost")
    var lastYearLost: String = "",
    @SerializedName("lastYearLostRate")
    var lastYearLostRate: String = "",
    @SerializedName("message")
    var message: String = ""
) : Parcelable
