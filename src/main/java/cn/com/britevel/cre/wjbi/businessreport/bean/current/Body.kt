package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *@Describe 本阶段业务统计,备注为对应中文名称
 *
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Body(

        /** 销售额 */
        @SerializedName("salesAmount")
        var salesAmount: String = "",

        /** 动线客流 */
        @SerializedName("passengerFlow")
        var passengerFlow: String = "",

        /** 客单价 */
        @SerializedName("customerOrderPrice")
        var customerOrderPrice: String = "",

        /** O2O销售额 */
        @SerializedName("o2oSalesAmount")
        var o2oSalesAmount: String = "",

        /** 团购销售额 */
        @SerializedName("groupPurchaseAmount")
        var groupPurchaseAmount: String = "",

        /** 预算达成率 */
        @SerializedName("budgetReached")
        var budgetReached: String = "",

        /** 业态 */
        @SerializedName("bizTypeName")
        var bizTypeName: String = "",

        @SerializedName("bizType")
        var bizType: String = ""
): Parcelable
