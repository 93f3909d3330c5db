/*
 * Holds a business code and name that Gson reads from JSON, made Parcelable so the pair can travel
 * in an Intent or Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and Gson leaves missing
 * keys as empty strings.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Biz(
    @SerializedName("bizCode")
    var bizCode: String = "",
    @SerializedName("bizName")
    var bizName: String = ""
) : Parcelable
