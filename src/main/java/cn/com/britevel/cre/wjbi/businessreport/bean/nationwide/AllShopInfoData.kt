/*
 * Gson-parsed, Parcelable payload of four lists: per-day KPI records for new shops and three
 * time-slot series for order price, passenger flow and sales amount.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All three time-slot series reuse CustomerOrderPriceTimeSlotBean, so they share one element
 * shape, and each list stays empty when its key is absent from the JSON.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AllShopInfoData(
    @SerializedName("customerOrderPriceTimeSlotList")
    var customerOrderPriceTimeSlotList: List<CustomerOrderPriceTimeSlotBean> = emptyList(),
    @SerializedName("newShopDayKpiDataVOList")
    var newShopDayKpiDataVOList: List<NewShopDayKpiDataVO> = emptyList(),
    @SerializedName("passengerFlowTimeSlotList")
    var passengerFlowTimeSlotList: List<CustomerOrderPriceTimeSlotBean> = emptyList(),
    @SerializedName("salesAmountTimeSlotList")
    var salesAmountTimeSlotList: List<CustomerOrderPriceTimeSlotBean> = emptyList()
) : Parcelable
