/*
 * Holds one text/value pair that Gson reads from JSON and passes as a Parcelable; both stay
 * Strings and default to "" when their keys are absent.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class FacePurchasingTranAmount(
    @field:SerializedName("text")
    var text: String = "",

    @field:SerializedName("value")
    var value: String = ""
) : Parcelable
