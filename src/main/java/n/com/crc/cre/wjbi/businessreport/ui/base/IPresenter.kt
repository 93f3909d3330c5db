/*
 * Presenter contract pairing attachView, which takes an IBaseView subtype, with detachView.
 */
package n.com.crc.cre.wjbi.businessreport.ui.base

interface IPresenter<in V : IBaseView>{
    fun attachView(mRootView: V)

    fun detachView()
}
