/*
 * Runs the nationwide shop search screen, built from one inflated layout with a text field, a
 * search button and a result list. The keyboard's search action and the button both trim the
 * field. If the text is not blank, they pass it with the user value from SPManager to the
 * presenter, which replies through showHomeData or showError. showHomeData keeps the whole
 * response in datas, and a list item click reads that shop by position to open
 * BusinessStoreActivity. The presenter is attached when the activity object is built and detached
 * in onDestroy.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SearchBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.SeaarchShopListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.StringUtils

import org.jetbrains.anko.startActivity

/**
 * Description:全国的搜索
 */
class SearchActivity  : BaseActivity(),SearchContract.View{
    /**
     * Root view set in initContentView; every findViewById in this class goes through it, so it
     * must be inflated before initListener or showHomeData run.
     */
    internal lateinit var contentView: View
    /**
     * Last response received. Item clicks read shops from it by position, which lines up with the
     * adapter rows because the adapter is filled from this same list.
     */
    var datas: SearchBean? = null
    val mPresenter by lazy { SearchPresenter() }
    val mAllNewShopListAdapter: SeaarchShopListAdapter by lazy { SeaarchShopListAdapter(this) }
    /**
     * Runs at construction, before onCreate, so the lazy presenter is created here and already
     * holds this view when the first search fires.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
    /**
     * Only the title text stays visible; every other title bar section is hidden.
     */
    override fun initTitle() {
        title_name_tv.text = "搜索"
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.GONE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.GONE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
        title_search_layout.visibility = View.GONE

    }
    override fun initContentView(): View {
        // initListener must come after the inflate because it looks up the edit text, button and
        // list inside contentView.
        contentView = View.inflate(this, R.layout.title_search, null)
        initListener()
        return contentView
    }
    /**
     * The two message codes only add a toast; the list is still updated from whatever data came
     * back with them.
     */
    override fun showHomeData(data: SearchBean?) {
        if (data?.message == "NODATA"){
            Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        }
        if (data?.message == "NODATA1"){
            Toast.makeText(this,"因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询",Toast.LENGTH_LONG).show()

        }
        datas = data
        // A null response or null list counts as size 0, so an empty or missing result shows the
        // no-data layout and hides the list.
        if (data?.data?.size?:0 > 0 ) {
            mAllNewShopListAdapter.setData(data!!.data.toMutableList())
            contentView.findViewById<ListView>(R.id.search_shop_listview).adapter = mAllNewShopListAdapter
            contentView.findViewById<ListView>(R.id.search_shop_listview).isVerticalScrollBarEnabled = false
            contentView.findViewById<LinearLayout>(R.id.search_shop_nodata).visibility = View.GONE
            contentView.findViewById<ListView>(R.id.search_shop_listview).visibility = View.VISIBLE
        }else{
            contentView.findViewById<LinearLayout>(R.id.search_shop_nodata).visibility = View.VISIBLE
            contentView.findViewById<ListView>(R.id.search_shop_listview).visibility = View.GONE
        }

    }
    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this,""+errorMsg,Toast.LENGTH_SHORT).show()
    }
    fun initListener() {
        contentView.findViewById<EditText>(R.id.search_edt).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Keyboard search key: the keyboard is hidden first, then the same blank check and
                // request as the button run.
                var imm = contentView.findViewById<EditText>(R.id.search_edt).getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(contentView.findViewById<EditText>(R.id.search_edt).getWindowToken(), 0); //强制隐藏键盘

                // Blank or whitespace-only input never reaches the presenter; a toast asks for
                // input instead.
                if (  StringUtils.isNoBlankAndNoNull(    contentView.findViewById<EditText>(R.id.search_edt).text.toString().trim())){
                    val aCache = SPManager.getInstance().getUser();
                    mPresenter.requestTodayAllData(aCache,  contentView.findViewById<EditText>(R.id.search_edt).text.toString().trim())
                }else{
                    Toast.makeText(this,"请输入查询内容",Toast.LENGTH_SHORT).show()
                }
                // Returning true marks the search action as handled; any other action returns
                // false and is left to the default handling.
                return@OnEditorActionListener true
            }
            false
        })
        // The button repeats the keyboard path without hiding the keyboard.
        contentView.findViewById<Button>(R.id.search_btn).setOnClickListener({
            if (  StringUtils.isNoBlankAndNoNull(  contentView.findViewById<EditText>(R.id.search_edt).text.toString().trim())){
                val aCache = SPManager.getInstance().getUser();
                mPresenter.requestTodayAllData(aCache,  contentView.findViewById<EditText>(R.id.search_edt).text.toString().trim())
            }else{
                Toast.makeText(this,"请输入查询内容",Toast.LENGTH_SHORT).show()
            }
        })
        contentView.findViewById<ListView>(R.id.search_shop_listview).setOnItemClickListener { parent, view, position, id ->
            if(StringUtils.isNoBlankAndNoNull(datas?.data?.get(position)?.shopCode) ){
                startActivity<BusinessStoreActivity>("shopCode" to (datas?.data?.get(position)?.shopCode),
                    "shopName" to (datas?.data?.get(position)?.shopName),
                    "intentType" to 1,
                    "search" to 1)
            }else{
                Toast.makeText(this,"当前门店数据异常",Toast.LENGTH_SHORT).show()

            }
        }
    }

}
