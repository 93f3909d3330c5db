package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class MonthHomeData : Parcelable {
    /**
     * Each key matches its field name. The annotation keeps the JSON key fixed if the field is
     * renamed or its name is shrunk at build time. Gson fills these lateinit fields by reflection.
     * If a key is missing from the response, that field stays unassigned, and any later read of it
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("areaLastYearNetSale")
    private lateinit var areaLastYearNetSale: AreaLastYearNetSale
    @SerializedName("areaNetSale")
    private lateinit var areaNetSale: AreaNetSale
    @SerializedName("areaTable")
    private lateinit var areaTable: AreaTable
    @SerializedName("bankCardPaymentRatio")
    private lateinit var bankCardPaymentRatio: BankCardPaymentRatio
    @SerializedName("bizTypeLastYearNetSale")
    private lateinit var bizTypeLastYearNetSale: BizTypeLastYearNetSale
    @SerializedName("bizTypeNetSale")
    private lateinit var bizTypeNetSale: BizTypeNetSale
    @SerializedName("bizTypeTable")
    private lateinit var bizTypeTable: BizTypeTable
    @SerializedName("cashPaymentRatio")
    private lateinit var cashPaymentRatio: CashPaymentRatio
    @SerializedName("categoryPenetrationRate")
    private lateinit var categoryPenetrationRate: CategoryPenetrationRate
    @SerializedName("categoryTable")
    private lateinit var categoryTable: CategoryTable
    /**
     * Date is the month bean package's own type, not java.util.Date, which Kotlin does not import
     * by default.
     */
    @SerializedName("date")
    private lateinit var date: Date
    @SerializedName("freshFoodLoss")
    private lateinit var freshFoodLoss: FreshFoodLoss
    @SerializedName("groupPurchaseAmount")
    private lateinit var groupPurchaseAmount: GroupPurchaseAmount
    @SerializedName("groupPurchaseAmountRate")
    private lateinit var groupPurchaseAmountRate: GroupPurchaseAmountRate
    @SerializedName("inventoryDaysOfTurnover")
    private lateinit var inventoryDaysOfTurnover: InventoryDaysOfTurnover
    @SerializedName("memberSalesAmount")
    private lateinit var memberSalesAmount: MemberSalesAmount
    @SerializedName("memberSalesAmountRate")
    private lateinit var memberSalesAmountRate: MemberSalesAmountRate
    @SerializedName("mobilePaymentRatio")
    private lateinit var mobilePaymentRatio: MobilePaymentRatio
    @SerializedName("netInventory")
    private lateinit var netInventory: NetInventory
    @SerializedName("netSaleSameStoreSalesGrowth")
    private lateinit var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth
    @SerializedName("netSales")
    private lateinit var netSales: NetSales
    @SerializedName("netSalesBudgetReached")
    private lateinit var netSalesBudgetReached: NetSalesBudgetReached
    @SerializedName("netSalesBudgetReachedNum")
    private lateinit var netSalesBudgetReachedNum: NetSalesBudgetReachedNum
    @SerializedName("o2oSalesAmount")
    private lateinit var o2oSalesAmount: O2oSalesAmount
    @SerializedName("o2oSalesAmountRate")
    private lateinit var o2oSalesAmountRate: O2oSalesAmountRate
    @SerializedName("prepaidCardPaymentRatio")
    private lateinit var prepaidCardPaymentRatio: PrepaidCardPaymentRatio
    @SerializedName("salesMargin")
    private lateinit var salesMargin: SalesMargin
    @SerializedName("salesMarginBudgetReached")
    private lateinit var salesMarginBudgetReached: SalesMarginBudgetReached
    @SerializedName("salesMarginBudgetReachedNum")
    private lateinit var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum
    @SerializedName("salesMarginSameStoreSalesGrowth")
    private lateinit var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth
    @SerializedName("totalCustomerOrderPrice")
    private lateinit var totalCustomerOrderPrice: TotalCustomerOrderPrice
    @SerializedName("totalPassengerFlow")
    private lateinit var totalPassengerFlow: TotalPassengerFlow
    @SerializedName("wholesaleSalesAmount")
    private lateinit var wholesaleSalesAmount: WholesaleSalesAmount
    /**
     * The shop breakdowns reuse the daily report's bean types from the today package, so a change
     * to those types also changes what this month payload must contain.
     */
    @SerializedName("shopLastYearNetSale")
    private lateinit var shopLastYearNetSale: ShopLastYearNetSale
    @SerializedName("shopNetSale")
    private lateinit var shopNetSale: ShopNetSale
    @SerializedName("shopTable")
    private lateinit var shopTable: ShopTable
    @SerializedName("lastYearTotalCustomerOrderPrice")
    private lateinit var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice
    @SerializedName("lastYearTotalPassengerFlow")
    private lateinit var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow
    /**
     * This is compared as a List, so two instances are equal only when they hold equal elements in
     * the same order.
     */
    @SerializedName("categoryLevel2Table")
    private lateinit var categoryLevel2Table: List<CategoryLevel2Table>

    /**
     * Every field read below is lateinit. Calling equals on an instance where any of them was
     * never assigned throws instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so no instance of any other class ever compares equal.
        // A null argument returns false before any field is touched.
        if (other == null || javaClass != other.javaClass) return false

        // This cast cannot fail here, because the class check above has already passed. It
        // smart-casts other so its private fields can be read.
        other as MonthHomeData

        // Fields are compared with != which calls each component's own equals, so nested beans are
        // compared by whatever equality their classes define. Checking stops at the first
        // difference, so fields after a mismatch are never read. A field that is compared here
        // must also be assigned on both instances, or the comparison throws.
        if (areaLastYearNetSale != other.areaLastYearNetSale) return false
        if (areaNetSale != other.areaNetSale) return false
        if (areaTable != other.areaTable) return false
        if (bankCardPaymentRatio != other.bankCardPaymentRatio) return false
        if (bizTypeLastYearNetSale != other.bizTypeLastYearNetSale) return false
        if (bizTypeNetSale != other.bizTypeNetSale) return false
        if (bizTypeTable != other.bizTypeTable) return false
        if (cashPaymentRatio != other.cashPaymentRatio) return false
        if (categoryPenetrationRate != other.categoryPenetrationRate) return false
        if (categoryTable != other.categoryTable) return false
        if (date != other.date) return false
        if (freshFoodLoss != other.freshFoodLoss) return false
        if (groupPurchaseAmount != other.groupPurchaseAmount) return false
        if (groupPurchaseAmountRate != other.groupPurchaseAmountRate) return false
        if (inventoryDaysOfTurnover != other.inventoryDaysOfTurnover) return false
        if (memberSalesAmount != other.memberSalesAmount) return false
        if (memberSalesAmountRate != other.memberSalesAmountRate) return false
        if (mobilePaymentRatio != other.mobilePaymentRatio) return false
        if (netInventory != other.netInventory) return false
        if (netSaleSameStoreSalesGrowth != other.netSaleSameStoreSalesGrowth) return false
        if (netSales != other.netSales) return false
        if (netSalesBudgetReached != other.netSalesBudgetReached) return false
        if (netSalesBudgetReachedNum != other.netSalesBudgetReachedNum) return false
        if (o2oSalesAmount != other.o2oSalesAmount) return false
        if (o2oSalesAmountRate != other.o2oSalesAmountRate) return false
        if (prepaidCardPaymentRatio != other.prepaidCardPaymentRatio) return false
        if (salesMargin != other.salesMargin) return false
        if (salesMarginBudgetReached != other.salesMarginBudgetReached) return false
        if (salesMarginBudgetReachedNum != other.salesMarginBudgetReachedNum) return false
        if (salesMarginSameStoreSalesGrowth != other.salesMarginSameStoreSalesGrowth) return false
        if (totalCustomerOrderPrice != other.totalCustomerOrderPrice) return false
        if (totalPassengerFlow != other.totalPassengerFlow) return false
        if (wholesaleSalesAmount != other.wholesaleSalesAmount) return false
        if (shopLastYearNetSale != other.shopLastYearNetSale) return false
        if (shopNetSale != other.shopNetSale) return false
        if (shopTable != other.shopTable) return false
        if (lastYearTotalCustomerOrderPrice != other.lastYearTotalCustomerOrderPrice) return false
        if (lastYearTotalPassengerFlow != other.lastYearTotalPassengerFlow) return false
        // The comparisons after this line also cover the class's remaining properties. Any field
        // added to the class must be added here as well, or two instances that differ only in that
        // field will compare equal.
        if (categoryLevel2Table != other.categoryLevel2Table) return false
        if (areaLevel2Table != other.areaLevel2Table) return false
        if (retailSalesAmount != other.retailSalesAmount) return false
        if (retailSalesAmountReached != other.retailSalesAmountReached) return false
        if (retailSalesOnlineAmount != other.retailSalesOnlineAmount) return false
        if (retailSalesOnlinePassengerFlow != other.retailSalesOnlinePassengerFlow) return false
        if (retailSalesOnlineCustomerOrderPrice != other.retailSalesOnlineCustomerOrderPrice) return false
        if (retailSalesUnderlineAmount != other.retailSalesUnderlineAmount) return false
        if (retailSalesUnderlinePassengerFlow != other.retailSalesUnderlinePassengerFlow) return false
        if (retailSalesUnderlineCustomerOrderPrice != other.retailSalesUnderlineCustomerOrderPrice) return false
        if (trafficQtySameShopInc != other.trafficQtySameShopInc) return false
        if (netInventorySameShopInc != other.netInventorySameShopInc) return false
        if (trafficValueSameShopInc != other.trafficValueSameShopInc) return false
        if (inventoryDaysOfTurnoverSameShopInc != other.inventoryDaysOfTurnoverSameShopInc) return false
        if (retailTrafficQtySameShopInc != other.retailTrafficQtySameShopInc) return false
        if (retailTrafficValueSameShopInc != other.retailTrafficValueSameShopInc) return false
        if (retailSalesSalesMarginSameShopInc != other.retailSalesSalesMarginSameShopInc) return false
        if (retailSalesSalesMarginRate != other.retailSalesSalesMarginRate) return false
        if (retailSalesSalesMarginSameStoreDiff != other.retailSalesSalesMarginSameStoreDiff) return false
        if (retailSalesSalesMarginBudgetDiff != other.retailSalesSalesMarginBudgetDiff) return false
        if (groupPurchaseAmountSalesMarginRate != other.groupPurchaseAmountSalesMarginRate) return false
        if (retailTrafficQty != other.retailTrafficQty) return false
        if (retailTrafficValue != other.retailTrafficValue) return false
        if (retailSalesSalesMargin != other.retailSalesSalesMargin) return false
        if (groupPurchaseSalesMargin != other.groupPurchaseSalesMargin) return false
        if (retailSalesOnlineAmountReached != other.retailSalesOnlineAmountReached) return false
        if (retailSalesUnderlineAmountReached != other.retailSalesUnderlineAmountReached) return false
        if (memberSalesAmountReached != other.memberSalesAmountReached) return false
        if (daySixChannelsKpiTabs != other.daySixChannelsKpiTabs) return false
        if (wholesaleSalesAmountRate != other.wholesaleSalesAmountRate) return false

        return true
    }

}
