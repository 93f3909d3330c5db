package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class Data(
    @SerializedName("retailSalesSalesMarginBudgetDiff") var retailSalesSalesMarginBudgetDiff : RetailSalesAmountReached = RetailSalesAmountReached(),
    @SerializedName("groupPurchaseSalesMargin") var groupPurchaseSalesMargin : RetailSalesAmountReached = RetailSalesAmountReached(),
    @SerializedName("groupPurchaseAmountSalesMarginRate") var groupPurchaseAmountSalesMarginRate : RetailSalesAmountReached = RetailSalesAmountReached(),
    @SerializedName("retailSalesOnlineAmount") var retailSalesOnlineAmount : RetailSalesOnlineAmount = RetailSalesOnlineAmount(),
    @SerializedName("retailSalesUnderlineAmount") var retailSalesUnderlineAmount : RetailSalesUnderlineAmount = RetailSalesUnderlineAmount(),
    @SerializedName("totalCustomerOrderPrice") var totalCustomerOrderPrice : TotalCustomerOrderPrice = TotalCustomerOrderPrice(),
    @SerializedName("totalPassengerFlow") var totalPassengerFlow : TotalPassengerFlow = TotalPassengerFlow(),
    @SerializedName("salesAmountTimeSlot") var salesAmountTimeSlot : SalesAmountTimeSlot= SalesAmountTimeSlot(),
    @SerializedName("lastYearSalesAmountTimeSlot") var lastYearSalesAmountTimeSlot : lastYearSalesAmountTimeSlot= lastYearSalesAmountTimeSlot(),
    @SerializedName("passengerFlowTimeSlot") var passengerFlowTimeSlot : PassengerFlowTimeSlot= PassengerFlowTimeSlot(),
    @SerializedName("lastYearPassengerFlowTimeSlot") var lastYearPassengerFlowTimeSlot : lastYearPassengerFlowTimeSlot= lastYearPassengerFlowTimeSlot(),
    @SerializedName("realTimeSixChannelsKpiTabs") var realTimeSixChannelsKpiTabs : ArrayList<ChannelsKpiTabBean> = arrayListOf<ChannelsKpiTabBean>(),
    @SerializedName("daySixChannelsKpiTabs") var daySixChannelsKpiTabs : ArrayList<ChannelsKpiTabBean> = arrayListOf<ChannelsKpiTabBean>(),
    @SerializedName("customerOrderPriceTimeSlot") var customerOrderPriceTimeSlot : CustomerOrderPriceTimeSlot= CustomerOrderPriceTimeSlot(),
    @SerializedName("lastYearCustomerOrderPriceTimeSlot") var lastYearCustomerOrderPriceTimeSlot : lastYearCustomerOrderPriceTimeSlot= lastYearCustomerOrderPriceTimeSlot(),
    @SerializedName("retailSalesOnlineCustomerOrderPrice") var retailSalesOnlineCustomerOrderPrice : retailSalesOnlineCustomerOrderPrice= retailSalesOnlineCustomerOrderPrice(),
    @SerializedName("retailSalesOnlinePassengerFlow") var retailSalesOnlinePassengerFlow : retailSalesOnlinePassengerFlow= retailSalesOnlinePassengerFlow(),
    @SerializedName("retailSalesUnderlineCustomerOrderPrice") var retailSalesUnderlineCustomerOrderPrice : retailSalesUnderlineCustomerOrderPrice= retailSalesUnderlineCustomerOrderPrice(),
    @SerializedName("retailSalesUnderlinePassengerFlow") var retailSalesUnderlinePassengerFlow : retailSalesUnderlinePassengerFlow= retailSalesUnderlinePassengerFlow(),
    @SerializedName("cashPaymentRatio") var cashPaymentRatio : cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem= cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),
    @SerializedName("bankCardPaymentRatio") var bankCardPaymentRatio : cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem= cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),
    @SerializedName("mobilePaymentRatio") var mobilePaymentRatio : cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem= cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),
    @SerializedName("prepaidCardPaymentRatio") var prepaidCardPaymentRatio : cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem= cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),
    @SerializedName("trafficQtySameShopInc") var trafficQtySameShopInc : cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem= cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),
    @SerializedName("trafficValueSameShopInc") var trafficValueSameShopInc : cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem= cn.com.britevel.cre.wjbi.businessreport.bean.report.ResultItem(),
    @SerializedName("wholesaleSalesAmount") var wholesaleSalesAmount : WholesaleSalesAmount= WholesaleSalesAmount(),
    @SerializedName("retailSalesSalesMargin") var retailSalesSalesMargin : RetailSalesSalesMargin= RetailSalesSalesMargin(),
    @SerializedName("grossSalesSalesMargin") var grossSalesSalesMargin : GrossSalesSalesMargin= GrossSalesSalesMargin()
):Parcelable
