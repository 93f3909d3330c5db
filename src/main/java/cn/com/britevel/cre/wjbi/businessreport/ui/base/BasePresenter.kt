package cn.com.britevel.cre.wjbi.businessreport.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

/**
 * Presenter 基类: holds the view between attachView and detachView and the requests started
 * meanwhile; detachView drops the view and cancels those requests.
 */
open class BasePresenter<T : IBaseView> : IPresenter<T> {

    var mRootView: T? = null
        private set

    private val mCompositeDisposable = CompositeDisposable()

    override fun attachView(mRootView: T) {
        this.mRootView = mRootView
    }

    override fun detachView() {
        mRootView = null
        mCompositeDisposable.clear()
    }

    /** 请求前须先 attachView */
    fun checkViewAttached() {
        if (mRootView == null) throw IllegalStateException("attachView(view) must be called before a request")
    }

    fun addSubscription(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }
}
