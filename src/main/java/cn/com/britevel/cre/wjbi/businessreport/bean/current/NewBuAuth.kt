/*
 * Holds a business unit's authorization scope as Gson reads it from JSON: area, biz, level-one
 * goods and bu lists, plus the unit's code and name.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to empty, so an absent JSON key leaves an empty list or string instead of
 * null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class NewBuAuth(@SerializedName("areaList") var areaList: List<AreaBean> = listOf(),
                     @SerializedName("bizList") var bizList: List<Biz> = listOf(),
                     @SerializedName("goods_LV1List") var goods_LV1List: List<goods_LV1List> = listOf(),
                     @SerializedName("buList") var buList: List<buList> = listOf(),
                     @SerializedName("buCode") var buCode: String = "",
                     @SerializedName("buName") var buName: String = "") : Parcelable
