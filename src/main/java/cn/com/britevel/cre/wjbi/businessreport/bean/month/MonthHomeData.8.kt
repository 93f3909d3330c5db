package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
    /**
     * 品类日目标达成情况二级表
     */
    @SerializedName("categoryLevel2Table")
    var categoryLevel2Table: List<CategoryLevel2Table>,

    /**
     * 区域日目标达成情况二级表
     */
    @SerializedName("areaLevel2Table")
    var areaLevel2Table: List<AreaLevel2Table>,

    /**
     * 六渠道的月目标完成进展
     */
    @SerializedName("daySixChannelsKpiTabs")
    var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,
    ) : Parcelable
