package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 网经节报表,一级品类详细数据表格行 Bean
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2Table(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("data")
    var data: CategoryLevel2TableData = CategoryLevel2TableData(),
    @SerializedName("name")
    var name: String = ""
):Parcelable
