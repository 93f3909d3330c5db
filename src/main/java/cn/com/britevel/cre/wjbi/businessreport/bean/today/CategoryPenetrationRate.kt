package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 品类渗透通道类
 * CategoryPenetrationRate
 **/
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryPenetrationRate(
        @SerializedName("data")
        var data: List<Data> = emptyList(),
        @SerializedName("text")
        var text: String = ""
) : Parcelable
