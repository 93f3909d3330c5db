/*
 * Holds the whole payload of the "today" business report home screen as one object that Gson fills
 * from JSON, matching each key through its @SerializedName annotation, so a property can be
 * renamed in Kotlin without changing the JSON key it reads. Each metric is a nested object, and
 * the table-like sections are lists. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. Gson can use it, and a key missing from the response then
 * keeps its empty object or empty list. Many unrelated keys, from retailSalesAmount to
 * memberSalesAmountReached, share the MemberSalesAmount type, so their JSON objects must all have
 * that same shape. The budgetReachedNum, lastYearTotalCustomerOrderPrice,
 * lastYearTotalPassengerFlow, AreaLevel2Table and ChannelsKpiTabBean types come from the current,
 * month and report bean packages, so changing them there also changes how this object parses.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.current.budgetReachedNum
import cn.com.britevel.cre.wjbi.businessreport.bean.month.lastYearTotalCustomerOrderPrice
import cn.com.britevel.cre.wjbi.businessreport.bean.month.lastYearTotalPassengerFlow
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TodayHomeData(
    // 区域销售 汇总
    @SerializedName("areaLastYearNetSale")
    var areaLastYearNetSale: AreaLastYearNetSale = AreaLastYearNetSale(),
    @SerializedName("areaNetSale")
    var areaNetSale: AreaNetSale = AreaNetSale(),
    @SerializedName("areaTable")
    var areaTable: AreaTable = AreaTable(),

    @SerializedName("bankCardPaymentRatio")
    var bankCardPaymentRatio: BankCardPaymentRatio = BankCardPaymentRatio(),
    // 大分类销售 汇总
    @SerializedName("bizTypeLastYearNetSale")
    var bizTypeLastYearNetSale: BizTypeLastYearNetSale = BizTypeLastYearNetSale(),
    @SerializedName("bizTypeNetSale")
    var bizTypeNetSale: BizTypeNetSale = BizTypeNetSale(),
    @SerializedName("bizTypeTable")
    var bizTypeTable: BizTypeTable = BizTypeTable(),

    @SerializedName("cashPaymentRatio")
    var cashPaymentRatio: CashPaymentRatio = CashPaymentRatio(),

    // 品类渗透
    @SerializedName("categoryPenetrationRate")
    var categoryPenetrationRate: CategoryPenetrationRate = CategoryPenetrationRate(),
    // 大分类销售 明细
    @SerializedName("categoryTable")
    var categoryTable: CategoryTable = CategoryTable(),
    @SerializedName("date")
    var date: Date = Date(),

    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: GroupPurchaseAmount = GroupPurchaseAmount(),
    @SerializedName("groupPurchaseAmountRate")
    var groupPurchaseAmountRate: GroupPurchaseAmountRate = GroupPurchaseAmountRate(),
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: InventoryDaysOfTurnover = InventoryDaysOfTurnover(),
    @SerializedName("memberSalesAmount")
    var memberSalesAmount: MemberSalesAmount = MemberSalesAmount(),


    @SerializedName("memberSalesAmountRate")
    var memberSalesAmountRate: MemberSalesAmountRate = MemberSalesAmountRate(),
    @SerializedName("mobilePaymentRatio")
    var mobilePaymentRatio: MobilePaymentRatio = MobilePaymentRatio(),

    @SerializedName("netInventory")
    var netInventory: NetInventory = NetInventory(),


    @SerializedName("netSaleSameStoreSalesGrowth")
    var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth = NetSaleSameStoreSalesGrowth(),
    @SerializedName("netSales")
    var netSales: NetSales = NetSales(),
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: NetSalesBudgetReached = NetSalesBudgetReached(),
    @SerializedName("budgetReachedNum")
    var budgetReachedNum: budgetReachedNum = budgetReachedNum(),
    @SerializedName("o2oSalesAmount")
    var o2oSalesAmount: O2oSalesAmount = O2oSalesAmount(),
    @SerializedName("o2oSalesAmountRate")
    var o2oSalesAmountRate: O2oSalesAmountRate = O2oSalesAmountRate(),

    @SerializedName("prepaidCardPaymentRatio")
    var prepaidCardPaymentRatio: PrepaidCardPaymentRatio = PrepaidCardPaymentRatio(),
    @SerializedName("salesMargin")
    var salesMargin: SalesMargin = SalesMargin(),
    @SerializedName("salesMarginBudgetReached")
    var salesMarginBudgetReached: SalesMarginBudgetReached = SalesMarginBudgetReached(),

    @SerializedName("salesMarginSameStoreSalesGrowth")
    var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth = SalesMarginSameStoreSalesGrowth(),
    @SerializedName("totalCustomerOrderPrice")
    var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),
    @SerializedName("totalPassengerFlow")
    var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow(),

    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount(),


    // 门店销售 汇总
    @SerializedName("shopLastYearNetSale")
    var shopLastYearNetSale: ShopLastYearNetSale = ShopLastYearNetSale(),
    @SerializedName("shopNetSale")
    var shopNetSale: ShopNetSale = ShopNetSale(),
    // 门店销售 明细
    @SerializedName("shopTable")
    var shopTable: ShopTable = ShopTable(),
    @SerializedName("categoryLevel2Table")
    var categoryLevel2Table: List<CategoryLevel2Table> = listOf(),
    @SerializedName("lastYearTotalCustomerOrderPrice")
    var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice = lastYearTotalCustomerOrderPrice(),
    @SerializedName("lastYearTotalPassengerFlow")
    var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow = lastYearTotalPassengerFlow(),
    @SerializedName("areaLevel2Table")
    var areaLevel2Table: List<AreaLevel2Table> = listOf(),
    @SerializedName("retailSalesAmount")
    var retailSalesAmount: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesAmountReached")
    var retailSalesAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlineAmount")
    var retailSalesOnlineAmount: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlinePassengerFlow")
    var retailSalesOnlinePassengerFlow: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlineCustomerOrderPrice")
    var retailSalesOnlineCustomerOrderPrice: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlineAmount")
    var retailSalesUnderlineAmount: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlinePassengerFlow")
    var retailSalesUnderlinePassengerFlow: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlineCustomerOrderPrice")
    var retailSalesUnderlineCustomerOrderPrice: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("trafficQtySameShopInc")
    var trafficQtySameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("netInventorySameShopInc")
    var netInventorySameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("trafficValueSameShopInc")
    var trafficValueSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("inventoryDaysOfTurnoverSameShopInc")
    var inventoryDaysOfTurnoverSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficQtySameShopInc")
    var retailTrafficQtySameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficValueSameShopInc")
    var retailTrafficValueSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginSameShopInc")
    var retailSalesSalesMarginSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginRate")
    var retailSalesSalesMarginRate: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginSameStoreDiff")
    var retailSalesSalesMarginSameStoreDiff: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginBudgetDiff")
    var retailSalesSalesMarginBudgetDiff: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("groupPurchaseAmountSalesMarginRate")
    var groupPurchaseAmountSalesMarginRate: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficQty")
    var retailTrafficQty: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficValue")
    var retailTrafficValue: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMargin")
    var retailSalesSalesMargin: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("groupPurchaseSalesMargin")
    var groupPurchaseSalesMargin: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlineAmountReached")
    var retailSalesOnlineAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlineAmountReached")
    var retailSalesUnderlineAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmountReached")
    var memberSalesAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("daySixChannelsKpiTabs")
    var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean> = ArrayList(),
    @SerializedName("wholesaleSalesAmountRate")
    var wholesaleSalesAmountRate: WholesaleSalesAmountRate = WholesaleSalesAmountRate()
) : Parcelable
