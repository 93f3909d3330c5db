package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 
 * 描述：月客流值升降率 bean
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MonthTrafficValueRate(
  @SerializedName("text")
  var text: String = "",
  @SerializedName("value")
  var `value`: String = ""
) : Parcelable
