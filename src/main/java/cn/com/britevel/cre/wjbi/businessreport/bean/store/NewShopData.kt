/*
 * Holds a store business report as one object that Gson fills from JSON and that Android can pass
 * between components as a Parcelable. Each property is a nested metric object whose JSON key is
 * fixed by its SerializedName, so renaming a Kotlin property does not change the key it is read
 * from. Every constructor parameter has a default new instance, so Kotlin also generates a
 * no-argument constructor, and a key missing from the JSON leaves that property as an empty object
 * rather than null.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.store

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing code and the CREATOR, and the lint suppression silences
 * the missing-CREATOR warning that lint would otherwise raise. Any new property must be a type
 * Parcelize can write, such as another Parcelable.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class NewShopData(
        @SerializedName("cashRegister")
        var cashRegister: CashRegister = CashRegister(),
        @SerializedName("crvAppPurchasing")
        var crvAppPurchasing: CrvAppPurchasing = CrvAppPurchasing(),
        @SerializedName("date")
        var date: Date = Date(),
        @SerializedName("facePurchasing")
        var facePurchasing: FacePurchasing = FacePurchasing(),
        @SerializedName("freshFoodOrdering")
        var freshFoodOrdering: FreshFoodOrdering = FreshFoodOrdering(),
        @SerializedName("inventoryDaysOfTurnover")
        var inventoryDaysOfTurnover: InventoryDaysOfTurnover = InventoryDaysOfTurnover(),
        @SerializedName("netInventory")
        var netInventory: NetInventory = NetInventory(),
        @SerializedName("netSales")
        var netSales: NetSales = NetSales(),
        @SerializedName("mellonDayCrvMartAppDataVO")
        var mellonDayCrvMartAppDataVO: mellonDayCrvMartAppDataVO = mellonDayCrvMartAppDataVO(),
        @SerializedName("netSalesBudgetReached")
        var netSalesBudgetReached: NetSalesBudgetReached = NetSalesBudgetReached(),
        @SerializedName("o2oCrvApp")
        var o2oCrvApp: O2oCrvApp = O2oCrvApp(),
        @SerializedName("o2oJDArrives")
        var o2oJDArrives: O2oJDArrives = O2oJDArrives(),
        @SerializedName("o2oMeituan")
        var o2oMeituan: O2oMeituan = O2oMeituan(),
        @SerializedName("hungry")
        var hungry: hungry = hungry(),
        @SerializedName("payTypeTable")
        var payTypeTable: PayTypeTable = PayTypeTable(),
        @SerializedName("salesMarginRate")
        var salesMarginRate: SalesMarginRate = SalesMarginRate(),
        @SerializedName("selfCashRegister")
        var selfCashRegister: SelfCashRegister = SelfCashRegister(),
        @SerializedName("smallProgramPurchasing")
        var smallProgramPurchasing: SmallProgramPurchasing = SmallProgramPurchasing(),
        @SerializedName("totalCustomerOrderPrice")
        var totalCustomerOrderPrice: TotalCustomerOrderPrice = TotalCustomerOrderPrice(),
        @SerializedName("totalPassengerFlow")
        var totalPassengerFlow: TotalPassengerFlow = TotalPassengerFlow()
) : Parcelable
