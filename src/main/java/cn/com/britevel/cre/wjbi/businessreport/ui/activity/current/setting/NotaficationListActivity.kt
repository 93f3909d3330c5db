/*
 * Shows the notice list with pull-to-refresh. Building the content starts an automatic refresh,
 * and the refresh listener asks NotifactionListPresenter for the list. showHomeData keeps the
 * returned bean, maps each item into an ExcelOneBean for NotifactionAdapter and ends the refresh.
 * Tapping a row opens NotaficationInfoActivity with that item's id. On errors it shows a toast and
 * also ends the refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.NotifactionAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity

class NotaficationListActivity : BaseActivity(), NotifactionListContract.View {



    val mPresenter by lazy { NotifactionListPresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.nofication_list, null)
        initData()
        initListener()
        return contentView
    }

    fun initListener() {
        contentView.findViewById<SmartRefreshLayout>(R.id.notifaction_refreshLayout).setOnRefreshListener {
            mPresenter.requestData()
        }
        // The position indexes straight into datas.data. This works because showHomeData builds
        // the adapter rows in the same order as that list. If datas is null, the detail screen is
        // still opened, with a null id.
        contentView.findViewById<MyListView>(R.id.nofication_listView).onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val id = datas?.data?.get(position)?.id
            startActivity<NotaficationInfoActivity>(Pair("id",id))
        }
    }

    internal lateinit var contentView:View
    fun initData() {
        contentView.findViewById<SmartRefreshLayout>(R.id.notifaction_refreshLayout).autoRefresh()
    }

    /**
     * The last loaded bean is kept so the click handler can map a row position back to a notice
     * id.
     */
    var datas:NotifactionListBean? = null
    val mAdapter by lazy { NotifactionAdapter(this) }

    /**
     * Each refresh replaces the adapter rows entirely. An empty or null list leaves the list view
     * with no rows.
     */
    override fun showHomeData(issue: NotifactionListBean?) {
        datas = issue
        contentView.findViewById<SmartRefreshLayout>(R.id.notifaction_refreshLayout).finishRefresh()
        val excelOneBeans = ArrayList<ExcelOneBean>()
        issue?.data?.forEach {
            val excelOneBean = ExcelOneBean()
            // The adapter's ExcelOneBean fields are reused: name holds the title, kdj holds the
            // insert time and sdkl holds the body text.
            excelOneBean.name = it.title
            excelOneBean.kdj = it.wInsertDt
            excelOneBean.sdkl = it.info
            excelOneBeans.add(excelOneBean)
        }
        mAdapter.setData(excelOneBeans)
        contentView.findViewById<MyListView>(R.id.nofication_listView).adapter = mAdapter
    }

    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this,""+errorMsg,Toast.LENGTH_SHORT).show()
        // Ending the refresh here stops the pull-to-refresh indicator, even though no data
        // arrived.
        contentView.findViewById<SmartRefreshLayout>(R.id.notifaction_refreshLayout).finishRefresh()
    }

    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = Constants.formatThree
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.GONE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
        title_name_tv.text = "公告列表"
    }
}
