/*
 * Holds one response of channel sales data: sales, margin, budget and year-on-year figures, plus
 * per-channel counts of transactions (the …TranAmount fields) and of customers (the …TranValue
 * fields), alongside area, business type, shop, pay type and channel tables. Gson fills it by
 * reading each JSON key named in @SerializedName into the matching nested bean. Parcelize lets the
 * whole tree be written into a Parcel and rebuilt on the other side, for example when it is passed
 * in an Intent or Bundle. No field is read or changed here; callers read the nested beans and may
 * reassign them, since every property is a var.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize creates writeToParcel and the CREATOR at compile time, so lint cannot see a CREATOR in
 * the source; the ParcelCreator suppression silences only that warning. Because every constructor
 * parameter has a default, Kotlin also emits a no-argument constructor, so Gson can build the
 * object through it, and a key missing from the JSON leaves its empty default bean in place
 * instead of null. The serialized names match the property names one for one, so renaming a
 * property in code does not change the JSON key it reads. Parcelize can only write property types
 * it supports, so each nested bean must itself be parcelable.
 */
@SuppressLint("ParcelCreator")
@Parcelize
/**
 *  销售数据
 */
data class ChannelData(
    /**
     *
     * 全部  零售  团购  线上
     */
    // 全部 区域明细
    @SerializedName("areaTable")
    var areaTable: ChannelAreaTable = ChannelAreaTable(),
    // 全部 业务类型明细
    @SerializedName("bizTypeTable")
    var bizTypeTable: ChannelBizTypeTable = ChannelBizTypeTable(),
    // 全部 时间
    @SerializedName("date")
    var date: ChannelDate = ChannelDate(),
    //全部 零售 面对面小票交易笔数
    @SerializedName("facePurchasingTranAmount")
    var facePurchasingTranAmount: FacePurchasingTranAmount = FacePurchasingTranAmount(),
    //全部 零售 面对面小票交易人数
    @SerializedName("facePurchasingTranValue")
    var facePurchasingTranValue: FacePurchasingTranValue = FacePurchasingTranValue(),
    //全部 线上 生鲜食品预点预配交易笔数
    @SerializedName("freshFoodOrderingTranAmount")
    var freshFoodOrderingTranAmount: FreshFoodOrderingTranAmount = FreshFoodOrderingTranAmount(),
    //全部 线上 生鲜食品预点预配交易人数
    @SerializedName("freshFoodOrderingTranValue")
    var freshFoodOrderingTranValue: FreshFoodOrderingTranValue = FreshFoodOrderingTranValue(),
    //全部 团购 团购交易笔数
    @SerializedName("groupPurchaseTranAmount")
    var groupPurchaseTranAmount: GroupPurchaseTranAmount = GroupPurchaseTranAmount(),
    //全部 团购 团购交易人数
    @SerializedName("groupPurchaseTranValue")
    var groupPurchaseTranValue: GroupPurchaseTranValue = GroupPurchaseTranValue(),
    // 全部 销售额同比 (全渠道模块)
    @SerializedName("netSaleSalesGrowth")
    var netSaleSalesGrowth: ChannelNetSaleSalesGrowth = ChannelNetSaleSalesGrowth(),
    // 全部 同店销售额同比 (全渠道模块)
    @SerializedName("netSaleSameStoreSalesGrowth")
    var netSaleSameStoreSalesGrowth: ChannelNetSaleSameStoreSalesGrowth = ChannelNetSaleSameStoreSalesGrowth(),
    // 全部 销售额 (全渠道模块)
    @SerializedName("netSales")
    var netSales: ChannelNetSales = ChannelNetSales(),
    // 全部 达成预算销售额 (全渠道模块)
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: ChannelNetSalesBudgetReached = ChannelNetSalesBudgetReached(),
    // 全部 达成预算销售额门店数
    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: ChannelNetSalesBudgetReachedNum = ChannelNetSalesBudgetReachedNum(),
    //全部 零售 线上CRV APP下单交易笔数
    @SerializedName("o2oCrvAppTranAmount")
    var o2oCrvAppTranAmount: O2oCrvAppTranAmount = O2oCrvAppTranAmount(),
    //全部 零售 线上CRV APP下单交易人数
    @SerializedName("o2oCrvAppTranValue")
    var o2oCrvAppTranValue: O2oCrvAppTranValue = O2oCrvAppTranValue(),
    //全部 线上 京东到家交易笔数
    @SerializedName("o2oJDArrivesTranAmount")
    var o2oJDArrivesTranAmount: O2oJDArrivesTranAmount = O2oJDArrivesTranAmount(),
    //全部 线上 京东到家交易人数
    @SerializedName("o2oJDArrivesTranValue")
    var o2oJDArrivesTranValue: O2oJDArrivesTranValue = O2oJDArrivesTranValue(),
    //全部 线上 美团交易笔数
    @SerializedName("o2oMeituanTranAmount")
    var o2oMeituanTranAmount: O2oMeituanTranAmount = O2oMeituanTranAmount(),
    //全部 线上 美团交易人数
    @SerializedName("o2oMeituanTranValue")
    var o2oMeituanTranValue: O2oMeituanTranValue = O2oMeituanTranValue(),
    //全部 线上 线上CRV APP下单交易笔数
    @SerializedName("purchasingCrvAppTranAmount")
    var purchasingCrvAppTranAmount: PurchasingCrvAppTranAmount = PurchasingCrvAppTranAmount(),
    //全部 线上 线上CRV APP下单交易人数
    @SerializedName("purchasingCrvAppTranValue")
    var purchasingCrvAppTranValue: PurchasingCrvAppTranValue = PurchasingCrvAppTranValue(),
    // 全部 销售渠道客流 (全渠道模块)
    @SerializedName("salesChannelPassengerFlow")
    var salesChannelPassengerFlow: SalesChannelPassengerFlow = SalesChannelPassengerFlow(),
    // 全部 毛利额(线上渠道为含润米毛利额) (全渠道模块)
    @SerializedName("salesMargin")
    var salesMargin: ChannelSalesMargin = ChannelSalesMargin(),
    // 毛利额预算差异 (全渠道模块)
    @SerializedName("salesMarginBudgetDiff")
    var salesMarginBudgetDiff: ChannelSalesMarginBudgetDiff = ChannelSalesMarginBudgetDiff(),
    // 达成预算毛利额(线上渠道为含润米毛利额) (全渠道模块)
    @SerializedName("salesMarginBudgetReached")
    var salesMarginBudgetReached: ChannelSalesMarginBudgetReached = ChannelSalesMarginBudgetReached(),
    // 达成预算毛利额门店数(线上渠道为含润米毛利额) (全渠道模块)
    @SerializedName("salesMarginBudgetReachedNum")
    var salesMarginBudgetReachedNum: ChannelSalesMarginBudgetReachedNum = ChannelSalesMarginBudgetReachedNum(),
    // 全部 毛利率(线上渠道为含润米毛利率)(全渠道模块)
    @SerializedName("salesMarginRate")
    var salesMarginRate: ChannelSalesMarginRate = ChannelSalesMarginRate(),
    // 全部 毛利额同比(线上渠道为含润米毛利额) (全渠道模块)
    @SerializedName("salesMarginSalesGrowth")
    var salesMarginSalesGrowth: ChannelSalesMarginSalesGrowth = ChannelSalesMarginSalesGrowth(),
    // 同店毛利额差异 (全渠道模块)
    @SerializedName("salesMarginSameStoreDiff")
    var salesMarginSameStoreDiff: ChannelSalesMarginSameStoreDiff = ChannelSalesMarginSameStoreDiff(),
    // 同店毛利额同比(线上渠道为含润米毛利额) (全渠道模块)
    @SerializedName("salesMarginSameStoreSalesGrowth")
    var salesMarginSameStoreSalesGrowth: ChannelSalesMarginSameStoreSalesGrowth = ChannelSalesMarginSameStoreSalesGrowth(),
    //全部 零售 自助结账交易笔数
    @SerializedName("selfCashRegisterTranAmount")
    var selfCashRegisterTranAmount: SelfCashRegisterTranAmount = SelfCashRegisterTranAmount(),
    //全部 零售 自助结账交易人数
    @SerializedName("selfCashRegisterTranValue")
    var selfCashRegisterTranValue: SelfCashRegisterTranValue = SelfCashRegisterTranValue(),
    //全部 零售 门店POS小票交易笔数
    @SerializedName("shopPosTranAmount")
    var shopPosTranAmount: ShopPosTranAmount = ShopPosTranAmount(),
    //全部 零售 门店POS小票交易人数
    @SerializedName("shopPosTranValue")
    var shopPosTranValue: ShopPosTranValue = ShopPosTranValue(),
    //全部 线上 小程序交易笔数
    @SerializedName("smallProgramPurchasingTranAmount")
    var smallProgramPurchasingTranAmount: SmallProgramPurchasingTranAmount = SmallProgramPurchasingTranAmount(),
    //全部 线上 小程序交易人数
    @SerializedName("smallProgramPurchasingTranValue")
    var smallProgramPurchasingTranValue: SmallProgramPurchasingTranValue = SmallProgramPurchasingTranValue(),
    //全部 批发 客单价
    @SerializedName("wholesaleSalesTranAmount")
    var wholesaleSalesTranAmount: WholesaleSalesTranAmount = WholesaleSalesTranAmount(),
    @SerializedName("shopTable")
    var shopTable: ChannelshopTable = ChannelshopTable(),
    @SerializedName("payTypeTable")
    var payTypeTable: payTypeTable = payTypeTable(),
    @SerializedName("hungryTranAmount")
    var hungryTranAmount: hungryTranAmount = hungryTranAmount(),
    @SerializedName("hungryTranValue")
    var hungryTranValue: hungryTranValue = hungryTranValue(),
    @SerializedName("officialTranAmount")
    var officialTranAmount: FacePurchasingTranAmount=FacePurchasingTranAmount(),
    @SerializedName("officialTranValue")
    var officialTranValue: FacePurchasingTranAmount=FacePurchasingTranAmount(),
    @SerializedName("o2oChannelTable")
    var o2oChannelTable:  ChannelTabBean=ChannelTabBean(),
    @SerializedName("offlineChannelTable")
    var offlineChannelTable:  ChannelTabBean=ChannelTabBean(),
    @SerializedName("wholesaleSalesTranValue")
    var wholesaleSalesTranValue: WholesaleSalesTranValue = WholesaleSalesTranValue()
) : Parcelable
