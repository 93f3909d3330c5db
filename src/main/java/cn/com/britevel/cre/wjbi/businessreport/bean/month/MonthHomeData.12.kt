package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
        @SerializedName("areaLastYearNetSale")
        private val areaLastYearNetSale: AreaLastYearNetSale,//同期大区网销
        @SerializedName("areaNetSale")
        private val areaNetSale: AreaNetSale,//大区网销
        @SerializedName("areaTable")
        private val areaTable: AreaTable,//大区网销列表
        @SerializedName("bankCardPaymentRatio")
        private val bankCardPaymentRatio: BankCardPaymentRatio,//银行卡支付占比
        @SerializedName("bizTypeLastYearNetSale")
        private val bizTypeLastYearNetSale: BizTypeLastYearNetSale,//同期经营类网销
        @SerializedName("bizTypeNetSale")
        private val bizTypeNetSale: BizTypeNetSale,//经营类网销
        @SerializedName("bizTypeTable")
        private val bizTypeTable: BizTypeTable,//经营类网销列表
        @SerializedName("cashPaymentRatio")
        private val cashPaymentRatio: CashPaymentRatio,//现金支付占比
        @SerializedName("categoryPenetrationRate")
        private val categoryPenetrationRate: CategoryPenetrationRate,//品类渗透率
        @SerializedName("categoryTable")
        private val categoryTable: CategoryTable,//品类渗透率列表
        @SerializedName("date")
        private val date: Date,//日期
        @SerializedName("freshFoodLoss")
        private val freshFoodLoss: FreshFoodLoss,//生鲜损耗
        @SerializedName("groupPurchaseAmount")
        private val groupPurchaseAmount: GroupPurchaseAmount,//团购金额
        @SerializedName("groupPurchaseAmountRate")
        private val groupPurchaseAmountRate: GroupPurchaseAmountRate,//团购金额达成率
        @SerializedName("inventoryDaysOfTurnover")
        private val inventoryDaysOfTurnover: InventoryDaysOfTurnover,//周转天数
        @SerializedName("memberSalesAmount")
        private val memberSalesAmount1: MemberSalesAmount,//会员销售金额
        @SerializedName("memberSalesAmountRate")
        private val memberSalesAmountRate: MemberSalesAmountRate,//会员销售金额达成率
        @SerializedName("mobilePaymentRatio")
        private val mobilePaymentRatio: MobilePaymentRatio,//手机支付占比
        @SerializedName("netInventory")
        private val netInventory: NetInventory,//净库存
        @SerializedName("netSaleSameStoreSalesGrowth")
        private val netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth,//同店网销额增长
        @SerializedName("netSales")
        private val netSales: NetSales,//网销额本期
        @SerializedName("netSalesBudgetReached")
        private val netSalesBudgetReached: NetSalesBudgetReached,//网销预算达成率
        @SerializedName("netSalesBudgetReachedNum")
        private val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,//网销预算达成数
        @SerializedName("o2oSalesAmount")
        private val o2oSalesAmount: O2oSalesAmount,//O2O销售金额
        @SerializedName("o2oSalesAmountRate")
        private val o2oSalesAmountRate: O2oSalesAmountRate,//O2O销售金额达成率
        @SerializedName("prepaidCardPaymentRatio")
        private val prepaidCardPaymentRatio: PrepaidCardPaymentRatio,//充值卡支付占比
        @SerializedName("salesMargin")
        private val salesMargin: SalesMargin,//销售毛利，本期
        @SerializedName("salesMarginBudgetReached")
        private val salesMarginBudgetReached: SalesMarginBudgetReached,//销售毛利预算达成率
        @SerializedName("salesMarginBudgetReachedNum")
        private val salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum,//销售毛利预算达成数
        @SerializedName("salesMarginSameStoreSalesGrowth")
        private val salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth,//同店销售毛利增长
        @SerializedName("totalCustomerOrderPrice")
        private val totalCustomerOrderPrice: TotalCustomerOrderPrice,//总客单价
        @SerializedName("totalPassengerFlow")
        private val totalPassengerFlow: TotalPassengerFlow,//总客流
        @SerializedName("wholesaleSalesAmount")
        private val wholesaleSalesAmount: WholesaleSalesAmount,//批发额
        @SerializedName("shopLastYearNetSale")
        private val shopLastYearNetSale: ShopLastYearNetSale,//同期门店网销
        @SerializedName("shopNetSale")
        private val shopNetSale: ShopNetSale,//门店网销额
        @SerializedName("shopTable")
        private val shopTable: ShopTable,//门店列表
        @SerializedName("lastYearTotalCustomerOrderPrice")
        private val lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice,//同期总客单价
        @SerializedName("lastYearTotalPassengerFlow")
        private val lastYearTotalPassengerFlow: lastYearTotalPassengerFlow,//同期总客流
        @SerializedName("categoryLevel2Table")
        private val categoryLevel2Tables: List<CategoryLevel2Table>,//品类渗透率二级列表
        @SerializedName("areaLevel2Table")
        private val areaLevel2Tables: List<AreaLevel2Table>,//大区二级列表
        @SerializedName("memberSalesAmount1")
        private val memberSalesAmount4: MemberSalesAmount,
        @SerializedName("memberSalesAmount10")
        private val memberSalesAmount5: MemberSalesAmount,
        @SerializedName("memberSalesAmount11")
        private val memberSalesAmount6: MemberSalesAmount,
        @SerializedName("memberSalesAmount12")
        private val memberSalesAmount7: MemberSalesAmount,
        @SerializedName("memberSalesAmount13")
        private val memberSalesAmount8: MemberSalesAmount,
        @SerializedName("memberSalesAmount14")
        private val memberSalesAmount9: MemberSalesAmount,
        @SerializedName("memberSalesAmount15")
        private val memberSalesAmount10: MemberSalesAmount,
        @SerializedName("memberSalesAmount16")
        private val memberSalesAmount11: MemberSalesAmount,
        @SerializedName("memberSalesAmount17")
        private val memberSalesAmount12: MemberSalesAmount,
        @SerializedName("memberSalesAmount18")
        private val memberSalesAmount13: MemberSalesAmount,
        @SerializedName("memberSalesAmount19")
        private val memberSalesAmount14: MemberSalesAmount,
        @SerializedName("memberSalesAmount2")
        private val memberSalesAmount15: MemberSalesAmount,
        @SerializedName("memberSalesAmount20")
        private val memberSalesAmount16: MemberSalesAmount,
        @SerializedName("memberSalesAmount21")
        private val memberSalesAmount17: MemberSalesAmount,
        @SerializedName("memberSalesAmount22")
        private val memberSalesAmount18: MemberSalesAmount,
        @SerializedName("memberSalesAmount23")
        private val memberSalesAmount19: MemberSalesAmount,
        @SerializedName("memberSalesAmount24")
        private val memberSalesAmount20: MemberSalesAmount,
        @SerializedName("memberSalesAmount25")
        private val memberSalesAmount21: MemberSalesAmount,
        @SerializedName("memberSalesAmount26")
        private val memberSalesAmount22: MemberSalesAmount,
        @SerializedName("memberSalesAmount27")
        private val memberSalesAmount23: MemberSalesAmount,
        @SerializedName("memberSalesAmount28")
        private val memberSalesAmount24: MemberSalesAmount,
        @SerializedName("memberSalesAmount29")
        private val memberSalesAmount25: MemberSalesAmount,
        @SerializedName("memberSalesAmount3")
        private val memberSalesAmount26: MemberSalesAmount,
        @SerializedName("memberSalesAmount30")
        private val memberSalesAmount27: MemberSalesAmount,
        @SerializedName("memberSalesAmount4")
        private val memberSalesAmount28: MemberSalesAmount,
        @SerializedName("memberSalesAmount5")
        private val memberSalesAmount29: MemberSalesAmount,
        @SerializedName("channelsKpiTabBean")
        private val channelsKpiTabBeans: List<ChannelsKpiTabBean>,//渠道KPI标签列表
        @SerializedName("wholesaleSalesAmountRate")
        private val wholesaleSalesAmountRate: WholesaleSalesAmountRate//批发额达成率
) : Parcelable{}
