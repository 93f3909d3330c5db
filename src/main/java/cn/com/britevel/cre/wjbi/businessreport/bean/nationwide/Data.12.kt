package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR that lint cannot see.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class Data:Parcelable {
    /**
     * Set by Gson; reading it unset throws.
     */
    @SerializedName("date")
    private lateinit var date: AllDate
}
