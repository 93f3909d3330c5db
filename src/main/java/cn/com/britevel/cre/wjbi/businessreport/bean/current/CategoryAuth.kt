package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *  @description：品类超权限查询
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryAuth(
        @SerializedName("code")
        var code: String = "",
        @SerializedName("name")
        var name: String = ""
) : Parcelable
