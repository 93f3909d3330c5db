package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 用户权限配置  主面板
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class UserLevelBean(
        @SerializedName("buCode")
        var buCode: String = "",
        @SerializedName("buName")
        var buName: String = ""
) : Parcelable
