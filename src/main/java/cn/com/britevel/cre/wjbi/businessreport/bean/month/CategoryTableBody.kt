package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *<p> 分类分析明细采集对象</p >
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryTableBody(
    @SerializedName("netSales") var netSales: String = "",//净销售\（万元\）	
    @SerializedName("penetrationRate")var penetrationRate: String = "",//渗透率\（%）
    @SerializedName("grossProfitRate")var grossProfitRate: String = "",//毛利率\（%）
    @SerializedName("customerOrderPrice")var customerOrderPrice: String = "",//客单价\（元\）
    @SerializedName("netInventory")var netInventory: String = "",//净库存\（万元\）
    @SerializedName("inventoryDaysOfTurnover")var inventoryDaysOfTurnover: String = ""//库存周转天数
    ,@SerializedName("categoryName")var categoryName: String = ""//分类名称
    ,@SerializedName("categoryCode")var categoryCode: String = ""//分类编码
):Parcelable
