/*
 * Returns a new BusinessAreaTodayChannelPresenter on every invoke, wherever a no-argument
 * presenter supplier is needed.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area

internal object BusinessAreaTodayChannelPresenterFactory : () -> BusinessAreaTodayChannelPresenter {

    override fun invoke(): BusinessAreaTodayChannelPresenter {
        return BusinessAreaTodayChannelPresenter()
    }
}
