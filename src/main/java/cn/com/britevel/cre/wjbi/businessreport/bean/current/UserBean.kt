package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 个人基本信息 实体类
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class UserBean(
        @SerializedName("userName")
        var userName: String = "",  //用户名
        @SerializedName("deptDesc")
        var deptDesc: String = "",
        @SerializedName("graphic")
        var graphic: String = "",
        @SerializedName("jobDesc")
        var jobDesc: String = "",
        @SerializedName("timeGreetings") //问候语
        var timeGreetings: String = "",
        @SerializedName("ldapLogin")
        var ldapLogin: String = ""
) : Parcelable
