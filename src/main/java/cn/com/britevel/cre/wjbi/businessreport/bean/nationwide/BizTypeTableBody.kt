/*
 * Holds one row of the nationwide business-type report table, from retail, inventory and net-sales
 * figures down to the business type's name and code. Gson fills it from JSON whose keys match each
 * property name, and @Parcelize makes it Parcelable so a parsed row can be put in an Intent or
 * Bundle. All 16 fields are String vars, so figures arrive already formatted and none are parsed
 * as numbers here.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeTableBody(@SerializedName("retailSalesPassengerFlow")//零售客流
                        var retailSalesPassengerFlow: String = "",
                            @SerializedName("retailSalesCustomerOrderPrice")//零售客单价
                            var retailSalesCustomerOrderPrice: String = "",
                            @SerializedName("retailSalesUnderlineAmount")//零售线下销售额
                            var retailSalesUnderlineAmount: String = "",
                            @SerializedName("retailSalesOnlineAmount")//零售线上销售额
                            var retailSalesOnlineAmount: String = "",

                            @SerializedName("netInventory")//净货值
                            var netInventory: String = "",
                            @SerializedName("inventoryDaysOfTurnover")//库存周转天数
                            var inventoryDaysOfTurnover: String = "",

                            @SerializedName("netSales")//净销售
                            var netSales: String = "",
                            @SerializedName("netSalesBudgetReached")//净销售达成率
                            var netSalesBudgetReached: String = "",

                            @SerializedName("passengerFlow")//客流
                            var passengerFlow: String = "",
                            @SerializedName("customerOrderPrice")//客单价
                            var customerOrderPrice: String = "",
                            @SerializedName("retailSalesAmount")//零售销售额
                            var retailSalesAmount: String = "",
                            @SerializedName("retailSalesAmountReached")//零售销售额达成率
                            var retailSalesAmountReached: String = "",
                            @SerializedName("groupPurchaseAmount")//团购销售额
                            var groupPurchaseAmount: String = "",
                            @SerializedName("wholesaleSalesAmount")//批发销售额
                            var wholesaleSalesAmount: String = "",


                            @SerializedName("bizTypeName")//名称
                            var bizTypeName: String = "",
                            @SerializedName("bizType")//编码
                            var bizType : String = ""


) : Parcelable
