package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 **描述: 团购人数
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class GroupPurchaseAmount(@SerializedName("text") var text: String = "",
                               @SerializedName("value") var value: String = "") : Parcelable
