package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 业务当前落叶：二级品类信息
 * 销售额、渗透率、客单价、o2o销售额、团购金额、预算达成率、categoryLv2Name、categoryLv2Code
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryLevel2TableBody(
        /** 销售额 */
        @SerializedName("salesAmount")
        var salesAmount: String = "",
        /** 渗透率 */
        @SerializedName("penetrationRate")
        var penetrationRate: String = "",
        /** 客单价 */
        @SerializedName("customerOrderPrice")
        var customerOrderPrice: String = "",
        /** o2o销售额 */
        @SerializedName("o2oSalesAmount")
        var o2oSalesAmount: String = "",
        /** 团购金额 */
        @SerializedName("groupPurchaseAmount")
        var groupPurchaseAmount: String = "",
        /** 预算达成率 */
        @SerializedName("budgetReached")
        var budgetReached: String = "",
        /** 品类二级名称 */
        @SerializedName("categoryLv2Name")
        var categoryLv2Name: String = "",
        /** 品类二级编码 */
        @SerializedName("categoryLv2Code")
        var categoryLv2Code: String = ""
) : Parcelable
