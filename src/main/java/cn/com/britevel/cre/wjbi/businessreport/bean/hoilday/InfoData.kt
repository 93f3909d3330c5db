/*
 * Holds one parsed report response for the holiday screens as a single object that can be passed
 * between Android components. Gson fills each property from the JSON key named in its
 * @SerializedName annotation, and the Parcelize plugin writes and reads the same properties in
 * constructor order when the object crosses a Bundle or Intent. Every property has a default of a
 * freshly built nested object or an empty list, so Kotlin also emits a no-argument constructor.
 * When Gson can use that constructor, keys missing from the response leave those defaults in place
 * rather than null. All properties are var, so screens can replace parts after parsing, and the
 * data class equality, hashCode and copy cover every property listed.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class InfoData(
        @SerializedName("areaLastYearNetSale")
        var areaLastYearNetSale : AreaLastYearNetSale = AreaLastYearNetSale(),
        @SerializedName("areaNetSale")
        var  areaNetSale: AreaNetSale = AreaNetSale(),
        @SerializedName("areaNetSalesBudgetReached")
        var  areaNetSalesBudgetReached :AreaNetSalesBudgetReached = AreaNetSalesBudgetReached(),
        @SerializedName("areaTable")
        var  areaTable:AreaTable = AreaTable(),
        @SerializedName("shopLastYearNetSale")
        var  shopLastYearNetSale:shopLastYearNetSale = shopLastYearNetSale() ,
        @SerializedName("shopNetSale")
        var  shopNetSale:shopNetSale = shopNetSale(),
        @SerializedName("shopTable")
        var  shopTable:shopTable = shopTable(),
        //银行卡支付占比
        @SerializedName("bankCardPaymentRatio")
        var  bankCardPaymentRatio:BankCardPaymentRatio = BankCardPaymentRatio(),
        @SerializedName("bizTypeLastYearNetSale")
        var  bizTypeLastYearNetSale:BizTypeLastYearNetSale= BizTypeLastYearNetSale(),
        @SerializedName("bizTypeNetSale")
        var  bizTypeNetSale:BizTypeNetSale = BizTypeNetSale(),
        @SerializedName("bizTypeTable")
        var  bizTypeTable:BizTypeTable = BizTypeTable(),
        //    现金支付占比
        @SerializedName("cashPaymentRatio")
        var  cashPaymentRatio:CashPaymentRatio = CashPaymentRatio(),
        @SerializedName("categoryPenetrationRate")
        var  categoryPenetrationRate:CategoryPenetrationRate = CategoryPenetrationRate(),
        @SerializedName("categoryTable")
        var  categoryTable:CategoryTable = CategoryTable(),
        @SerializedName("customerOrderPriceRate")
        var  customerOrderPriceRate:    InfoCustomerOrderPriceRate = InfoCustomerOrderPriceRate(),
        @SerializedName("date")
        var  date: InfoDate = InfoDate(),
        //集团采购渠道销售额
        @SerializedName("groupPurchaseAmount")
        var  groupPurchaseAmount:GroupPurchaseAmount = GroupPurchaseAmount(),
        @SerializedName("groupPurchaseAmountRate")
        var  groupPurchaseAmountRate:GroupPurchaseAmountRate = GroupPurchaseAmountRate(),
        @SerializedName("groupPurchaseAmountReached")
        var  groupPurchaseAmountReached:GroupPurchaseAmountReached = GroupPurchaseAmountReached(),
        @SerializedName("inventoryDaysOfTurnover")
        var  inventoryDaysOfTurnover:InfoInventoryDaysOfTurnover = InfoInventoryDaysOfTurnover(),
        @SerializedName("lastYearTotalCustomerOrderPrice")
        var  lastYearTotalCustomerOrderPrice:InfoLastYearTotalCustomerOrderPrice = InfoLastYearTotalCustomerOrderPrice(),
        @SerializedName("lastYearTotalPassengerFlow")
        var  lastYearTotalPassengerFlow:InfoLastYearTotalPassengerFlow = InfoLastYearTotalPassengerFlow(),
        //会员消费金额
        @SerializedName("memberSalesAmount")
        var  memberSalesAmount:      MemberSalesAmount = MemberSalesAmount(),
        @SerializedName("memberSalesAmountRate")
        var  memberSalesAmountRate:MemberSalesAmountRate = MemberSalesAmountRate(),
        //手机支付
        @SerializedName("mobilePaymentRatio")
        var  mobilePaymentRatio:MobilePaymentRatio = MobilePaymentRatio(),
        @SerializedName("netInventory")
        var  netInventory:InfoNetInventory = InfoNetInventory(),
        @SerializedName("netSaleSalesGrowth")
        var  netSaleSalesGrowth:    InfoNetSaleSalesGrowth = InfoNetSaleSalesGrowth(),
        @SerializedName("netSaleSameStoreSalesGrowth")
        var  netSaleSameStoreSalesGrowth:    InfoNetSaleSameStoreSalesGrowth = InfoNetSaleSameStoreSalesGrowth(),
        @SerializedName("netSales")
        var  netSales:    InfoNetSales = InfoNetSales(),
        @SerializedName("netSalesBudgetReached")
        var  netSalesBudgetReached:    InfoNetSalesBudgetReached = InfoNetSalesBudgetReached(),
        @SerializedName("netSalesBudgetReachedNum")
        var  netSalesBudgetReachedNum:    InfoNetSalesBudgetReachedNum = InfoNetSalesBudgetReachedNum(),
        @SerializedName("o2oSalesAmount")
        var  o2oSalesAmount:    O2oSalesAmount = O2oSalesAmount(),
        @SerializedName("o2oSalesAmountRate")
        var  o2oSalesAmountRate:O2oSalesAmountRate = O2oSalesAmountRate(),
        @SerializedName("o2oSalesAmountReached")
        var  o2oSalesAmountReached:O2oSalesAmountReached = O2oSalesAmountReached(),
        @SerializedName("passengerFlowRate")
        var  passengerFlowRate:    InfoPassengerFlowRate = InfoPassengerFlowRate(),
        //预付卡支付占比
        @SerializedName("prepaidCardPaymentRatio")
        var  prepaidCardPaymentRatio:PrepaidCardPaymentRatio = PrepaidCardPaymentRatio(),
        //零售销售额
        @SerializedName("retailSalesAmount")
        var  retailSalesAmount:RetailSalesAmount = RetailSalesAmount(),
        @SerializedName("retailSalesAmountReached")
        var  retailSalesAmountReached:RetailSalesAmountReached = RetailSalesAmountReached(),
        @SerializedName("salesMargin")
        var  salesMargin:    InfoSalesMargin = InfoSalesMargin(),
        //销售毛利预算达成差异
        @SerializedName("salesMarginBudgetDiff")
        var  salesMarginBudgetDiff:    InfoSalesMarginBudgetDiff = InfoSalesMarginBudgetDiff(),
        @SerializedName("salesMarginBudgetReached")
        var  salesMarginBudgetReached:    InfoSalesMarginBudgetReached = InfoSalesMarginBudgetReached(),
        @SerializedName("salesMarginBudgetReachedNum")
        var  salesMarginBudgetReachedNum:    InfoSalesMarginBudgetReachedNum = InfoSalesMarginBudgetReachedNum(),
        @SerializedName("salesMarginRate")
        var  salesMarginRate:    InfoSalesMarginRate = InfoSalesMarginRate(),
        @SerializedName("salesMarginSalesGrowth")
        var  salesMarginSalesGrowth:    InfoSalesMarginSalesGrowth = InfoSalesMarginSalesGrowth(),
        //销售毛利同期差异
        @SerializedName("salesMarginSameStoreDiff")
        var  salesMarginSameStoreDiff:    InfoSalesMarginSameStoreDiff = InfoSalesMarginSameStoreDiff(),
        @SerializedName("salesMarginSameStoreSalesGrowth")
        var  salesMarginSameStoreSalesGrowth:    InfoSalesMarginSameStoreSalesGrowth = InfoSalesMarginSameStoreSalesGrowth(),
        @SerializedName("sellingCardsAmount")
        var  sellingCardsAmount:SellingCardsAmount = SellingCardsAmount(),
        @SerializedName("sellingCardsAmountReached")
        var  sellingCardsAmountReached:SellingCardsAmountReached = SellingCardsAmountReached(),
        //總客单价
        @SerializedName("totalCustomerOrderPrice")
        var  totalCustomerOrderPrice:    InfoTotalCustomerOrderPrice = InfoTotalCustomerOrderPrice(),
        @SerializedName("totalPassengerFlow")
        var  totalPassengerFlow:    InfoTotalPassengerFlow = InfoTotalPassengerFlow(),
        @SerializedName("wholesaleSalesAmount")
        var  wholesaleSalesAmount:WholesaleSalesAmount = WholesaleSalesAmount(),
        @SerializedName("wholesaleSalesAmountRate")
        var  wholesaleSalesAmountRate:WholesaleSalesAmountRate = WholesaleSalesAmountRate(),
        @SerializedName("categoryLevel2Table")
        var  categoryLevel2Table:        List<CategoryLevel2Table> = listOf(),
        @SerializedName("giftCardAmount")
        var  giftCardAmount:giftCardAmount = giftCardAmount(),
        @SerializedName("giftCardAmountReached")
        var  giftCardAmountReached:giftCardAmountReached = giftCardAmountReached(),
        @SerializedName("prepaidCardAmount")
        var  prepaidCardAmount:prepaidCardAmount = prepaidCardAmount(),
        @SerializedName("prepaidCardAmountReached")
        var  prepaidCardAmountReached:prepaidCardAmountReached = prepaidCardAmountReached(),
        @SerializedName("retailSalesOnlineAmount")
        var  retailSalesOnlineAmount:retailSalesOnlineAmount = retailSalesOnlineAmount(),
        @SerializedName("retailSalesOnlineAmountReached")
        var  retailSalesOnlineAmountReached:retailSalesOnlineAmountReached = retailSalesOnlineAmountReached(),
        @SerializedName("retailSalesUnderlineAmount")
        var  retailSalesUnderlineAmount:retailSalesUnderlineAmount = retailSalesUnderlineAmount(),
        @SerializedName("retailSalesUnderlineAmountReached")
        var  retailSalesUnderlineAmountReached:retailSalesUnderlineAmountReached = retailSalesUnderlineAmountReached(),
        @SerializedName("passengerFlowRateSameStore")
        var   passengerFlowRateSameStore:InfoNetInventory = InfoNetInventory(),
        @SerializedName("customerOrderPriceRateSameStore")
        var   customerOrderPriceRateSameStore:InfoNetInventory = InfoNetInventory(),
        @SerializedName("daySixChannelsKpiTabs")
        var   daySixChannelsKpiTabs:ArrayList<ChannelsKpiTabBean> = arrayListOf(),
        @SerializedName("wholesaleSalesAmountReached")
        var  wholesaleSalesAmountReached:WholesaleSalesAmountReached = WholesaleSalesAmountReached()
): Parcelable
