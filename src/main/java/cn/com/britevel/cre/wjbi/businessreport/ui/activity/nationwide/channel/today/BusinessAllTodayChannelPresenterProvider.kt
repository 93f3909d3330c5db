/*
 * A function object that creates a new BusinessAllTodayChannelPresenter on every invoke, never
 * reusing one.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

//按日
object BusinessAllTodayChannelPresenterProvider : () -> BusinessAllTodayChannelPresenter {
    override fun invoke(): BusinessAllTodayChannelPresenter {
        return BusinessAllTodayChannelPresenter()
    }
}
