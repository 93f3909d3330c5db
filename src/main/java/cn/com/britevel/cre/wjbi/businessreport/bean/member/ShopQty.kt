package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 
 * 描述：店铺总数 bean
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShopQty(
  @SerializedName("text")
  var text: String = "",
  @SerializedName("value")
  var `value`: String = ""
) : Parcelable
