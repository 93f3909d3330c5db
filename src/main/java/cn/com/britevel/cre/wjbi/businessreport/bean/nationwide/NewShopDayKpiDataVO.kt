/*
 * Holds one day's KPI figures for new shops, as read from JSON and passed between Android
 * components. Gson fills each property by the key in its SerializedName, and Parcelize writes all
 * properties to a Parcel and reads them back. Every parameter has a default, so Kotlin also gives
 * the class a no-argument constructor, and keys missing from the JSON keep those defaults.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.BudgetReached
import cn.com.britevel.cre.wjbi.businessreport.bean.current.TotalSalesAmount
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize adds the CREATOR when the code is compiled, so the lint check for a missing CREATOR is
 * turned off here.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class NewShopDayKpiDataVO(
    @SerializedName("budgetReached")
     var budgetReached: BudgetReached = BudgetReached(),//预算达成率
    @SerializedName("budgetReachedNum")
     var budgetReachedNum: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),//预算达成数
    @SerializedName("date")
     var date: String = "",
    @SerializedName("inventoryDaysOfTurnover")
     var inventoryDaysOfTurnover: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),//库存周转天数
    @SerializedName("netInventory")
     var netInventory: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),// 净库存
    @SerializedName("retailSalesOnlineCustomerOrderPrice")
     var retailSalesOnlineCustomerOrderPrice: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),//线上客单价
    @SerializedName("retailSalesOnlinePassengerFlow")
     var retailSalesOnlinePassengerFlow: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),//线上客流
    @SerializedName("totalCustomerOrderPrice")
     var totalCustomerOrderPrice: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),// 店铺客单价
    @SerializedName("totalPassengerFlow")
     var totalPassengerFlow: SalesAmountTimeSlotDataBean = SalesAmountTimeSlotDataBean(),//店铺客流
    @SerializedName("totalSalesAmount")
     var totalSalesAmount: TotalSalesAmount = TotalSalesAmount()//零售出货金额
):Parcelable
