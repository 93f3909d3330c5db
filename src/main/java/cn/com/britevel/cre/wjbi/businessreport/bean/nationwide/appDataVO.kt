/*
 * Collects four app figures as strings under JSON keys equal to their property names; each
 * defaults to empty, so a partial reply still builds an object, and Parcelize lets it travel in a
 * Parcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class appDataVO(
    @SerializedName("appDownloadQty")
    var appDownloadQty: String = "",
    @SerializedName("appBrowseQty")
    var appBrowseQty: String = "",
    @SerializedName("appRepeatPurchaseRate")
    var appRepeatPurchaseRate: String = "",
    @SerializedName("appMemberBoundQty")
    var appMemberBoundQty: String = ""
) : Parcelable
