/*
 * Holds one channel sales report payload, with every figure grouped into its own nested object.
 * Gson fills it from JSON, and each key comes from the @SerializedName annotation, not from the
 * Kotlin name: the JSON key "o2oSaleValue" lands in o2oSaleValues. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor. Gson can use that
 * constructor, so keys missing from the JSON keep their empty default objects or an empty string.
 * @Parcelize makes the whole tree Parcelable, so one parsed report can travel between Android
 * components in an Intent or Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelData(
    @SerializedName("areaTable")
    var areaTable: ChannelAreaTable = ChannelAreaTable(),
    @SerializedName("date")
    var date: Dates = Dates(),
    @SerializedName("bizTypeTable")
    var bizTypeTable: ChannelAreaTable = ChannelAreaTable(),
    @SerializedName("channelBudgetPercent")
    var channelBudgetPercent: ChannelBudgetPercent = ChannelBudgetPercent(),
    @SerializedName("channelBudgetPercentNum")
    var channelBudgetPercentNum: ChannelBudgetPercentNum = ChannelBudgetPercentNum(),
    @SerializedName("channelSaleValue")
    var channelSaleValue: ChannelSaleValue = ChannelSaleValue(),
    @SerializedName("dataUpdateTime")
    var dataUpdateTime: String = "",
    @SerializedName("o2oSaleValue")
    var o2oSaleValues: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oTrafficQty")
    var o2oTrafficQty: O2oTrafficQty = O2oTrafficQty(),
    @SerializedName("o2oTrafficValue")
    var o2oTrafficValue: O2oTrafficValue = O2oTrafficValue(),
    @SerializedName("offlineSaleValue")
    var offlineSaleValue: OfflineSaleValue = OfflineSaleValue(),
    @SerializedName("offlineTrafficQty")
    var offlineTrafficQty: OfflineTrafficQty = OfflineTrafficQty(),
    @SerializedName("offlineTrafficValue")
    var offlineTrafficValue: OfflineTrafficValue = OfflineTrafficValue(),
    @SerializedName("payTypeTable")
    var payTypeTable: ChannelPayTypeTable = ChannelPayTypeTable(),
    @SerializedName("saleForApplets")
    var saleForApplets: SaleForApplets = SaleForApplets(),
    @SerializedName("saleForB2b")
    var saleForB2b: SaleForB2b = SaleForB2b(),
    @SerializedName("saleForElme")
    var saleForElme: SaleForElme = SaleForElme(),
    @SerializedName("saleForFace")
    var saleForFace: SaleForFace = SaleForFace(),
    @SerializedName("saleForGroup")
    var saleForGroup: SaleForGroup = SaleForGroup(),
    @SerializedName("saleForJD")
    var saleForJD: SaleForJD = SaleForJD(),
    @SerializedName("saleForMT")
    var saleForMT: SaleForMT = SaleForMT(),
    @SerializedName("saleForOfficial")
    var saleForOfficial: SaleForOfficial = SaleForOfficial(),
    @SerializedName("saleForPos")
    var saleForPos: SaleForPos = SaleForPos(),
    @SerializedName("saleForSelf")
    var saleForSelf: SaleForSelf = SaleForSelf(),
    @SerializedName("saleForWjapp")
    var saleForWjapp: SaleForWjapp = SaleForWjapp(),
    @SerializedName("shopTable")
    var shopTable: ChannelAreaTable = ChannelAreaTable(),
    @SerializedName("o2oChannelTable")
    var o2oChannelTable: ChannelTabBean = ChannelTabBean(),
    @SerializedName("offlineChannelTable")
    var offlineChannelTable: ChannelTabBean = ChannelTabBean(),
    @SerializedName("o2oSaleMargin")
    var o2oSaleMargin: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oSaleValueSameStore")
    var o2oSaleValueSameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oSaleMarginSameStore")
    var o2oSaleMarginSameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineSaleValueSameStore")
    var offlineSaleValueSameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineSaleMarginSameStore")
    var offlineSaleMarginSameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oTrafficQtySameStore")
    var o2oTrafficQtySameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oTrafficValueSameStore")
    var o2oTrafficValueSameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineTrafficQtySameStore")
    var offlineTrafficQtySameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineTrafficValueSameStore")
    var offlineTrafficValueSameStore: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineSaleMargin")
    var offlineSaleMargin: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oSaleValueBudgetPercent")
    var o2oSaleValueBudgetPercent: O2oSaleValue = O2oSaleValue(),
    @SerializedName("o2oSaleMarginBudgetPercent")
    var o2oSaleMarginBudgetPercent: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineSaleValueBudgetPercent")
    var offlineSaleValueBudgetPercent: O2oSaleValue = O2oSaleValue(),
    @SerializedName("offlineSaleMarginBudgetPercent")
    var offlineSaleMarginBudgetPercent: O2oSaleValue = O2oSaleValue(),
    @SerializedName("trafficQtyPie")
    var trafficQtyPie: TrafficQtyPie = TrafficQtyPie()
) : Parcelable {

}
