package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * <p>描述：（全时段数比表）</p>
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class AllTimeSlotTable(
    @SerializedName("body")
    var body: List<AllTimeSlotTableBody> = emptyList()
) : Parcelable
