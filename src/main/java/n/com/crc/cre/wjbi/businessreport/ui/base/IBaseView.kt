/*
 * Marker type that bounds IPresenter's view parameter and declares no members.
 */
package n.com.crc.cre.wjbi.businessreport.ui.base

interface IBaseView {
}
