package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * {
 *         "goods_LV1Code": "09",
 *         "goods_LV1Name": "服装"
 *     },
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class goods_LV1List(
    @SerializedName("goods_LV1Code")
    var goods_LV1Code: String = "" ,
    @SerializedName("goods_LV1Name")
    var goods_LV1Name: String = "") : Parcelable
