/*
 * Holds one month's business report figures as a single bean. Gson fills it from JSON using the
 * key in each @SerializedName, and @Parcelize makes it Parcelable so it can pass between Android
 * components. Every parameter has a default, so the class also gets a no-argument constructor, and
 * a key missing from the JSON keeps its empty bean or empty list. Many keys reuse the
 * MemberSalesAmount type. Date resolves to this package's own type, since java.util.Date is not
 * imported. Writing to a Parcel, comparing, hashing and printing all walk the whole tree of nested
 * beans and lists.
 */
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
 * Parcelize generates the CREATOR and the write method from the primary constructor, so the lint
 * check asking for a hand-written CREATOR is silenced here. Every constructor property, including
 * the nested beans and the lists, is written and read back in declaration order. Each nested type
 * therefore has to be one that Parcelize can handle.
 */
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
    /**
     *  集团采购占比
     */
    @SerializedName("groupPurchaseAmountRate")
    var groupPurchaseAmountRate: GroupPurchaseAmountRate = GroupPurchaseAmountRate(),
    /**
     * 库存周转天数
     */
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: InventoryDaysOfTurnover = InventoryDaysOfTurnover(),
    /**
     *  会员销售额
     */
    @SerializedName("memberSalesAmount")
    var memberSalesAmount: MemberSalesAmount = MemberSalesAmount(),
    /**
     *  会员销售额占比
     */
    @SerializedName("memberSalesAmountRate")
    var memberSalesAmountRate: MemberSalesAmountRate = MemberSalesAmountRate(),
    /**
     *  移动支付占比
     */
    @SerializedName("mobilePaymentRatio")
    var mobilePaymentRatio: MobilePaymentRatio = MobilePaymentRatio(),
    /**
     *  净库存
     */
    @SerializedName("netInventory")
    var netInventory: NetInventory = NetInventory(),
    /**
     *  净销售额同店增长率
     */
    @SerializedName("netSaleSameStoreSalesGrowth")
    var netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth = NetSaleSameStoreSalesGrowth(),
    /**
     *  净销售额
     */
    @SerializedName("netSales")
    var netSales: NetSales = NetSales(),
    /**
     *  净销售额预算达成
     */
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: NetSalesBudgetReached = NetSalesBudgetReached(),
    /**
     *  净销售额预算达成数
     */
    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: NetSalesBudgetReachedNum = NetSalesBudgetReachedNum(),
    /**
     *  O2O销售额
     */
    @SerializedName("o2oSalesAmount")
    var o2oSalesAmount: O2oSalesAmount = O2oSalesAmount(),
    /**
     *  O2O销售额占比
     */
    @SerializedName("o2oSalesAmountRate")
    var o2oSalesAmountRate: O2oSalesAmountRate = O2oSalesAmountRate(),
    /**
     *  储值卡支付占比
     */
    @SerializedName("prepaidCardPaymentRatio")
    var prepaidCardPaymentRatio: PrepaidCardPaymentRatio = PrepaidCardPaymentRatio(),
    /**
     * 销售毛利
     */
    @SerializedName("salesMargin")
    var salesMargin: SalesMargin = SalesMargin(),
    /**
     *  销售毛利预算达成
     */
    @SerializedName("salesMarginBudgetReached")
    var salesMarginBudgetReached: SalesMarginBudgetReached = SalesMarginBudgetReached(),
    /**
     *  销售毛利预算达成数
     */
    @SerializedName("salesMarginBudgetReachedNum")
    var salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum = SalesMarginBudgetReachedNum(),
    /**
     * 销售毛利同店增长率
     */
    @SerializedName("salesMarginSameStoreSalesGrowth")
    var salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth = SalesMarginSameStoreSalesGrowth(),
    /**
     *  客户订单金额
     */
    @SerializedName("totalCustomerOrderPrice")
    var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),
    /**
     *  客流－总客流
     */
    @SerializedName("totalPassengerFlow")
    var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow(),
    /**
     *  批发销售额
     */
    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount(),
    //去年门店净销售额
    @SerializedName("shopLastYearNetSale")
    var shopLastYearNetSale: ShopLastYearNetSale = ShopLastYearNetSale(),
    //门店净销售额
    @SerializedName("shopNetSale")
    var shopNetSale: ShopNetSale = ShopNetSale(),
    //门店排名
    @SerializedName("shopTable")
    var shopTable: ShopTable = ShopTable(),
    //去年-客户订单金额
    @SerializedName("lastYearTotalCustomerOrderPrice")
    var lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice = lastYearTotalCustomerOrderPrice(),
    //去年-总客流
    @SerializedName("lastYearTotalPassengerFlow")
    var lastYearTotalPassengerFlow: lastYearTotalPassengerFlow = lastYearTotalPassengerFlow(),
    @SerializedName("categoryLevel2Table")
    var categoryLevel2Table: MutableList<CategoryLevel2Table> = mutableListOf(),
    @SerializedName("areaLevel2Table")
    var areaLevel2Table: MutableList<AreaLevel2Table> = mutableListOf(),
    //零售销售额
    @SerializedName("retailSalesAmount")
    var retailSalesAmount: MemberSalesAmount = MemberSalesAmount(),
    //零售销售额完成目标
    @SerializedName("retailSalesAmountReached")
    var retailSalesAmountReached: MemberSalesAmount = MemberSalesAmount(),
    /**
     *  零售线上销售额
     */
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
) : Parcelable {

    // Value equality over every constructor property. It takes an identity shortcut, then checks
    // the exact runtime class, then compares one property at a time in declaration order.
    override fun equals(other: Any?): Boolean {
        // The same reference counts as equal without reading any field, which keeps comparing an
        // instance with itself cheap despite the many nested beans.
        if (this === other) return true
        // Comparing javaClass rejects null and every other type, and because data classes cannot
        // be open, no subclass instance gets past this line.
        if (other == null || javaClass != other.javaClass) return false

        // Smart cast so that other's properties can be read; after the class check above, this
        // cast cannot throw.
        other as MonthHomeData

        // Fields are compared with != which calls each component's own equals, so nested beans are
        // compared by whatever equality their classes define. Checking stops at the first
        // difference, so fields after a mismatch are never read.
        if (areaLastYearNetSale != other.areaLastYearNetSale) return false
        // The area and business-type values are single bean objects, so each check here is one
        // call into that bean's own equals, which decides how its nested values count.
        if (areaNetSale != other.areaNetSale) return false
        if (areaTable != other.areaTable) return false
        if (bankCardPaymentRatio != other.bankCardPaymentRatio) return false
        if (bizTypeLastYearNetSale != other.bizTypeLastYearNetSale) return false
        if (bizTypeNetSale != other.bizTypeNetSale) return false
        if (bizTypeTable != other.bizTypeTable) return false
        if (cashPaymentRatio != other.cashPaymentRatio) return false
        if (categoryPenetrationRate != other.categoryPenetrationRate) return false
        if (categoryTable != other.categoryTable) return false
        // date holds this package's Date type, not java.util.Date, so it is compared by whatever
        // equals that bean defines.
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
        // O2O figures are compared like the rest; no property is skipped or weighted, so a
        // difference in any single metric makes the two months unequal.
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
        // The shop beans come from the today package, so changing their equals there also changes
        // how month data compares.
        if (shopLastYearNetSale != other.shopLastYearNetSale) return false
        if (shopNetSale != other.shopNetSale) return false
        if (shopTable != other.shopTable) return false
        // This property and the next are declared with types whose names match the property names
        // exactly, lowercase first letter included; the check still goes through those types'
        // equals.
        if (lastYearTotalCustomerOrderPrice != other.lastYearTotalCustomerOrderPrice) return false
        if (lastYearTotalPassengerFlow != other.lastYearTotalPassengerFlow) return false
        // Lists compare element by element in order. Two instances holding the same
        // CategoryLevel2Table rows in a different order are not equal, and lists of different
        // length fail at once.
        if (categoryLevel2Table != other.categoryLevel2Table) return false
        if (areaLevel2Table != other.areaLevel2Table) return false
        // From here on, most properties share the MemberSalesAmount type even though they come
        // from different JSON keys. Swapping two of them in a constructor call still compiles;
        // only the key and the position tell them apart, here and in hashCode.
        if (retailSalesAmount != other.retailSalesAmount) return false
        if (retailSalesAmountReached != other.retailSalesAmountReached) return false
        if (retailSalesOnlineAmount != other.retailSalesOnlineAmount) return false
        if (retailSalesOnlinePassengerFlow != other.retailSalesOnlinePassengerFlow) return false
        if (retailSalesOnlineCustomerOrderPrice != other.retailSalesOnlineCustomerOrderPrice) return false
        if (retailSalesUnderlineAmount != other.retailSalesUnderlineAmount) return false
        if (retailSalesUnderlinePassengerFlow != other.retailSalesUnderlinePassengerFlow) return false
        if (retailSalesUnderlineCustomerOrderPrice != other.retailSalesUnderlineCustomerOrderPrice) return false
        // The SameShopInc, SameStoreDiff and BudgetDiff properties are separate keys from the
        // plain figures and are each compared on their own, so equal totals do not imply equal
        // growth values.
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
        // The Reached properties are again MemberSalesAmount objects, kept apart from the amounts
        // beside them only by their keys.
        if (retailSalesOnlineAmountReached != other.retailSalesOnlineAmountReached) return false
        if (retailSalesUnderlineAmountReached != other.retailSalesUnderlineAmountReached) return false
        if (memberSalesAmountReached != other.memberSalesAmountReached) return false
        // daySixChannelsKpiTabs is an ArrayList and compares like the lists above: same size, same
        // order, and element-wise equals on ChannelsKpiTabBean.
        if (daySixChannelsKpiTabs != other.daySixChannelsKpiTabs) return false
        // This is the last constructor property. A property added after it needs its own check
        // here, or two instances that differ only in that property would compare equal.
        if (wholesaleSalesAmountRate != other.wholesaleSalesAmountRate) return false

        // Reached only when every listed property matched.
        return true
    }

    // Folds each property's hash into result with the usual multiply-by-31 step, in the same order
    // as equals, so objects that equals accepts get the same hash. For example, with two
    // properties hashing to 2 and 5, the result would be 31 * 2 + 5 = 67; each further property
    // multiplies by 31 again, and Int overflow simply wraps. Every property is a var and the lists
    // are mutable, so changing one after the instance is used as a HashMap key or HashSet entry
    // changes its hash and it can no longer be found there.
    override fun hashCode(): Int {
        // The properties are declared non-null, but Gson assigns fields through reflection and
        // stores null when the JSON value is null. The ?. call with a zero fallback keeps hashCode
        // from throwing on such an instance, matching equals, where Kotlin's != already tolerates
        // null.
        var result = areaLastYearNetSale?.hashCode() ?: 0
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
        // shopLastYearNetSale, shopNetSale and shopTable hash through the today package's beans,
        // the same ones that equals compares.
        result = 31 * result + (shopLastYearNetSale?.hashCode() ?: 0)
        result = 31 * result + (shopNetSale?.hashCode() ?: 0)
        result = 31 * result + (shopTable?.hashCode() ?: 0)
        result = 31 * result + (lastYearTotalCustomerOrderPrice?.hashCode() ?: 0)
        result = 31 * result + (lastYearTotalPassengerFlow?.hashCode() ?: 0)
        // A list's hash depends on every element's hash and on their order, which matches how
        // equals compares the same list.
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
        // Each step here costs one hashCode call on a nested bean, so hashing walks the whole
        // object tree every time it runs.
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
        // The ArrayList hashes like the MutableList properties above, from its elements in order.
        result = 31 * result + (daySixChannelsKpiTabs?.hashCode() ?: 0)
        // Keep the set of hashed properties identical to the compared ones: hashing a property
        // that equals skips would let equal objects hash differently.
        result = 31 * result + (wholesaleSalesAmountRate?.hashCode() ?: 0)
        // result carries the combined hash of all properties; an all-default instance still gets
        // its hash from the default beans and empty lists.
        return result
    }

    // This replaces the toString the data class would generate, so a property added to the
    // constructor is not printed until it is also added to this string, as with equals and hashCode
    // above. copy and componentN are still generated and pick up new properties on their own.
    override fun toString(): String {
        // Each $property calls that value's own toString, so nested beans and every element of the
        // lists print in full, and the string grows with the row count. A property that Gson left
        // null prints as null rather than throwing. The labels are literal text, so renaming a
        // property does not rename its label here.
        return "MonthHomeData(areaLastYearNetSale=$areaLastYearNetSale, areaNetSale=$areaNetSale, areaTable=$areaTable, bankCardPaymentRatio=$bankCardPaymentRatio, bizTypeLastYearNetSale=$bizTypeLastYearNetSale, bizTypeNetSale=$bizTypeNetSale, bizTypeTable=$bizTypeTable, cashPaymentRatio=$cashPaymentRatio, categoryPenetrationRate=$categoryPenetrationRate, categoryTable=$categoryTable, date=$date, freshFoodLoss=$freshFoodLoss, groupPurchaseAmount=$groupPurchaseAmount, groupPurchaseAmountRate=$groupPurchaseAmountRate, inventoryDaysOfTurnover=$inventoryDaysOfTurnover, memberSalesAmount=$memberSalesAmount, memberSalesAmountRate=$memberSalesAmountRate, mobilePaymentRatio=$mobilePaymentRatio, netInventory=$netInventory, netSaleSameStoreSalesGrowth=$netSaleSameStoreSalesGrowth, netSales=$netSales, netSalesBudgetReached=$netSalesBudgetReached, netSalesBudgetReachedNum=$netSalesBudgetReachedNum, o2oSalesAmount=$o2oSalesAmount, o2oSalesAmountRate=$o2oSalesAmountRate, prepaidCardPaymentRatio=$prepaidCardPaymentRatio, salesMargin=$salesMargin, salesMarginBudgetReached=$salesMarginBudgetReached, salesMarginBudgetReachedNum=$salesMarginBudgetReachedNum, salesMarginSameStoreSalesGrowth=$salesMarginSameStoreSalesGrowth, totalCustomerOrderPrice=$totalCustomerOrderPrice, totalPassengerFlow=$totalPassengerFlow, wholesaleSalesAmount=$wholesaleSalesAmount, shopLastYearNetSale=$shopLastYearNetSale, shopNetSale=$shopNetSale, shopTable=$shopTable, lastYearTotalCustomerOrderPrice=$lastYearTotalCustomerOrderPrice, lastYearTotalPassengerFlow=$lastYearTotalPassengerFlow, categoryLevel2Table=$categoryLevel2Table, areaLevel2Table=$areaLevel2Table, retailSalesAmount=$retailSalesAmount, retailSalesAmountReached=$retailSalesAmountReached, retailSalesOnlineAmount=$retailSalesOnlineAmount, retailSalesOnlinePassengerFlow=$retailSalesOnlinePassengerFlow, retailSalesOnlineCustomerOrderPrice=$retailSalesOnlineCustomerOrderPrice, retailSalesUnderlineAmount=$retailSalesUnderlineAmount, retailSalesUnderlinePassengerFlow=$retailSalesUnderlinePassengerFlow, retailSalesUnderlineCustomerOrderPrice=$retailSalesUnderlineCustomerOrderPrice, trafficQtySameShopInc=$trafficQtySameShopInc, netInventorySameShopInc=$netInventorySameShopInc, trafficValueSameShopInc=$trafficValueSameShopInc, inventoryDaysOfTurnoverSameShopInc=$inventoryDaysOfTurnoverSameShopInc, retailTrafficQtySameShopInc=$retailTrafficQtySameShopInc, retailTrafficValueSameShopInc=$retailTrafficValueSameShopInc, retailSalesSalesMarginSameShopInc=$retailSalesSalesMarginSameShopInc, retailSalesSalesMarginRate=$retailSalesSalesMarginRate, retailSalesSalesMarginSameStoreDiff=$retailSalesSalesMarginSameStoreDiff, retailSalesSalesMarginBudgetDiff=$retailSalesSalesMarginBudgetDiff, groupPurchaseAmountSalesMarginRate=$groupPurchaseAmountSalesMarginRate, retailTrafficQty=$retailTrafficQty, retailTrafficValue=$retailTrafficValue, retailSalesSalesMargin=$retailSalesSalesMargin, groupPurchaseSalesMargin=$groupPurchaseSalesMargin, retailSalesOnlineAmountReached=$retailSalesOnlineAmountReached, retailSalesUnderlineAmountReached=$retailSalesUnderlineAmountReached, memberSalesAmountReached=$memberSalesAmountReached, daySixChannelsKpiTabs=$daySixChannelsKpiTabs, wholesaleSalesAmountRate=$wholesaleSalesAmountRate)"
    }

}
