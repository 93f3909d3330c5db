/*
 * Holds a text and value pair for the bank card payment ratio, filled by Gson and passed between
 * components as a Parcelable.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to empty strings.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class BankCardPaymentRatio(
        @SerializedName("text")var text: String = "",
        @SerializedName("value")var value: String = ""
) : Parcelable
