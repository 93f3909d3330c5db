/*
 * On click, shows the new-shop date dialog. It builds the dialog on the first click, keeps it on
 * the activity and shows that same instance on later clicks.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog

internal class NewShopDateClickListener(val activity: BusinessStoreActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        if (null == activity.newShopDateDialog) {
            activity.newShopDateDialog = ScreeningDateDialog(
                activity, NewShopDateCancelListener(this), 3)
        }
        activity.newShopDateDialog?.show()
    }
}
