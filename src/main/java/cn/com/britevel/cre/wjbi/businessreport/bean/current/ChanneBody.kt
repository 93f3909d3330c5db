package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * <div class="modo-table-wrapper">
<table class="modo-table">
<tbody><tr>
<th>名称</th>
<th>变量名</th>
<th>类型</th>
<th>备注</th>
</tr>
<tr>
<td>渠道CODE</td>
<td>dimCode</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>渠道名称</td>
<td>dimName</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>O2O销售额</td>
<td>o2oSaleValue</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>O2O人数</td>
<td>o2oTrafficQty</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>O2O笔单价</td>
<td>o2oTrafficValue</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>线下销售额</td>
<td>offlineSaleValue</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>线下人数</td>
<td>offlineTrafficQty</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>线下笔单价</td>
<td>offlineTrafficValue</td>
<td>string</td>
<td>可空</td>
</tr>
</tbody></table></div>
 */

@SuppressLint("ParcelCreator")
@Parcelize
data class ChanneBody(
    @SerializedName("dimName")    //渠道名称
    var dimName: String = "",

    @SerializedName("dimCode")    //渠道CODE
    var dimCode: String = "",

    @SerializedName("o2oSaleValue")    //o2o销售额
    var o2oSaleValue:String = "",

    @SerializedName("o2oTrafficQty")    //o2o人数
    var o2oTrafficQty: String = "",

    @SerializedName("o2oTrafficValue")    //o2o笔单价
    var o2oTrafficValue: String = "",

    @SerializedName("offlineSaleValue")    //线下销售额
    var offlineSaleValue: String = "",

    @SerializedName("offlineTrafficQty")    //线下人数
    var offlineTrafficQty: String = "",

    @SerializedName("offlineTrafficValue")    //线下笔单价
    var offlineTrafficValue: String = ""
): Parcelable
