/*
 * Bundles four order-count objects that Gson reads from the JSON keys of the same names, so the
 * whole set can move between Android components as one Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class o2oSaleChannelOrderBar(
  //完成数量
  @SerializedName("ORDER_COMPLETED_CNT")
  var ORDER_COMPLETED_CNT: ORDER_COMPLETED_CNT = ORDER_COMPLETED_CNT(),

  //取消数量
  @SerializedName("ORDER_CANCELLED_CNT")
  var ORDER_CANCELLED_CNT: ORDER_CANCELLED_CNT = ORDER_CANCELLED_CNT(),

  //有效单量
  @SerializedName("ORDER_VALID_CNT")
  var ORDER_VALID_CNT: ORDER_VALID_CNT = ORDER_VALID_CNT(),


  @SerializedName("ORDER_CNT")
  var ORDER_CNT: ORDER_CNT = ORDER_CNT()
) : Parcelable
