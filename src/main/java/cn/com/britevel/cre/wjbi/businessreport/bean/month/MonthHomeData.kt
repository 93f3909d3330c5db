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

/**
 * The Parcelize plugin generates the parcel write, read and CREATOR code from every constructor
 * property here, so the lint warning about a missing CREATOR is suppressed. Each property type,
 * including every nested bean and list element, must itself be supported by Parcelize, or the
 * build fails. Gson fills the fields by their SerializedName keys without calling this
 * constructor, so a key absent from the JSON leaves its field null even though the Kotlin type is
 * non-null. Many keys reuse the MemberSalesAmount shape, so their JSON objects must match that
 * class.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class MonthHomeData(
    @SerializedName("areaLastYearNetSale") private var areaLastYearNetSale: AreaLastYearNetSale,
    @SerializedName("areaNetSale") private var areaNetSale: AreaNetSale,
    @SerializedName("areaTable") private var areaTable: AreaTable,
    @SerializedName("bankCardPaymentRatio") private var bankCardPaymentRatio: BankCardPaymentRatio,
    @SerializedName("bizTypeLastYearNetSale") private var bizTypeLastYearNetSale: BizTypeLastYearNetSale,
    @SerializedName("bizTypeNetSale") private var bizTypeNetSale: BizTypeNetSale,
    @SerializedName("bizTypeTable") private var bizTypeTable: BizTypeTable,
    @SerializedName("cashPaymentRatio") private var cashPaymentRatio: CashPaymentRatio,
    @SerializedName("categoryPenetrationRate") private var categoryPenetrationRate: CategoryPenetrationRate,
    @SerializedName("categoryTable") private var categoryTable: CategoryTable,
    @SerializedName("date") private var date: Date,
    @SerializedName("freshFoodLoss") private var freshFoodLoss: FreshFoodLoss,
    @SerializedName("groupPurchaseAmount") private var groupPurchaseAmount: GroupPurchaseAmount,
    @SerializedName("groupPurchaseAmountRate") private var groupPurchaseAmountRate: GroupPurchaseAmountRate,
    @SerializedName("inventoryDaysOfTurnover") private var inventoryDaysOfTurnover: InventoryDaysOfTurnover,
    @SerializedName("memberSalesAmount") private var memberSalesAmount: MemberSalesAmount,
    @SerializedName("memberSalesAmountRate") private var memberSalesAmountRate: MemberSalesAmountRate,
    @SerializedName("mobilePaymentRatio") private var mobilePaymentRatio: MobilePaymentRatio,
    @SerializedName("netInventory") private var netInventory: NetInventory,
    @SerializedName("netSaleSameStoreSalesGrowth") private var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth,
    @SerializedName("netSales") private var netSales: NetSales,
    @SerializedName("netSalesBudgetReached") private var netSalesBudgetReached: NetSalesBudgetReached,
    @SerializedName("netSalesBudgetReachedNum") private var netSalesBudgetReachedNum: NetSalesBudgetReachedNum,
    @SerializedName("o2oSalesAmount") private var o2oSalesAmount: O2oSalesAmount,
    @SerializedName("o2oSalesAmountRate") private var o2oSalesAmountRate: O2oSalesAmountRate,
    @SerializedName("prepaidCardPaymentRatio") private var prepaidCardPaymentRatio: PrepaidCardPaymentRatio,
    @SerializedName("salesMargin") private var salesMargin: SalesMargin,
    @SerializedName("salesMarginBudgetReached") private var salesMarginBudgetReached: SalesMarginBudgetReached,
    @SerializedName("salesMarginBudgetReachedNum") private var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum,
    @SerializedName("salesMarginSameStoreSalesGrowth") private var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth,
    @SerializedName("totalCustomerOrderPrice") private var totalCustomerOrderPrice: TotalCustomerOrderPrice,
    @SerializedName("totalPassengerFlow") private var totalPassengerFlow: TotalPassengerFlow,
    @SerializedName("wholesaleSalesAmount") private var wholesaleSalesAmount: WholesaleSalesAmount,
    @SerializedName("shopLastYearNetSale") private var shopLastYearNetSale: ShopLastYearNetSale,
    @SerializedName("shopNetSale") private var shopNetSale: ShopNetSale,
    @SerializedName("shopTable") private var shopTable: ShopTable,
    @SerializedName("lastYearTotalCustomerOrderPrice") private var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice,
    @SerializedName("lastYearTotalPassengerFlow") private var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow,
    @SerializedName("categoryLevel2Table") private var categoryLevel2Table: List<CategoryLevel2Table>,
    @SerializedName("areaLevel2Table") private var areaLevel2Table: List<AreaLevel2Table>,
    @SerializedName("retailSalesAmount") private var retailSalesAmount: MemberSalesAmount,
    @SerializedName("retailSalesAmountReached") private var retailSalesAmountReached: MemberSalesAmount,
    @SerializedName("retailSalesOnlineAmount") private var retailSalesOnlineAmount: MemberSalesAmount,
    @SerializedName("retailSalesOnlinePassengerFlow") private var retailSalesOnlinePassengerFlow: MemberSalesAmount,
    @SerializedName("retailSalesOnlineCustomerOrderPrice") private var retailSalesOnlineCustomerOrderPrice: MemberSalesAmount,
    @SerializedName("retailSalesUnderlineAmount") private var retailSalesUnderlineAmount: MemberSalesAmount,
    @SerializedName("retailSalesUnderlinePassengerFlow") private var retailSalesUnderlinePassengerFlow: MemberSalesAmount,
    @SerializedName("retailSalesUnderlineCustomerOrderPrice") private var retailSalesUnderlineCustomerOrderPrice: MemberSalesAmount,
    @SerializedName("trafficQtySameShopInc") private var trafficQtySameShopInc: MemberSalesAmount,
    @SerializedName("netInventorySameShopInc") private var netInventorySameShopInc: MemberSalesAmount,
    @SerializedName("trafficValueSameShopInc") private var trafficValueSameShopInc: MemberSalesAmount,
    @SerializedName("inventoryDaysOfTurnoverSameShopInc") private var inventoryDaysOfTurnoverSameShopInc: MemberSalesAmount,

    @SerializedName("retailTrafficQtySameShopInc") private var retailTrafficQtySameShopInc: MemberSalesAmount,

    @SerializedName("retailTrafficValueSameShopInc") private var retailTrafficValueSameShopInc: MemberSalesAmount,

    @SerializedName("retailSalesSalesMarginSameShopInc") private var retailSalesSalesMarginSameShopInc: MemberSalesAmount,
    @SerializedName("retailSalesSalesMarginRate") private var retailSalesSalesMarginRate: MemberSalesAmount,
    @SerializedName("retailSalesSalesMarginSameStoreDiff") private var retailSalesSalesMarginSameStoreDiff: MemberSalesAmount,
    @SerializedName("retailSalesSalesMarginBudgetDiff") private var retailSalesSalesMarginBudgetDiff: MemberSalesAmount,
    @SerializedName("groupPurchaseAmountSalesMarginRate") private var groupPurchaseAmountSalesMarginRate: MemberSalesAmount,

    @SerializedName("retailTrafficQty") private var retailTrafficQty: MemberSalesAmount,
    @SerializedName("retailTrafficValue") private var retailTrafficValue: MemberSalesAmount,
    @SerializedName("retailSalesSalesMargin") private var retailSalesSalesMargin: MemberSalesAmount,
    @SerializedName("groupPurchaseSalesMargin") private var groupPurchaseSalesMargin: MemberSalesAmount,

    @SerializedName("retailSalesOnlineAmountReached") private var retailSalesOnlineAmountReached: MemberSalesAmount,
    @SerializedName("retailSalesUnderlineAmountReached") private var retailSalesUnderlineAmountReached: MemberSalesAmount,
    @SerializedName("memberSalesAmountReached") private var memberSalesAmountReached: MemberSalesAmount,
    @SerializedName("daySixChannelsKpiTabs") private var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,
    @SerializedName("wholesaleSalesAmountRate") private var wholesaleSalesAmountRate: WholesaleSalesAmountRate
) : Parcelable {

}
