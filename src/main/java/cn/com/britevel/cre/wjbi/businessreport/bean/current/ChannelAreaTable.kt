package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *
 *<div class="modo-table-wrapper">
<table class="modo-table">
<tbody><tr>
<th>名称</th>
<th>变量名</th>
<th>类型</th>
<th>备注</th>
</tr>
<tr>
<td>渠道销售表</td>
<td>tableName</td>
<td>string</td>
<td>可空</td>
</tr>
<tr>
<td>表头</td>
<td>headers</td>
<td>ChanneHeader表结构</td>
<td>可空</td>
</tr>
<tr>
<td>表内容</td>
<td>body</td>
<td>ChanneBody表结构</td>
<td>可空</td>
</tr>
</tbody></table></div>
 */

@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelAreaTable(

    @SerializedName("body")     //表内容
    var body:List<ChanneBody> = emptyList(),
    @SerializedName("headers")  //表头
    var headers:List<ChanneHeader> = emptyList(),
    @SerializedName("tableName")    //渠道销售表
    var tableName:String = ""
): Parcelable
