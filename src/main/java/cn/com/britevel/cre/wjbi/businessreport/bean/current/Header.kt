/*
 * Pairs a key with a text string; Gson fills both from JSON, @Parcelize makes it Parcelable, and
 * each defaults to empty.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Header(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("text")
    var text: String = ""
) : Parcelable
