package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**  BU角色：首页批发分销数据
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class WholesaleSalesAmount(
        @SerializedName("text")
        var text: String = "",  //text参数不为空
        @SerializedName("value")
        var value: String = ""  //value参数不为空
):Parcelable
