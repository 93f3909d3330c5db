package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint(value = ["ParcelCreator"])
@Parcelize
data class MonthHomeData(
        @SerializedName("areaLastYearNetSale")
        private var areaLastYearNetSale: AreaLastYearNetSale? = null,
        @SerializedName("areaNetSale")
        private var areaNetSale: AreaNetSale? = null,
        @SerializedName("areaTable")
        private var areaTable: AreaTable? = null,
        @SerializedName("bankCardPaymentRatio")
        private var bankCardPaymentRatio: BankCardPaymentRatio? = null,
        @SerializedName("bizTypeLastYearNetSale")
        private var bizTypeLastYearNetSale: BizTypeLastYearNetSale? = null,
        @SerializedName("bizTypeNetSale")
        private var bizTypeNetSale: BizTypeNetSale? = null,
        @SerializedName("bizTypeTable")
        private var bizTypeTable: BizTypeTable? = null,
        @SerializedName("cashPaymentRatio")
        private var cashPaymentRatio: CashPaymentRatio? = null,
        @SerializedName("categoryPenetrationRate")
        private var categoryPenetrationRate: CategoryPenetrationRate? = null,//品类渗透率
        @SerializedName("categoryTable")
        private var categoryTable: CategoryTable? = null,
        @SerializedName("date")
        private var date: Date? = null,
        @SerializedName("freshFoodLoss")
        private var freshFoodLoss: FreshFoodLoss? = null,//生鲜损耗率
        @SerializedName("groupPurchaseAmount")
        private var groupPurchaseAmount: GroupPurchaseAmount? = null,//团购采销额:
        @SerializedName("groupPurchaseAmountRate")
        private var groupPurchaseAmountRate: GroupPurchaseAmountRate? = null,//团购采销额占比
        @SerializedName("inventoryDaysOfTurnover")
        private var inventoryDaysOfTurnover: InventoryDaysOfTurnover? = null,//库存周转天数
        @SerializedName("memberSalesAmount")
        private var memberSalesAmount: MemberSalesAmount? = null,//会员采销额
        @SerializedName("memberSalesAmountRate")
        private var memberSalesAmountRate: MemberSalesAmountRate? = null,//会员采销额占比
        @SerializedName("mobilePaymentRatio")
        private var mobilePaymentRatio: MobilePaymentRatio? = null,
        @SerializedName("netInventory")
        private var netInventory: NetInventory? = null,//净值库存
        @SerializedName("netSaleSameStoreSalesGrowth")
        private var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth? = null,//净营业收入同店生意额增长
        @SerializedName("netSales")
        private var netSales: NetSales? = null,//净营业收入
        @SerializedName("netSalesBudgetReached")
        private var netSalesBudgetReached: NetSalesBudgetReached? = null,//净营业收入达成预算
        @SerializedName("netSalesBudgetReachedNum")
        private var netSalesBudgetReachedNum: NetSalesBudgetReachedNum? = null,//净营业收入达成预算额
        @SerializedName("o2oSalesAmount")
        private var o2oSalesAmount: O2oSalesAmount? = null,//线上采销额:
        @SerializedName("o2oSalesAmountRate")
        private var o2oSalesAmountRate: O2oSalesAmountRate? = null,//线上采销额占比
        @SerializedName("prepaidCardPaymentRatio")
        private var prepaidCardPaymentRatio: PrepaidCardPaymentRatio? = null,
        @SerializedName("salesMargin")
        private var salesMargin: SalesMargin? = null,//经营毛利
        @SerializedName("salesMarginBudgetReached")
        private var salesMarginBudgetReached: SalesMarginBudgetReached? = null,//经营毛利达成预算
        @SerializedName("salesMarginBudgetReachedNum")
        private var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum? = null,//经营毛利预算值
        @SerializedName("salesMarginSameStoreSalesGrowth")
        private var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth? = null,//经营毛利同店增长额
        @SerializedName("totalCustomerOrderPrice")
        private var totalCustomerOrderPrice: TotalCustomerOrderPrice? = null,//客单价:
        @SerializedName("totalPassengerFlow")
        private var totalPassengerFlow: TotalPassengerFlow? = null,//客流
        @SerializedName("wholesaleSalesAmount")
        private var wholesaleSalesAmount: WholesaleSalesAmount? = null,//批发采销额:
        @SerializedName("shopLastYearNetSale")
        private var shopLastYearNetSale: ShopLastYearNetSale? = null,//店铺上一期的净营业额
        @SerializedName("shopNetSale")
        private var shopNetSale: ShopNetSale? = null,//数据中的店铺净营业额
        @SerializedName("shopTable")
        private var shopTable: ShopTable? = null,//获取数据中的店铺table
        @SerializedName("lastYearTotalCustomerOrderPrice")
        private var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice? = null,//上个间隔期的总体客单价:
        @SerializedName("lastYearTotalPassengerFlow")
        private var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow? = null,//上个间隔期总体的人流量:
        @SerializedName("categoryLevel2Table")
        private var categoryLevel2Table: List<CategoryLevel2Table>? = null //获取品类第二层数据:

) : Parcelable {
        // Replaces the data-class hashCode with an explicit fold over the properties. The
        // properties are vars, so the value changes whenever one is reassigned; an instance
        // mutated while it is a key in a HashMap or HashSet can no longer be found there.
        override fun hashCode(): Int {
            // The first term seeds the result directly instead of a fixed nonzero start. A null
            // property contributes 0, so a fully null instance hashes to 0.
            var result = areaLastYearNetSale?.hashCode() ?: 0
            // Each step is result = 31 * previous + next hash. For example, if the first two
            // hashes are 2 and 3, the result is 31 * 2 + 3 = 65. Swapping the order gives 31 * 3 +
            // 2 = 95. Reordering these lines changes every stored hash value but no equality. Int
            // arithmetic wraps on overflow without error, so large intermediate values are
            // expected.
            result = 31 * result + (areaNetSale?.hashCode() ?: 0)
            result = 31 * result + (areaTable?.hashCode() ?: 0)
            result = 31 * result + (bankCardPaymentRatio?.hashCode() ?: 0)
            result = 31 * result + (bizTypeLastYearNetSale?.hashCode() ?: 0)
            result = 31 * result + (bizTypeNetSale?.hashCode() ?: 0)
            result = 31 * result + (bizTypeTable?.hashCode() ?: 0)
            result = 31 * result + (cashPaymentRatio?.hashCode() ?: 0)
            result = 31 * result + (categoryPenetrationRate?.hashCode() ?: 0)
            result = 31 * result + (categoryTable?.hashCode() ?: 0)
            result = 31 * result + (date?.hashCode() ?: 0)
            result = 31 * result + (freshFoodLoss?.hashCode() ?: 0)
            result = 31 * result + (groupPurchaseAmount?.hashCode() ?: 0)
            result = 31 * result + (groupPurchaseAmountRate?.hashCode() ?: 0)
            result = 31 * result + (inventoryDaysOfTurnover?.hashCode() ?: 0)
            result = 31 * result + (memberSalesAmount?.hashCode() ?: 0)
            result = 31 * result + (memberSalesAmountRate?.hashCode() ?: 0)
            result = 31 * result + (mobilePaymentRatio?.hashCode() ?: 0)
            result = 31 * result + (netInventory?.hashCode() ?: 0)
            result = 31 * result + (netSaleSameStoreSalesGrowth?.hashCode() ?: 0)
            result = 31 * result + (netSales?.hashCode() ?: 0)
            result = 31 * result + (netSalesBudgetReached?.hashCode() ?: 0)
            result = 31 * result + (netSalesBudgetReachedNum?.hashCode() ?: 0)
            result = 31 * result + (o2oSalesAmount?.hashCode() ?: 0)
            result = 31 * result + (o2oSalesAmountRate?.hashCode() ?: 0)
            result = 31 * result + (prepaidCardPaymentRatio?.hashCode() ?: 0)
            result = 31 * result + (salesMargin?.hashCode() ?: 0)
            result = 31 * result + (salesMarginBudgetReached?.hashCode() ?: 0)
            result = 31 * result + (salesMarginBudgetReachedNum?.hashCode() ?: 0)
            result = 31 * result + (salesMarginSameStoreSalesGrowth?.hashCode() ?: 0)
            result = 31 * result + (totalCustomerOrderPrice?.hashCode() ?: 0)
            result = 31 * result + (totalPassengerFlow?.hashCode() ?: 0)
            result = 31 * result + (wholesaleSalesAmount?.hashCode() ?: 0)
            result = 31 * result + (shopLastYearNetSale?.hashCode() ?: 0)
            result = 31 * result + (shopNetSale?.hashCode() ?: 0)
            result = 31 * result + (shopTable?.hashCode() ?: 0)
            result = 31 * result + (lastYearTotalCustomerOrderPrice?.hashCode() ?: 0)
            result = 31 * result + (lastYearTotalPassengerFlow?.hashCode() ?: 0)
            // A List hash depends on each element's hash and on element order. The same rows in a
            // different order therefore give a different result, while an empty list and null
            // differ, 1 versus 0.
            result = 31 * result + (categoryLevel2Table?.hashCode() ?: 0)
            result = 31 * result + (areaLevel2Table?.hashCode() ?: 0)
            result = 31 * result + (retailSalesAmount?.hashCode() ?: 0)
            result = 31 * result + (retailSalesAmountReached?.hashCode() ?: 0)
            result = 31 * result + (retailSalesOnlineAmount?.hashCode() ?: 0)
            result = 31 * result + (retailSalesOnlinePassengerFlow?.hashCode() ?: 0)
            result = 31 * result + (retailSalesOnlineCustomerOrderPrice?.hashCode() ?: 0)
            result = 31 * result + (retailSalesUnderlineAmount?.hashCode() ?: 0)
            result = 31 * result + (retailSalesUnderlinePassengerFlow?.hashCode() ?: 0)
            result = 31 * result + (retailSalesUnderlineCustomerOrderPrice?.hashCode() ?: 0)
            result = 31 * result + (trafficQtySameShopInc?.hashCode() ?: 0)
            result = 31 * result + (netInventorySameShopInc?.hashCode() ?: 0)
            result = 31 * result + (trafficValueSameShopInc?.hashCode() ?: 0)
            result = 31 * result + (inventoryDaysOfTurnoverSameShopInc?.hashCode() ?: 0)
            result = 31 * result + (retailTrafficQtySameShopInc?.hashCode() ?: 0)
            result = 31 * result + (retailTrafficValueSameShopInc?.hashCode() ?: 0)
            result = 31 * result + (retailSalesSalesMarginSameShopInc?.hashCode() ?: 0)
            result = 31 * result + (retailSalesSalesMarginRate?.hashCode() ?: 0)
            result = 31 * result + (retailSalesSalesMarginSameStoreDiff?.hashCode() ?: 0)
            result = 31 * result + (retailSalesSalesMarginBudgetDiff?.hashCode() ?: 0)
            result = 31 * result + (groupPurchaseAmountSalesMarginRate?.hashCode() ?: 0)
            result = 31 * result + (retailTrafficQty?.hashCode() ?: 0)
            result = 31 * result + (retailTrafficValue?.hashCode() ?: 0)
            result = 31 * result + (retailSalesSalesMargin?.hashCode() ?: 0)
            result = 31 * result + (groupPurchaseSalesMargin?.hashCode() ?: 0)
            result = 31 * result + (retailSalesOnlineAmountReached?.hashCode() ?: 0)
            result = 31 * result + (retailSalesUnderlineAmountReached?.hashCode() ?: 0)
            result = 31 * result + (memberSalesAmountReached?.hashCode() ?: 0)
            result = 31 * result + (daySixChannelsKpiTabs?.hashCode() ?: 0)
            result = 31 * result + (wholesaleSalesAmountRate?.hashCode() ?: 0)
            // The result is only meaningful alongside equals. Objects that compare equal must
            // produce the same value here, so a property added to one side has to be handled
            // consistently on the other.
            return result
        }
}
