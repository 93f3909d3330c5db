/*
 * Holds one "value" string that stays empty when the reply omits the key, and can be put into an
 * Intent or Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CurrentOpenShops(
    @SerializedName("value")
    var value: String = ""
) : Parcelable
