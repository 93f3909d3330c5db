/*
 * Names a table and holds its body rows, mapped from the JSON keys body and tableName and
 * parcelable for Intent or Bundle transfer.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ShopTable(
    @SerializedName("body")
    var body: List<ShopTableBody> = listOf(),
    @SerializedName("tableName")
    var tableName: String = ""
) : Parcelable
