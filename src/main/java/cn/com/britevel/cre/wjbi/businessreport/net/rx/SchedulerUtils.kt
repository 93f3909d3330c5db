/*
 * Applied with compose, each call to ioToMain builds a new generic transformer, so one helper fits
 * an Observable of any element type.
 */
package cn.com.britevel.cre.wjbi.businessreport.net.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerUtils {

    /** 请求在 io 线程, 结果回到主线程 */
    fun <T> ioToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
