package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 
 * 描述：年度会员购买频次 bean
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class YearMembershipBuyFrequency(
  @SerializedName("text")
  var text: String = "",
  @SerializedName("value")
  var `value`: String = ""
) : Parcelable
