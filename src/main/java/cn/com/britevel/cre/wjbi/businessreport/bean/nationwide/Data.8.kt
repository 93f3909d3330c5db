package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Data(
    @SerializedName("realTimeSixChannelsKpiTabs")
    private var realTimeSixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,

    @SerializedName("daySixChannelsKpiTabs")
    private var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,

) : Parcelable
