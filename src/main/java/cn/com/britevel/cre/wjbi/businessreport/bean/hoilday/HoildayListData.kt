/*
 * Holds the FestivalMainKpiDataVO list parsed from the JSON key "festivalMainKpiDataVOList", which
 * defaults to an empty list when the object is built without arguments.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator") @Parcelize
data class HoildayListData(
    @SerializedName("festivalMainKpiDataVOList")
    var festivalMainKpiDataVOList: List<FestivalMainKpiDataVO> = listOf()
) : Parcelable
