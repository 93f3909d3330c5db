package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 運營銷售數據指標 -> 門店分時段銷售
 */
@Parcelize
data class AllTimeSlotTable(
    @SerializedName("body")
    var body: List<AllTimeSlotTableBody> = listOf()
) : Parcelable
