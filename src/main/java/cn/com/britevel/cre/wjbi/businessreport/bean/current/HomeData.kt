/*
 * Holds one real-time home dashboard payload as a single object. Gson fills each property from the
 * JSON key named in its @SerializedName, and @Parcelize generates the Parcelable code so the whole
 * object can be put in an Intent or Bundle and rebuilt on the other side. Every constructor
 * parameter has a default (a freshly built nested object, an empty list or an empty string), so
 * Kotlin also emits a no-argument constructor. When Gson uses that constructor, any key absent
 * from the JSON keeps its default rather than being left unset. The chart and table sections are
 * nested bean types.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.budgetReachedNum
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class HomeData(
        //实时大区总览
        @SerializedName("areaTable")
        var areaTable: AreaTable = AreaTable(),
        //实时每小时销售额对比
        @SerializedName("allTimeSlotTable")
        var allTimeSlotTable: AllTimeSlotTable = AllTimeSlotTable(),
        //实时刷卡占比
        @SerializedName("bankCardPaymentRatio")
        var bankCardPaymentRatio: BankCardPaymentRatio = BankCardPaymentRatio(),
        //实时业态门店各类型销售详情
        @SerializedName("bizTypeLevel2Table")
        var bizTypeLevel2Table: List<BizTypeLevel2Table> = emptyList(),
        //实时商品各类型销售详情
        @SerializedName("categoryLevel2Table")
        var categoryLevel2Table: List<CategoryLevel2Table> = emptyList(),
        @SerializedName("areaLevel2Table")
        var areaLevel2Table: List<AreaLevel2Table> = emptyList(),
        //实时业态总览
        @SerializedName("bizTypeTable")
        var bizTypeTable: BizTypeTable = BizTypeTable(),
        //实时达成率
        @SerializedName("budgetReached")
        var budgetReached: BudgetReached = BudgetReached(),
        //实时达成/总预算比例
        @SerializedName("budgetReachedNum")
        var budgetReachedNum: budgetReachedNum = budgetReachedNum(),
        //实时现金占比
        @SerializedName("cashPaymentRatio")
        var cashPaymentRatio: CashPaymentRatio = CashPaymentRatio(),
        //实时商品总览
        @SerializedName("categoryTable")
        var categoryTable: CategoryTable = CategoryTable(),
        //实时客单价时段分析
        @SerializedName("customerOrderPriceTimeSlot")
        var customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot = CustomerOrderPriceTimeSlot(),
        //去年实时客单价时段分析
        @SerializedName("lastYearCustomerOrderPriceTimeSlot")
        var lastYearCustomerOrderPriceTimeSlot: lastYearCustomerOrderPriceTimeSlot = lastYearCustomerOrderPriceTimeSlot(),
        //去年实时渗透率时段分析
        @SerializedName("lastYearPenetrationRateTimeSlot")
        var lastYearPenetrationRateTimeSlot: lastYearPenetrationRateTimeSlot = lastYearPenetrationRateTimeSlot(),
        @SerializedName("dataUpdateTime")
        var dataUpdateTime: String = "",
        //实时团购销售额
        @SerializedName("groupPurchaseAmount")
        var groupPurchaseAmount: GroupPurchaseAmount = GroupPurchaseAmount(),
        //实时会员客单价时段分析
        @SerializedName("memberCustomerOrderPrice")
        var memberCustomerOrderPrice: MemberCustomerOrderPrice = MemberCustomerOrderPrice(),
        //实时会员流量占比
        @SerializedName("memberPassengerFlowRatio")
        var memberPassengerFlowRatio: MemberPassengerFlowRatio = MemberPassengerFlowRatio(),
        //实时移动支付占比
        @SerializedName("mobilePaymentRatio")
        var mobilePaymentRatio: MobilePaymentRatio = MobilePaymentRatio(),
        //实时o2o客单时段分析
        @SerializedName("o2oCustomerOrderPrice")
        var o2oCustomerOrderPrice: O2oCustomerOrderPrice = O2oCustomerOrderPrice(),
        //实时o2o流量时段分析
        @SerializedName("o2oPassengerFlowRatio")
        var o2oPassengerFlowRatio: O2oPassengerFlowRatio = O2oPassengerFlowRatio(),
        //实时流量时段分析
        @SerializedName("passengerFlowTimeSlot")
        var passengerFlowTimeSlot: PassengerFlowTimeSlot = PassengerFlowTimeSlot(),
        //实时去年流量时段分析
        @SerializedName("lastYearPassengerFlowTimeSlot")
        var lastYearPassengerFlowTimeSlot: lastYearPassengerFlowTimeSlot = lastYearPassengerFlowTimeSlot(),
        //实时去年销售额时段分析
        @SerializedName("lastYearSalesAmountTimeSlot")
        var lastYearSalesAmountTimeSlot: lastYearSalesAmountTimeSlot = lastYearSalesAmountTimeSlot(),
        //实时渗透率时段分析
        @SerializedName("penetrationRateTimeSlot")
        var penetrationRateTimeSlot: PenetrationRateTimeSlot = PenetrationRateTimeSlot(),
        //实时预付占比
        @SerializedName("prepaidCardPaymentRatio")
        var prepaidCardPaymentRatio: PrepaidCardPaymentRatio = PrepaidCardPaymentRatio(),
        //实时销售额时段分析
        @SerializedName("salesAmountTimeSlot")
        var salesAmountTimeSlot: SalesAmountTimeSlot = SalesAmountTimeSlot(),
        @SerializedName("totalCustomerOrderPrice")
        var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),
        @SerializedName("totalPassengerFlow")
        var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow(),
        //实时累计销售额和销售额走势
        @SerializedName("totalSalesAmount")
        var totalSalesAmount: TotalSalesAmount = TotalSalesAmount(),
        //实时门店总览
        @SerializedName("shopTable")
        var shopTable: ShopTable = ShopTable(),
        @SerializedName("o2oOrderCount")
        var o2oOrderCount: o2oOrderCount = o2oOrderCount(),
        //实时会员卡销售额
        @SerializedName("memberSalesAmount")
        var memberSalesAmount: MobilePaymentRatio = MobilePaymentRatio(),
        //实时商贸零售商超
        //商超零售销售额
        @SerializedName("retailSalesAmount")
        var retailSalesAmount: MobilePaymentRatio = MobilePaymentRatio(),
        //当期达成率
        @SerializedName("retailSalesAmountReached")
        var retailSalesAmountReached: MobilePaymentRatio = MobilePaymentRatio(),
        //线上销售额
        @SerializedName("retailSalesOnlineAmount")
        var retailSalesOnlineAmount: MobilePaymentRatio = MobilePaymentRatio(),
        //线上客流
        @SerializedName("retailSalesOnlinePassengerFlow")
        var retailSalesOnlinePassengerFlow: MobilePaymentRatio = MobilePaymentRatio(),
        //线上客单价
        @SerializedName("retailSalesOnlineCustomerOrderPrice")
        var retailSalesOnlineCustomerOrderPrice: MobilePaymentRatio = MobilePaymentRatio(),
        //线下销售额
        @SerializedName("retailSalesUnderlineAmount")
        var retailSalesUnderlineAmount: MobilePaymentRatio = MobilePaymentRatio(),
        //线下客流
        @SerializedName("retailSalesUnderlinePassengerFlow")
        var retailSalesUnderlinePassengerFlow: MobilePaymentRatio = MobilePaymentRatio(),
        //线下客单价
        @SerializedName("retailSalesUnderlineCustomerOrderPrice")
        var retailSalesUnderlineCustomerOrderPrice: MobilePaymentRatio = MobilePaymentRatio(),
        @SerializedName("realTimeSixChannelsKpiTabs")
        var realTimeSixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean> = arrayListOf(),
        //实时批发销售额
        @SerializedName("wholesaleSalesAmount")
        var wholesaleSalesAmount: WholesaleSalesAmount = WholesaleSalesAmount()
) : Parcelable
