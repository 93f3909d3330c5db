package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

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

    @SerializedName("otherAllTimeSlotTable")
    var otherAllTimeSlotTable: AllTimeSlotTable = AllTimeSlotTable(),

    @SerializedName("categoryNetSale")
    var categoryNetSale: CategoryNetSale = CategoryNetSale(),

    @SerializedName("categoryTable")
    var categoryTable: CategoryTable = CategoryTable(),

    @SerializedName("categoryName")
    var categoryName: String? = "",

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

    @SerializedName("provBudgetReached1")
    var provBudgetReached1: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("provBudgetReached2")
    var provBudgetReached2: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("provBudgetReached3")
    var provBudgetReached3: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("provBudgetReached4")
    var provBudgetReached4: ProvBudgetReached = ProvBudgetReached(),

    @SerializedName("provinceDataOrderPrice")
    var lastYearCustomerOrderPriceTimeSlot1: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),

    @SerializedName("provinceDataOrderPriceTimeSlot")
    var lastYearCustomerOrderPriceTimeSlot2: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),

    @SerializedName("retailSalesAmountReached5")
    var retailSalesAmountReached5: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached6")
    var retailSalesAmountReached6: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached7")
    var retailSalesAmountReached7: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("provTable")
    var provTable: ProvTable = ProvTable(),

    @SerializedName("retailSalesAmount")
    var retailSalesAmount: RetailSalesAmount = RetailSalesAmount(),

    @SerializedName("retailSalesAmountReached8")
    var retailSalesAmountReached8: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached9")
    var retailSalesAmountReached9: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached10")
    var retailSalesAmountReached10: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached11")
    var retailSalesAmountReached11: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached12")
    var retailSalesAmountReached12: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached13")
    var retailSalesAmountReached13: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached14")
    var retailSalesAmountReached14: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached15")
    var retailSalesAmountReached15: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached16")
    var retailSalesAmountReached16: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached17")
    var retailSalesAmountReached17: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached18")
    var retailSalesAmountReached18: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached19")
    var retailSalesAmountReached19: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached20")
    var retailSalesAmountReached20: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached21")
    var retailSalesAmountReached21: RetailSalesAmountReached = RetailSalesAmountReached(),

    @SerializedName("retailSalesAmountReached22")
    var retailSalesAmountReached22: RetailSalesAmountReached = RetailSalesAmountReached(),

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

    @SerializedName("provinceOrderByDifference")
    var provinceOrderByDifference: ArrayList<Any>? = arrayListOf(),

    @SerializedName("storeOrderByDifference")
    var storeOrderByDifference: ArrayList<Any>? = arrayListOf(),

    @SerializedName("customerOrderPriceTimeSlot")
    var customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot = CustomerOrderPriceTimeSlot(),

    @SerializedName("lastYearCustomerOrderPriceTimeSlot")
    var lastYearCustomerOrderPriceTimeSlot3: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),

    @SerializedName("retailSalesOnlineCustomerOrderPrice")
    var retailSalesOnlineCustomerOrderPrice: retailSalesOnlineCustomerOrderPrice = retailSalesOnlineCustomerOrderPrice(),

    @SerializedName("retailSalesOnlinePassengerFlow")
    var retailSalesOnlinePassengerFlow: retailSalesOnlinePassengerFlow = retailSalesOnlinePassengerFlow(),

    @SerializedName("retailSalesUnderlineCustomerOrderPrice")
    var retailSalesUnderlineCustomerOrderPrice: retailSalesUnderlineCustomerOrderPrice = retailSalesUnderlineCustomerOrderPrice(),

    @SerializedName("retailSalesUnderlinePassengerFlow")
    var retailSalesUnderlinePassengerFlow: retailSalesUnderlinePassengerFlow = retailSalesUnderlinePassengerFlow(),

    // ResultItem from the report package, not the one in this package
    @SerializedName("ResultItem10")
    var resultItem: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem = cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),

    @SerializedName("ResultItem21")
    var resultItem1: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem = cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),

    @SerializedName("ResultItem18")
    var resultItem2: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem = cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),

    @SerializedName("ResultItem19")
    var resultItem3: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem = cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),

    @SerializedName("ResultItem17")
    var resultItem4: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem = cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),

    @SerializedName("ResultItem16")
    var resultItem5: cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem = cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),

    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount()
) : Parcelable {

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
