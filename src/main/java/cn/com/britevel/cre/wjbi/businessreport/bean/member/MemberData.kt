/*
 * Holds one member business report as a single object: Gson fills it from a JSON object whose keys
 * match the @SerializedName values, and @Parcelize lets the whole tree travel in an Intent or
 * Bundle. Each field is a nested value object, apart from cityOwner, which is a list. Every
 * constructor parameter has a default, so on the JVM Kotlin also emits a no-argument constructor;
 * when Gson uses it, keys missing from the JSON keep these defaults (a fresh nested object or an
 * empty list) instead of staying unset.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MemberData(
    @SerializedName("buInfo")
    var buInfo: BuInfo = BuInfo(),

    @SerializedName("date")
    var date: Date = Date(),

    @SerializedName("cityOwner")
    var cityOwner: List<CityOwner> = emptyList(),

    @SerializedName("lostRate")
    var lostRate: LostRate = LostRate(),

    @SerializedName("membersQty")
    var membersQty: MembersQty = MembersQty(),

    @SerializedName("membershipActivityQty")
    var membershipActivityQty: MembershipActivityQty = MembershipActivityQty(),

    @SerializedName("membershipActivityQtyAllYear")
    var membershipActivityQtyAllYear: MembershipActivityQtyAllYear = MembershipActivityQtyAllYear(),

    @SerializedName("membershipActivityRate")
    var membershipActivityRate: MembershipActivityRate = MembershipActivityRate(),

    @SerializedName("membershipNoActivityQtyAllYear")
    var membershipNoActivityQtyAllYear: MembershipNoActivityQtyAllYear = MembershipNoActivityQtyAllYear(),

    @SerializedName("membershipSalesAmountRate")
    var membershipSalesAmountRate: MembershipSalesAmountRate = MembershipSalesAmountRate(),

    @SerializedName("membershipTrafficQty")
    var membershipTrafficQty: MembershipTrafficQty = MembershipTrafficQty(),

    @SerializedName("monthMembershipBuyFrequency")
    var monthMembershipBuyFrequency: MonthMembershipBuyFrequency = MonthMembershipBuyFrequency(),

    @SerializedName("monthMembershipSales")
    var monthMembershipSales: MonthMembershipSales = MonthMembershipSales(),

    @SerializedName("monthMembershipSalesAmountRate")
    var monthMembershipSalesAmountRate: MonthMembershipSalesAmountRate = MonthMembershipSalesAmountRate(),

    @SerializedName("monthMembershipTrafficRate")
    var monthMembershipTrafficRate: MonthMembershipTrafficRate = MonthMembershipTrafficRate(),

    @SerializedName("monthMembershipTrafficValue")
    var monthMembershipTrafficValue: MonthMembershipTrafficValue = MonthMembershipTrafficValue(),

    @SerializedName("monthNonMembershipTrafficValue")
    var monthNonMembershipTrafficValue: MonthNonMembershipTrafficValue = MonthNonMembershipTrafficValue(),

    @SerializedName("monthSalesGrowthRate")
    var monthSalesGrowthRate: MonthSalesGrowthRate = MonthSalesGrowthRate(),

    @SerializedName("monthTrafficGrowthRate")
    var monthTrafficGrowthRate: MonthTrafficGrowthRate = MonthTrafficGrowthRate(),

    @SerializedName("monthTrafficValueRate")
    var monthTrafficValueRate: MonthTrafficValueRate = MonthTrafficValueRate(),

    @SerializedName("newRate")
    var newRate: NewRate = NewRate(),

    @SerializedName("shopQty")
    var shopQty: ShopQty = ShopQty(),

    @SerializedName("sleepCardRate")
    var sleepCardRate: SleepCardRate = SleepCardRate(),

    @SerializedName("yearMembershipBuyFrequency")
    var yearMembershipBuyFrequency: YearMembershipBuyFrequency = YearMembershipBuyFrequency(),

    @SerializedName("yearMembershipSales")
    var yearMembershipSales: YearMembershipSales = YearMembershipSales(),

    @SerializedName("yearMembershipSalesAmountRate")
    var yearMembershipSalesAmountRate: YearMembershipSalesAmountRate = YearMembershipSalesAmountRate(),

    @SerializedName("yearMembershipTrafficRate")
    var yearMembershipTrafficRate: YearMembershipTrafficRate = YearMembershipTrafficRate(),

    @SerializedName("yearMembershipTrafficValue")
    var yearMembershipTrafficValue: YearMembershipTrafficValue = YearMembershipTrafficValue(),

    @SerializedName("yearNonMembershipTrafficValue")
    var yearNonMembershipTrafficValue: YearNonMembershipTrafficValue = YearNonMembershipTrafficValue(),

    @SerializedName("yearSalesGrowthRate")
    var yearSalesGrowthRate: YearSalesGrowthRate = YearSalesGrowthRate(),

    @SerializedName("yearTrafficGrowthRate")
    var yearTrafficGrowthRate: YearTrafficGrowthRate = YearTrafficGrowthRate(),

    @SerializedName("yearTrafficValueRate")
    var yearTrafficValueRate: YearTrafficValueRate = YearTrafficValueRate()

) : Parcelable
