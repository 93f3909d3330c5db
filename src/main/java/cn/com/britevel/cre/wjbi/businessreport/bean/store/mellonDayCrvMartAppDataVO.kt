package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

//日报门店App维度数据实体
@SuppressLint("ParcelCreator")
@Parcelize
data class mellonDayCrvMartAppDataVO(
    @SerializedName("browseQty")
    var browseQty: String = "", // 浏览量
    @SerializedName("dayWid")
    var dayWid: String = "", // 日期
    @SerializedName("downloadQty")
    var downloadQty: String = "", // 下载量
    @SerializedName("memberBoundQty")
    var memberBoundQty: String = "", // 会员绑定量
    @SerializedName("repeatPurchaseRate")
    var repeatPurchaseRate: String = "", // 复购率
    @SerializedName("shopCode")
    var shopCode: String = "", // 门店编码
    @SerializedName("transformRate")
    var transformRate: String = "" // 转化率
) : Parcelable
