package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 
 *描述：年度会员消费额占比 bean
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class YearMembershipSales(
  @SerializedName("text")
  var text: String = "",
  @SerializedName("value")
  var `value`: String = ""
) : Parcelable
