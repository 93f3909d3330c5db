/*
 * Holds a text and value pair read by Gson from the keys given in SerializedName. Both default to
 * empty strings.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BudgetReached(

        @SerializedName("text")
        var text: String = "",

        @SerializedName("value")
        var value: String = ""
): Parcelable
