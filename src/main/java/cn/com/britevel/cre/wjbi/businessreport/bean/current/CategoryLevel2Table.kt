package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *  @description：品类管理二级品类
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2Table(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("data")
    var `data`: CategoryLevel2TableData = CategoryLevel2TableData(),
    @SerializedName("name")
    var name: String = ""
) : Parcelable
