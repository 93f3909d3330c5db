/*
 * Wraps the AreaTableBody rows found under the JSON key body, with an empty list as the default
 * when built without arguments.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AreaTable(
    @SerializedName("body")
    var body: List<AreaTableBody> = listOf()
):Parcelable
