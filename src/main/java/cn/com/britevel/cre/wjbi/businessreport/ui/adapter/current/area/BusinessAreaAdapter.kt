/*
 * Pages DMSCLTitleFragment instances, one per catalog entry, and gives each its position, the full
 * catalog list and the shared DMInfoResult.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import cn.com.britevel.cre.wjbi.bean.DMInfoResult
import cn.com.britevel.cre.wjbi.fragment.DMSCLTitleFragment

//Fragment的适配器
class BusinessAreaAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var catalogs: List<HashMap<String, String>> = ArrayList()
    internal lateinit var bean: DMInfoResult

    /**
     * Call this before the pager requests pages, because getItem reads bean, which is lateinit.
     */
    fun setData(catalog: List<HashMap<String, String>>, bean: DMInfoResult) {
        this.catalogs = catalog
        this.bean = bean
    }


    override fun getItem(position: Int): Fragment {
        return DMSCLTitleFragment.newInstance(position, catalogs, bean)
    }

    override fun getCount(): Int {
        return catalogs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The tab title is the entry's "values" string taken whole; a missing key gives a null
        // title.
        return catalogs[position]["values"]?.subSequence(0, catalogs[position]["values"]!!.length)
    }
}
