/*
 * Holds one table read by Gson: its name, its headers, and its body rows of Body business figures.
 * Parcelize lets the table pass between Android components.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Kotlin gives the class a no-arg constructor, and Gson keeps
 * empty values for keys that are absent.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BizTypeTable(

        @SerializedName("body")
        var body: List<Body> =  emptyList(),

        @SerializedName("headers")
        var headers: List<Header> =  emptyList(),

        @SerializedName("tableName")
        var tableName: String = ""
        ): Parcelable
