package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @description:节日主要指标数据
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class FestivalMainKpiDataVO(
    // 客单价同比数据
    @SerializedName("customerOrderPriceRate")
    var customerOrderPriceRate: CustomerOrderPriceRate = CustomerOrderPriceRate(),

    // 日期
    @SerializedName("date")
    var date: Date = Date(),

    // 库存周转天数
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: InventoryDaysOfTurnover = InventoryDaysOfTurnover(),

    // 去年客单价
    @SerializedName("lastYearTotalCustomerOrderPrice")
    var lastYearTotalCustomerOrderPrice: LastYearTotalCustomerOrderPrice = LastYearTotalCustomerOrderPrice(),

    // 去年客流
    @SerializedName("lastYearTotalPassengerFlow")
    var lastYearTotalPassengerFlow: LastYearTotalPassengerFlow = LastYearTotalPassengerFlow(),

    // 净库存
    @SerializedName("netInventory")
    var netInventory: NetInventory = NetInventory(),

    // 货品净销额同比增长
    @SerializedName("netSaleSalesGrowth")
    var netSaleSalesGrowth: NetSaleSalesGrowth = NetSaleSalesGrowth(),

    // 货品净销额同比增长(同店)
    @SerializedName("netSaleSameStoreSalesGrowth")
    var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth = NetSaleSameStoreSalesGrowth(),

    // 货品净销额
    @SerializedName("netSales")
    var netSales: NetSales = NetSales(),

    // 货品净销额达标率
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: NetSalesBudgetReached = NetSalesBudgetReached(),

    // 货品净销额达标数
    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: NetSalesBudgetReachedNum = NetSalesBudgetReachedNum(),

    // 客流同比数据
    @SerializedName("passengerFlowRate")
    var passengerFlowRate: PassengerFlowRate = PassengerFlowRate(),

    // 货品毛销额
    @SerializedName("salesMargin")
    var salesMargin: SalesMargin = SalesMargin(),

    // 货品毛销额与预算差异
    @SerializedName("salesMarginBudgetDiff")
    var salesMarginBudgetDiff: SalesMarginBudgetDiff = SalesMarginBudgetDiff(),

    // 货品毛销额达标率
    @SerializedName("salesMarginBudgetReached")
    var salesMarginBudgetReached: SalesMarginBudgetReached = SalesMarginBudgetReached(),

    // 货品毛销额达标数
    @SerializedName("salesMarginBudgetReachedNum")
    var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum = SalesMarginBudgetReachedNum(),

    // 货品毛利率
    @SerializedName("salesMarginRate")
    var salesMarginRate: SalesMarginRate = SalesMarginRate(),

    // 货品毛销额同比增长数据
    @SerializedName("salesMarginSalesGrowth")
    var salesMarginSalesGrowth: SalesMarginSalesGrowth = SalesMarginSalesGrowth(),

    // 货品毛销额同店差异
    @SerializedName("salesMarginSameStoreDiff")
    var salesMarginSameStoreDiff: SalesMarginSameStoreDiff = SalesMarginSameStoreDiff(),

    // 货品毛销额同比增长(同店)数据
    @SerializedName("salesMarginSameStoreSalesGrowth")
    var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth = SalesMarginSameStoreSalesGrowth(),

    // 今年客单价数据
    @SerializedName("totalCustomerOrderPrice")
    var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),

    // 同店客流增幅
    @SerializedName("passengerFlowRateSameStore")
    var passengerFlowRateSameStore: InfoNetInventory = InfoNetInventory(),

    //同店客单价增幅
    @SerializedName("customerOrderPriceRateSameStore")
    var customerOrderPriceRateSameStore: InfoNetInventory = InfoNetInventory(),

    // 今年客流数据
    @SerializedName("totalPassengerFlow")
    var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow()
):Parcelable
