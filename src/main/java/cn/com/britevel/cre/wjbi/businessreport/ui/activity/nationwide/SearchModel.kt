/*
 * Builds the search request by wrapping the user value and the shop name as request bodies with
 * the UrlConstant.FORMDATA media type. It passes both to RetrofitManager.service.searchShopsInfo
 * and returns the resulting Observable after composing it with SchedulerUtils.ioToMain, so callers
 * subscribe to it directly.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SearchBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class SearchModel {

    fun requestTodayAllData(ladp: String, shopName: String?): Observable<SearchBean> {
        return RetrofitManager.service.searchShopsInfo(RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp), RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopName)

        )
            .compose(SchedulerUtils.ioToMain())
    }

}
