/*
 * Holds one response's member activity rate figures as a current value, last-year value, target,
 * annual cumulative values and differences, plus the date they refer to. Gson fills each field
 * from the JSON key named in its annotation, and @Parcelize lets the whole object be passed
 * between Android components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MemberRateData(
        @SerializedName("activityRateAnnualCumulativeCurrent")
        var activityRateAnnualCumulativeCurrent: ActivityRateAnnualCumulativeCurrent = ActivityRateAnnualCumulativeCurrent(),
        @SerializedName("activityRateAnnualCumulativeLastYear")
        var activityRateAnnualCumulativeLastYear: ActivityRateAnnualCumulativeLastYear = ActivityRateAnnualCumulativeLastYear(),
        @SerializedName("activityRateAnnualTarget")
        var activityRateAnnualTarget: ActivityRateAnnualTarget = ActivityRateAnnualTarget(),
        @SerializedName("activityRateCurrent")
        var activityRateCurrent: ActivityRateCurrent = ActivityRateCurrent(),
        @SerializedName("activityRateGoalDifference")
        var activityRateGoalDifference: ActivityRateGoalDifference = ActivityRateGoalDifference(),
        @SerializedName("activityRateLastYear")
        var activityRateLastYear: ActivityRateLastYear = ActivityRateLastYear(),
        @SerializedName("activityRateLastYearDifference")
        var activityRateLastYearDifference: ActivityRateLastYearDifference = ActivityRateLastYearDifference(),
        @SerializedName("date")
        var date: MemberRateDate = MemberRateDate()
) : Parcelable
