/*
 * Has no properties. A Parcel round trip yields a new instance with no state.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.member

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class CityData : Parcelable
