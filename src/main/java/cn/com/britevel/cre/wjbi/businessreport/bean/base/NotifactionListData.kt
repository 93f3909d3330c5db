/*
 * Holds one notification as Gson maps it from JSON keys, and is Parcelable so it can be passed
 * between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.base

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each field defaults to an empty string, and the publish time stays raw text.
 */
@Parcelize
data class NotifactionListData(
    @SerializedName("id")
    var id: String = "",  //主鍵ID
    @SerializedName("info")
    var info: String = "",  //內容
    @SerializedName("title")
    var title: String = "",  //標題
    @SerializedName("wInsertDt")
    var wInsertDt: String = "",  //發布時間,
): Parcelable
