package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
    @SerializedName("areaLastYearNetSale") val areaLastYearNetSale: AreaLastYearNetSale,//bean
    @SerializedName("areaNetSale") val areaNetSale: AreaNetSale,//bean
    @SerializedName("areaTable") val areaTable: AreaTable,//bean
    @SerializedName("bankCardPaymentRatio") val bankCardPaymentRatio: BankCardPaymentRatio,//bean
    @SerializedName("bizTypeLastYearNetSale") val bizTypeLastYearNetSale: BizTypeLastYearNetSale,//bean
    @SerializedName("bizTypeNetSale") val bizTypeNetSale: BizTypeNetSale,//bean
    @SerializedName("bizTypeTable") val bizTypeTable: BizTypeTable,//bean
    @SerializedName("cashPaymentRatio") val cashPaymentRatio: CashPaymentRatio,//bean
    @SerializedName("categoryPenetrationRate") val categoryPenetrationRate: CategoryPenetrationRate,//bean
    @SerializedName("categoryTable") val categoryTable: CategoryTable,//bean
    @SerializedName("date") val date: Date,//bean
    @SerializedName("freshFoodLoss") val freshFoodLoss: FreshFoodLoss,//bean
    @SerializedName("groupPurchaseAmount") val groupPurchaseAmount: GroupPurchaseAmount,//bean
    @SerializedName("groupPurchaseAmountRate") val groupPurchaseAmountRate: GroupPurchaseAmountRate,//bean
    @SerializedName("inventoryDaysOfTurnover") val inventoryDaysOfTurnover: InventoryDaysOfTurnover,//bean
    @SerializedName("memberSalesAmount") val memberSalesAmount: MemberSalesAmount,//bean
    @SerializedName("memberSalesAmountRate") val memberSalesAmountRate: MemberSalesAmountRate,//bean
    @SerializedName("mobilePaymentRatio") val mobilePaymentRatio: MobilePaymentRatio,//bean
    @SerializedName("netInventory") val netInventory: NetInventory,//bean
    @SerializedName("netSaleSameStoreSalesGrowth") val netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth,//bean
    @SerializedName("netSales") val netSales: NetSales,//bean
    @SerializedName("netSalesBudgetReached") val netSalesBudgetReached: NetSalesBudgetReached,//bean
    @SerializedName("netSalesBudgetReachedNum") val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,//bean
    @SerializedName("o2oSalesAmount") val o2oSalesAmount: O2oSalesAmount,//bean
    @SerializedName("o2oSalesAmountRate") val o2oSalesAmountRate: O2oSalesAmountRate,//bean
    @SerializedName("prepaidCardPaymentRatio") val prepaidCardPaymentRatio: PrepaidCardPaymentRatio,//bean
    @SerializedName("salesMargin") val salesMargin: SalesMargin,//bean
    @SerializedName("salesMarginBudgetReached") val salesMarginBudgetReached: SalesMarginBudgetReached,//bean
    @SerializedName("salesMarginBudgetReachedNum") val salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum,//bean
    @SerializedName("salesMarginSameStoreSalesGrowth") val salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth,//bean
    @SerializedName("totalCustomerOrderPrice") val totalCustomerOrderPrice: TotalCustomerOrderPrice,//bean
    @SerializedName("totalPassengerFlow") val totalPassengerFlow: TotalPassengerFlow,//bean
    @SerializedName("wholesaleSalesAmount") val wholesaleSalesAmount: WholesaleSalesAmount,//bean
    @SerializedName("shopLastYearNetSale") val shopLastYearNetSale: ShopLastYearNetSale,//bean
    @SerializedName("shopNetSale") val shopNetSale: ShopNetSale,//bean
    @SerializedName("shopTable") val shopTable: ShopTable,//bean
    @SerializedName("lastYearTotalCustomerOrderPrice") val lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice,//bean
    @SerializedName("lastYearTotalPassengerFlow") val lastYearTotalPassengerFlow: lastYearTotalPassengerFlow,//bean
    @SerializedName("categoryLevel2Table") val categoryLevel2Table: List<CategoryLevel2Table> = listOf(),//bean
    @SerializedName("areaLevel2Table") val areaLevel2Table: List<AreaLevel2Table> = listOf(),//bean
    @SerializedName("retailSalesAmount") val retailSalesAmount: MemberSalesAmount,//bean 零售销售额
    @SerializedName("retailSalesAmountReached") val retailSalesAmountReached: MemberSalesAmount,//bean 零售销售额指标达成性
    @SerializedName("retailSalesOnlineAmount") val retailSalesOnlineAmount: MemberSalesAmount,//bean 零售销售额（线上）
    @SerializedName("retailSalesOnlinePassengerFlow") val retailSalesOnlinePassengerFlow: MemberSalesAmount,//bean 零售客流量（线上）
    @SerializedName("retailSalesOnlineCustomerOrderPrice") val retailSalesOnlineCustomerOrderPrice: MemberSalesAmount,//bean 零售客单价（线上）
    @SerializedName("retailSalesUnderlineAmount") val retailSalesUnderlineAmount: MemberSalesAmount,//bean 零售销售额（线下）
    @SerializedName("retailSalesUnderlinePassengerFlow") val retailSalesUnderlinePassengerFlow: MemberSalesAmount,//bean 零售客流量（线下）
    @SerializedName("retailSalesUnderlineCustomerOrderPrice") val retailSalesUnderlineCustomerOrderPrice: MemberSalesAmount,//bean 零售客单价（线下）

    @SerializedName("trafficQtySameShopInc") val trafficQtySameShopInc: MemberSalesAmount,//bean 客流增长率
    @SerializedName("netInventorySameShopInc") val netInventorySameShopInc: MemberSalesAmount,//bean 在库库存额增长率
    @SerializedName("trafficValueSameShopInc") val trafficValueSameShopInc: MemberSalesAmount,//bean 客单价增长率
    @SerializedName("inventoryDaysOfTurnoverSameShopInc") val inventoryDaysOfTurnoverSameShopInc: MemberSalesAmount,//bean 周转天数增长率
    @SerializedName("retailTrafficQtySameShopInc") val retailTrafficQtySameShopInc: MemberSalesAmount,//bean 零售客流增长率
    @SerializedName("retailTrafficValueSameShopInc") val retailTrafficValueSameShopInc: MemberSalesAmount,//bean 零售客单价增长率
    @SerializedName("retailSalesSalesMarginSameShopInc") val retailSalesSalesMarginSameShopInc: MemberSalesAmount,//bean 毛利额同店增长率
    @SerializedName("retailSalesSalesMarginRate") val retailSalesSalesMarginRate: MemberSalesAmount,//bean 毛利率
    @SerializedName("retailSalesSalesMarginSameStoreDiff") val retailSalesSalesMarginSameStoreDiff: MemberSalesAmount,//bean 毛利率同店比率差
    @SerializedName("retailSalesSalesMarginBudgetDiff") val retailSalesSalesMarginBudgetDiff: MemberSalesAmount,//bean 毛利率预算比率差
    @SerializedName("GroupPurchaseAmountSalesMarginRate") val groupPurchaseAmountSalesMarginRate: MemberSalesAmount,//bean 团购金额占比
    @SerializedName("RetailTrafficQty") val retailTrafficQty: MemberSalesAmount,//bean 客流量
    @SerializedName("RetailTrafficValue") val retailTrafficValue: MemberSalesAmount,//bean 客单价
    @SerializedName("RetailSalesSalesMargin") val retailSalesSalesMargin: MemberSalesAmount,//bean 毛利额
    @SerializedName("GroupPurchaseSalesMargin") val groupPurchaseSalesMargin: MemberSalesAmount,//bean 团购毛利额
    @SerializedName("retailSalesOnlineAmountReached") val retailSalesOnlineAmountReached: MemberSalesAmount,//bean 线上销售额-指标达成性
    @SerializedName("retailSalesUnderlineAmountReached") val retailSalesUnderlineAmountReached: MemberSalesAmount,//bean 线下销售额-指标达成性
    @SerializedName("memberSalesAmountReached") val memberSalesAmountReached: MemberSalesAmount,//bean 会员销售额-指标达成性
    @SerializedName("daySixChannelsKpiTabs") val daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean> = ArrayList(),
    @SerializedName("wholesaleSalesAmountRate") val wholesaleSalesAmountRate: WholesaleSalesAmountRate,//bean
) : Parcelable {

    // This replaces the toString the data class would generate, so a property added to the
    // constructor is not printed until it is also added to this string. equals, hashCode, copy and
    // componentN are still generated and pick up new properties on their own.
    override fun toString(): String {
        // Each nested bean and list is printed through its own toString, so the result grows with
        // the size of the tables and tab lists. Logging it can produce a very long line.
        return "MonthHomeData(areaLastYearNetSale=$areaLastYearNetSale, areaNetSale=$areaNetSale, areaTable=$areaTable, bankCardPaymentRatio=$bankCardPaymentRatio, bizTypeLastYearNetSale=$bizTypeLastYearNetSale, bizTypeNetSale=$bizTypeNetSale, bizTypeTable=$bizTypeTable, cashPaymentRatio=$cashPaymentRatio, categoryPenetrationRate=$categoryPenetrationRate, categoryTable=$categoryTable, date=$date, freshFoodLoss=$freshFoodLoss, groupPurchaseAmount=$groupPurchaseAmount, groupPurchaseAmountRate=$groupPurchaseAmountRate, inventoryDaysOfTurnover=$inventoryDaysOfTurnover, memberSalesAmount=$memberSalesAmount, memberSalesAmountRate=$memberSalesAmountRate, mobilePaymentRatio=$mobilePaymentRatio, netInventory=$netInventory, netSaleSameStoreSalesGrowth=$netSaleSameStoreSalesGrowth, netSales=$netSales, netSalesBudgetReached=$netSalesBudgetReached, netSalesBudgetReachedNum=$netSalesBudgetReachedNum, o2oSalesAmount=$o2oSalesAmount, o2oSalesAmountRate=$o2oSalesAmountRate, prepaidCardPaymentRatio=$prepaidCardPaymentRatio, salesMargin=$salesMargin, salesMarginBudgetReached=$salesMarginBudgetReached, salesMarginBudgetReachedNum=$salesMarginBudgetReachedNum, salesMarginSameStoreSalesGrowth=$salesMarginSameStoreSalesGrowth, totalCustomerOrderPrice=$totalCustomerOrderPrice, totalPassengerFlow=$totalPassengerFlow, wholesaleSalesAmount=$wholesaleSalesAmount, shopLastYearNetSale=$shopLastYearNetSale, shopNetSale=$shopNetSale, shopTable=$shopTable, lastYearTotalCustomerOrderPrice=$lastYearTotalCustomerOrderPrice, lastYearTotalPassengerFlow=$lastYearTotalPassengerFlow, categoryLevel2Table=$categoryLevel2Table, areaLevel2Table=$areaLevel2Table, retailSalesAmount=$retailSalesAmount, retailSalesAmountReached=$retailSalesAmountReached, retailSalesOnlineAmount=$retailSalesOnlineAmount, retailSalesOnlinePassengerFlow=$retailSalesOnlinePassengerFlow, retailSalesOnlineCustomerOrderPrice=$retailSalesOnlineCustomerOrderPrice, retailSalesUnderlineAmount=$retailSalesUnderlineAmount, retailSalesUnderlinePassengerFlow=$retailSalesUnderlinePassengerFlow, retailSalesUnderlineCustomerOrderPrice=$retailSalesUnderlineCustomerOrderPrice, trafficQtySameShopInc=$trafficQtySameShopInc, netInventorySameShopInc=$netInventorySameShopInc, trafficValueSameShopInc=$trafficValueSameShopInc, inventoryDaysOfTurnoverSameShopInc=$inventoryDaysOfTurnoverSameShopInc, retailTrafficQtySameShopInc=$retailTrafficQtySameShopInc, retailTrafficValueSameShopInc=$retailTrafficValueSameShopInc, retailSalesSalesMarginSameShopInc=$retailSalesSalesMarginSameShopInc, retailSalesSalesMarginRate=$retailSalesSalesMarginRate, retailSalesSalesMarginSameStoreDiff=$retailSalesSalesMarginSameStoreDiff, retailSalesSalesMarginBudgetDiff=$retailSalesSalesMarginBudgetDiff, groupPurchaseAmountSalesMarginRate=$groupPurchaseAmountSalesMarginRate, retailTrafficQty=$retailTrafficQty, retailTrafficValue=$retailTrafficValue, retailSalesSalesMargin=$retailSalesSalesMargin, groupPurchaseSalesMargin=$groupPurchaseSalesMargin, retailSalesOnlineAmountReached=$retailSalesOnlineAmountReached, retailSalesUnderlineAmountReached=$retailSalesUnderlineAmountReached, memberSalesAmountReached=$memberSalesAmountReached, daySixChannelsKpiTabs=$daySixChannelsKpiTabs, wholesaleSalesAmountRate=$wholesaleSalesAmountRate)"
    }

}
