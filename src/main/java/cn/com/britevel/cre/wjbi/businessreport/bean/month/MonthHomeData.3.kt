package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
    @SerializedName("areaLastYearNetSale")
    var areaLastYearNetSale: AreaLastYearNetSale = AreaLastYearNetSale(),
    @SerializedName("areaNetSale")
    var areaNetSale: AreaNetSale = AreaNetSale(),
    @SerializedName("areaTable")
    var areaTable: AreaTable = AreaTable(),
    @SerializedName("bankCardPaymentRatio")
    var bankCardPaymentRatio: BankCardPaymentRatio = BankCardPaymentRatio(),
    @SerializedName("bizTypeLastYearNetSale")
    var bizTypeLastYearNetSale: BizTypeLastYearNetSale = BizTypeLastYearNetSale(),
    @SerializedName("bizTypeNetSale")
    var bizTypeNetSale: BizTypeNetSale = BizTypeNetSale(),
    @SerializedName("bizTypeTable")
    var bizTypeTable: BizTypeTable = BizTypeTable(),
    @SerializedName("cashPaymentRatio")
    var cashPaymentRatio: CashPaymentRatio = CashPaymentRatio(),
    @SerializedName("categoryPenetrationRate")
    var categoryPenetrationRate: CategoryPenetrationRate = CategoryPenetrationRate(),
    @SerializedName("categoryTable")
    var categoryTable: CategoryTable = CategoryTable(),
    @SerializedName("date")
    var date: Date = Date(),
    @SerializedName("freshFoodLoss")
    var freshFoodLoss: FreshFoodLoss = FreshFoodLoss(),
    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: GroupPurchaseAmount = GroupPurchaseAmount(),
    @SerializedName("groupPurchaseAmountRate")
    var groupPurchaseAmountRate: GroupPurchaseAmountRate = GroupPurchaseAmountRate(),
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: InventoryDaysOfTurnover = InventoryDaysOfTurnover(),
    @SerializedName("memberSalesAmount1")
    var memberSalesAmount1: MemberSalesAmount = MemberSalesAmount(),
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
    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: NetSalesBudgetReachedNum = NetSalesBudgetReachedNum(),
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
    @SerializedName("salesMarginBudgetReachedNum")
    var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum = SalesMarginBudgetReachedNum(),
    @SerializedName("salesMarginSameStoreSalesGrowth")
    var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth = SalesMarginSameStoreSalesGrowth(),
    @SerializedName("totalCustomerOrderPrice")
    var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),
    @SerializedName("totalPassengerFlow")
    var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow(),
    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount(),
    @SerializedName("shopLastYearNetSale")
    var shopLastYearNetSale: ShopLastYearNetSale = ShopLastYearNetSale(),
    @SerializedName("shopNetSale")
    var shopNetSale: ShopNetSale = ShopNetSale(),
    @SerializedName("shopTable")
    var shopTable: ShopTable = ShopTable(),
    @SerializedName("lastYearTotalCustomerOrderPrice")
    var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice = lastYearTotalCustomerOrderPrice(),
    @SerializedName("lastYearTotalPassengerFlow")
    var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow = lastYearTotalPassengerFlow(),
    @SerializedName("items")
    var items: List<Any> = listOf(),
    @SerializedName("otherItems")
    var otherItems: List<Any> = listOf(),
    @SerializedName("memberSalesAmount4")
    var memberSalesAmount4: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount5")
    var memberSalesAmount5: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount6")
    var memberSalesAmount6: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount7")
    var memberSalesAmount7: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount8")
    var memberSalesAmount8: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount9")
    var memberSalesAmount9: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount10")
    var memberSalesAmount10: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount11")
    var memberSalesAmount11: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount12")
    var memberSalesAmount12: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount13")
    var memberSalesAmount13: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount14")
    var memberSalesAmount14: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount15")
    var memberSalesAmount15: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount16")
    var memberSalesAmount16: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount17")
    var memberSalesAmount17: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount18")
    var memberSalesAmount18: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount19")
    var memberSalesAmount19: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount20")
    var memberSalesAmount20: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount21")
    var memberSalesAmount21: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount22")
    var memberSalesAmount22: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount23")
    var memberSalesAmount23: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount24")
    var memberSalesAmount24: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount25")
    var memberSalesAmount25: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount26")
    var memberSalesAmount26: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount27")
    var memberSalesAmount27: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount28")
    var memberSalesAmount28: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmount29")
    var memberSalesAmount29: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("extraItems")
    var extraItems: ArrayList<Any> = arrayListOf(),
    @SerializedName("wholesaleSalesAmountRate")
    var wholesaleSalesAmountRate: WholesaleSalesAmountRate = WholesaleSalesAmountRate()
) : Parcelable
