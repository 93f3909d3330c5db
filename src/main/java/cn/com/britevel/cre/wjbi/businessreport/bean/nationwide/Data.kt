package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

// Holds the nationwide report fields and their serialized names.
@SuppressLint("ParcelCreator")
@Parcelize
data class Data(

    @SerializedName("bizTypeNetSale")
    var bizTypeNetSale: BizTypeNetSale = BizTypeNetSale(),

    @SerializedName("date")
    var date: AllDate = AllDate(),

    @SerializedName("netSaleSameStoreSalesGrowth")
    var netSaleSameStoreSalesGrowth: NetSales = NetSales(),

    @SerializedName("netSaleSalesGrowth")
    var netSaleSalesGrowth: NetSales = NetSales(),

    @SerializedName("salesMargin")
    var salesMargin: NetSales = NetSales(),

    @SerializedName("salesMarginSameStoreSalesGrowth")
    var salesMarginSameStoreSalesGrowth: NetSales = NetSales(),

    @SerializedName("salesMarginSalesGrowth")
    var salesMarginSalesGrowth: NetSales = NetSales(),

    @SerializedName("salesMarginSameStoreDiff")
    var salesMarginSameStoreDiff: NetSales = NetSales(),

    @SerializedName("salesMarginBudgetDiff")
    var salesMarginBudgetDiff: NetSales = NetSales(),

    @SerializedName("salesMarginRate")
    var salesMarginRate: NetSales = NetSales(),

    @SerializedName("bizTypeTable")
    var bizTypeTable: BizTypeTable = BizTypeTable(),

    @SerializedName("allTimeSlotTable")
    var allTimeSlotTable: AllTimeSlotTable = AllTimeSlotTable(),

    @SerializedName("areaInventoryDaysOfTurnoverTable")
    var areaInventoryDaysOfTurnoverTable: AllTimeSlotTable = AllTimeSlotTable(),

    @SerializedName("areaGroupPurchaseAmountTable")
    var areaGroupPurchaseAmountTable: AllTimeSlotTable = AllTimeSlotTable(),

    @SerializedName("areaSalesMarginTable")
    var areaSalesMarginTable: AllTimeSlotTable = AllTimeSlotTable(),

    @SerializedName("categoryNetSale")
    var categoryNetSale: CategoryNetSale = CategoryNetSale(),

    @SerializedName("categoryTable")
    var categoryTable: CategoryTable = CategoryTable(),

    @SerializedName("dataUpdateTime")
    var dataUpdateTime: String = "",

    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: GroupPurchaseAmount = GroupPurchaseAmount(),

    @SerializedName("memberSalesAmount")
    var memberSalesAmount: MemberSalesAmount = MemberSalesAmount(),

    @SerializedName("netSales")
    var netSales: NetSales = NetSales(),

    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: NetSalesBudgetReached = NetSalesBudgetReached(),

    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: NetSalesBudgetReachedNum = NetSalesBudgetReachedNum(),

    @SerializedName("provBudgetReached")
    var provBudgetReached: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("areaRetailSalesAmountList")
    var areaRetailSalesAmountList: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("areaRetailSalesAmountListOrderByCode")
    var areaRetailSalesAmountListOrderByCode: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("areaRetailSalesAmountReachedList")
    var areaRetailSalesAmountReachedList: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("areaSalesMarginRateList")
    var areaSalesMarginRateList: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),

    @SerializedName("areaSalesMarginList")
    var areaSalesMarginList: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),

    @SerializedName("memberSalesAmountReached")
    var memberSalesAmountReached: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesUnderlineAmountReached")
    var retailSalesUnderlineAmountReached: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesOnlineAmountReached")
    var retailSalesOnlineAmountReached: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("provTable")
    var provTable: ProvTable = ProvTable(),

    @SerializedName("retailSalesAmount")
    var retailSalesAmount: RetailSalesAmount = RetailSalesAmount(),

    @SerializedName("retailSalesAmountReached")
    var retailSalesAmountReached: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("salesMarginBudgetReached")
    var salesMarginBudgetReached: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("netInventory")
    var netInventory: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesPassengerFlow")
    var retailSalesPassengerFlow: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesPassengerFlowSameStoreSalesGrowth")
    var retailSalesPassengerFlowSameStoreSalesGrowth: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesCustomerOrderPrice")
    var retailSalesCustomerOrderPrice: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesCustomerOrderPriceSameStoreSalesGrowth")
    var retailSalesCustomerOrderPriceSameStoreSalesGrowth: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesSalesMargin")
    var retailSalesSalesMargin: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesSalesMarginSameStoreSalesGrowth")
    var retailSalesSalesMarginSameStoreSalesGrowth: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesSalesMarginRate")
    var retailSalesSalesMarginRate: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesSalesMarginSameStoreDiff")
    var retailSalesSalesMarginSameStoreDiff: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesSalesMarginBudgetDiff")
    var retailSalesSalesMarginBudgetDiff: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("groupPurchaseSalesMargin")
    var groupPurchaseSalesMargin: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("groupPurchaseAmountSalesMarginRate")
    var groupPurchaseAmountSalesMarginRate: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesOnlineAmount")
    var retailSalesOnlineAmount: RetailSalesOnlineAmount = RetailSalesOnlineAmount(),

    @SerializedName("retailSalesUnderlineAmount")
    var retailSalesUnderlineAmount: RetailSalesUnderlineAmount = RetailSalesUnderlineAmount(),

    @SerializedName("totalCustomerOrderPrice")
    var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),

    @SerializedName("totalPassengerFlow")
    var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow(),

    @SerializedName("salesAmountTimeSlot")
    var salesAmountTimeSlot: SalesAmountTimeSlot = SalesAmountTimeSlot(),

    @SerializedName("lastYearSalesAmountTimeSlot")
    var lastYearSalesAmountTimeSlot: lastYearSalesAmountTimeSlot = lastYearSalesAmountTimeSlot(),

    @SerializedName("passengerFlowTimeSlot")
    var passengerFlowTimeSlot: PassengerFlowTimeSlot = PassengerFlowTimeSlot(),

    @SerializedName("lastYearPassengerFlowTimeSlot")
    var lastYearPassengerFlowTimeSlot: lastYearPassengerFlowTimeSlot = lastYearPassengerFlowTimeSlot(),

    @SerializedName("realTimeSixChannelsKpiTabs")
    var realTimeSixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean> = arrayListOf(),

    @SerializedName("daySixChannelsKpiTabs")
    var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean> = arrayListOf(),

    @SerializedName("customerOrderPriceTimeSlot")
    var customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot = CustomerOrderPriceTimeSlot(),

    @SerializedName("lastYearCustomerOrderPriceTimeSlot")
    var lastYearCustomerOrderPriceTimeSlot: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),

    @SerializedName("retailSalesOnlineCustomerOrderPrice")
    var retailSalesOnlineCustomerOrderPrice: retailSalesOnlineCustomerOrderPrice = retailSalesOnlineCustomerOrderPrice(),
    @SerializedName("retailSalesOnlinePassengerFlow")
    var retailSalesOnlinePassengerFlow: retailSalesOnlinePassengerFlow = retailSalesOnlinePassengerFlow(),
    @SerializedName("retailSalesUnderlineCustomerOrderPrice")
    var retailSalesUnderlineCustomerOrderPrice: retailSalesUnderlineCustomerOrderPrice = retailSalesUnderlineCustomerOrderPrice(),
    @SerializedName("retailSalesUnderlinePassengerFlow")
    var retailSalesUnderlinePassengerFlow: retailSalesUnderlinePassengerFlow = retailSalesUnderlinePassengerFlow(),
    @SerializedName("cashPaymentRatio")
    var cashPaymentRatio: ResultItem = ResultItem(),
    @SerializedName("bankCardPaymentRatio")
    var bankCardPaymentRatio: ResultItem = ResultItem(),
    @SerializedName("mobilePaymentRatio")
    var mobilePaymentRatio: ResultItem = ResultItem(),
    @SerializedName("prepaidCardPaymentRatio")
    var prepaidCardPaymentRatio: ResultItem = ResultItem(),
    @SerializedName("trafficQtySameShopInc")
    var trafficQtySameShopInc: ResultItem = ResultItem(),
    @SerializedName("trafficValueSameShopInc")
    var trafficValueSameShopInc: ResultItem = ResultItem(),
    //批发
    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount()

):Parcelable {

    // Unlike Data, these properties have no defaults, so there is no no-argument constructor. Gson
    // then allocates the object without running any constructor. A key missing from the JSON
    // leaves its property null at runtime despite the non-null type, and the first access throws.
    // The string fields carry labels and amounts exactly as the server formats them; nothing here
    // parses them into numbers. Parcelize writes the category list element by element, so every
    // CategoryBean must itself stay Parcelable.
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Retail(
        @SerializedName("pctLabelBW")
        var pctLabelBW: String,

        @SerializedName("labelBW")
        var labelBW: String,

        @SerializedName("labelYear")
        var labelYear: String,

        @SerializedName("labelYY")
        var labelYY: String,

        @SerializedName("salesAmount")
        var salesAmount: String,

        @SerializedName("category")
        var category: List<CategoryBean>
    ) : Parcelable {

        /**
         * Same construction rule as Retail: with no defaults, any key the server omits reads back
         * as null. pctYY and pctBW are kept as strings, so sorting or comparing them orders them
         * as text, not as numbers.
         */
        @SuppressLint("ParcelCreator")
        @Parcelize
        data class CategoryBean(
            @SerializedName("pctYY")
            var pctYY: String,

            @SerializedName("pctBW")
            var pctBW: String,

            @SerializedName("label")
            var label: String,

            @SerializedName("labelYear")
            var labelYear: String,

            @SerializedName("labelCategory")
            var labelCategory: String,

            @SerializedName("labelYY")
            var labelYY: String,

            @SerializedName("salesAmount")
            var salesAmount: String
        ) : Parcelable
    }
}
