package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code, including the creator, from the constructor properties, so
 * the lint warning about a missing creator is suppressed here. Every nested type must itself be
 * parcelable or the class won't compile. Because every parameter has a default, Kotlin also emits
 * a no-argument constructor, which Gson calls first, so a key missing from the JSON keeps its
 * default object or empty list. A key sent as an explicit JSON null is still written as null into
 * these non-null properties, and the failure shows up only on first use. The SerializedName values
 * repeat the property names, so a Kotlin property can be renamed without changing the wire key.
 * The retail fields reuse MemberSalesAmount, so their JSON must have the same shape. copy() is
 * shallow, so a copy shares the same nested objects and mutable lists with the original.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
        /**
         *  集团采购占比
         */
        @SerializedName("groupPurchaseAmountRate")
        var groupPurchaseAmountRate: GroupPurchaseAmountRate = GroupPurchaseAmountRate(),

        /**
         * 库存周转天数
         */
        @SerializedName("inventoryDaysOfTurnover")
        var inventoryDaysOfTurnover: InventoryDaysOfTurnover = InventoryDaysOfTurnover(),

        /**
         *  会员销售额
         */
        @SerializedName("memberSalesAmount")
        var memberSalesAmount: MemberSalesAmount = MemberSalesAmount(),

        /**
         *  会员销售额占比
         */
        @SerializedName("memberSalesAmountRate")
        var memberSalesAmountRate: MemberSalesAmountRate = MemberSalesAmountRate(),

        /**
         *  移动支付占比
         */
        @SerializedName("mobilePaymentRatio")
        var mobilePaymentRatio: MobilePaymentRatio = MobilePaymentRatio(),

        /**
         *  净库存
         */
        @SerializedName("netInventory")
        var netInventory: NetInventory = NetInventory(),

        /**
         *  净销售额同店增长率
         */
        @SerializedName("netSaleSameStoreSalesGrowth")
        var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth = NetSaleSameStoreSalesGrowth(),

        /**
         *  净销售额
         */
        @SerializedName("netSales")
        var netSales: NetSales = NetSales(),

        /**
         *  净销售额预算达成
         */
        @SerializedName("netSalesBudgetReached")
        var netSalesBudgetReached: NetSalesBudgetReached = NetSalesBudgetReached(),

        /**
         *  净销售额预算达成数
         */
        @SerializedName("netSalesBudgetReachedNum")
        var netSalesBudgetReachedNum: NetSalesBudgetReachedNum = NetSalesBudgetReachedNum(),

        /**
         *  O2O销售额
         */
        @SerializedName("o2oSalesAmount")
        var o2oSalesAmount: O2oSalesAmount = O2oSalesAmount(),

        /**
         *  O2O销售额占比
         */
        @SerializedName("o2oSalesAmountRate")
        var o2oSalesAmountRate: O2oSalesAmountRate = O2oSalesAmountRate(),

        /**
         *  储值卡支付占比
         */
        @SerializedName("prepaidCardPaymentRatio")
        var prepaidCardPaymentRatio: PrepaidCardPaymentRatio = PrepaidCardPaymentRatio(),

        /**
         * 销售毛利
         */
        @SerializedName("salesMargin")
        var salesMargin: SalesMargin = SalesMargin(),

        /**
         *  销售毛利预算达成
         */
        @SerializedName("salesMarginBudgetReached")
        var salesMarginBudgetReached: SalesMarginBudgetReached = SalesMarginBudgetReached(),

        /**
         *  销售毛利预算达成数
         */
        @SerializedName("salesMarginBudgetReachedNum")
        var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum = SalesMarginBudgetReachedNum(),

        /**
         * 销售毛利同店增长率
         */
        @SerializedName("salesMarginSameStoreSalesGrowth")
        var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth = SalesMarginSameStoreSalesGrowth(),

        /**
         *  客户订单金额
         */
        @SerializedName("totalCustomerOrderPrice")
        var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),

        /**
         *  客流－总客流
         */
        @SerializedName("totalPassengerFlow")
        var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow(),

        /**
         *  批发销售额
         */
        @SerializedName("wholesaleSalesAmount")
        var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount(),

        //去年门店净销售额
        @SerializedName("shopLastYearNetSale")
        var shopLastYearNetSale: ShopLastYearNetSale = ShopLastYearNetSale(),

        //门店净销售额
        @SerializedName("shopNetSale")
        var shopNetSale: ShopNetSale = ShopNetSale(),

        //门店排名
        @SerializedName("shopTable")
        var shopTable: ShopTable = ShopTable(),

        //去年-客户订单金额
        @SerializedName("lastYearTotalCustomerOrderPrice")
        var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice = lastYearTotalCustomerOrderPrice(),

        //去年-总客流
        @SerializedName("lastYearTotalPassengerFlow")
        var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow = lastYearTotalPassengerFlow(),

        @SerializedName("categoryLevel2Table")
        var categoryLevel2Table: MutableList<CategoryLevel2Table> = mutableListOf(),

        @SerializedName("areaLevel2Table")
        var areaLevel2Table: MutableList<AreaLevel2Table> = mutableListOf(),

        //零售销售额
        @SerializedName("retailSalesAmount")
        var retailSalesAmount: MemberSalesAmount = MemberSalesAmount(),

        //零售销售额完成目标
        @SerializedName("retailSalesAmountReached")
        var retailSalesAmountReached: MemberSalesAmount = MemberSalesAmount(),

        /**
         *  零售线上销售额
         */
        @SerializedName("retailSalesOnlineAmount")
        var retailSalesOnlineAmount: MemberSalesAmount = MemberSalesAmount(),

        ) : Parcelable
