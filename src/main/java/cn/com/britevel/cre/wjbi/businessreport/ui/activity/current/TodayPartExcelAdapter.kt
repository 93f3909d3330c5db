/*
 * Feeds a list view with rows built from `ExcelTwoBean` items, each row showing three text fields
 * and a horizontal scroll view that is tied to one in a header layout. `setData` replaces the
 * adapter's own copy of the items and their type, then refreshes the list. `getView` inflates a
 * row or reuses one through a `ViewHolder` kept in the view's tag, then fills and stripes it. When
 * a row is first inflated, scroll listeners are added both ways between its scroll view and the
 * header's, so scrolling either one moves the other.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.utils.StringUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils

import com.zftlive.android.library.widget.ObserverHScrollView

import java.util.ArrayList

class TodayPartExcelAdapter(mContexts: Context, mListviewHead: RelativeLayout?) : BaseAdapter() {

    var mContext: Context
    var type: Int? = null
    /**
     * Filled only through `setData`, which copies the given items, so later changes to the
     * caller's list do not show here.
     */
    val data: ArrayList<ExcelTwoBean> by lazy {
        ArrayList<ExcelTwoBean>()
    }
    var isShow: Boolean = false

    var mListviewHead: RelativeLayout? = null

    init {
        this.mContext = mContexts
        this.mListviewHead = mListviewHead
    }

    override fun getItem(position: Int): ExcelTwoBean {
        return data.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }


    /**
     * The type is stored so it can be passed on with the items; `notifyDataSetChanged` makes the
     * list call `getView` again for the new rows.
     */
    fun setData(list: ArrayList<ExcelTwoBean>, type: Int) {
        this.type = type
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }


    fun setMoreShow(isShow: Boolean) {
        this.isShow = isShow
    }

    // 让两个横向滚动视图同步滚动
    private inner class OnScrollChangedListenerImp(internal var mScrollViewArg: ObserverHScrollView) : ObserverHScrollView.OnScrollChangedListener {
        /**
         * Moves the paired view to the offset that the observed view has just reached.
         */
        override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
            mScrollViewArg.smoothScrollTo(l, t)
        }

    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var convertviews: View? = null
        if (convertView == null) {
            val inflater = LayoutInflater.from(mContext)
            convertviews = inflater.inflate(R.layout.activity_business_all_today_unit_item2, null)
            holder = ViewHolder()
            holder.rl_root = convertviews!!.findViewById<RelativeLayout>(R.id.rl_root) as RelativeLayout
            holder.lines = convertviews.findViewById<LinearLayout>(R.id.lines) as LinearLayout
            holder.txt1 = convertviews.findViewById<TextView>(R.id.tvu_name) as TextView
            holder.txt2 = convertviews.findViewById<TextView>(R.id.tvu_kcjs) as TextView
            holder.txt3 = convertviews.findViewById<TextView>(R.id.tvu_jks) as TextView
            holder.scrollView = convertviews.findViewById<ObserverHScrollView>(R.id.scrollViews) as ObserverHScrollView


            val scrollView1 = convertviews.findViewById<ObserverHScrollView>(R.id.scrollViews) as ObserverHScrollView
            // Needs a non-null header that holds a `scrollViews` view, or the cast throws while
            // the row is inflated.
            val mHead_View = mListviewHead?.findViewById<ObserverHScrollView>(R.id.scrollViews) as ObserverHScrollView
            // This pairing runs only for a freshly inflated row, so each new row adds one more
            // listener to the header, while reused rows keep the pairing they already have.
            mHead_View.AddOnScrollChangedListener(OnScrollChangedListenerImp(scrollView1))
            scrollView1.AddOnScrollChangedListener(OnScrollChangedListenerImp(mHead_View))
            mHead_View.setOnClickListener{}

            convertviews.tag = holder

        } else {
            // A reused row gets back the holder that was stored in its tag when it was inflated.
            holder = convertView.tag as ViewHolder
            convertviews = convertView
        }
        val bean = data.get(position)
        try {

            // Empty values, as judged by `StringUtils.isEmptys`, show as blank text; any exception
            // while filling is swallowed, so the row is still returned.
            holder.txt1!!.text = if(!StringUtils.isEmptys(bean.name)) bean.name else ""
            holder.txt2!!.text = if(!StringUtils.isEmptys(bean.kcje)) bean.kcje else ""
            holder.txt3!!.text = if(!StringUtils.isEmptys(bean.zzts)) bean.zzts else ""

        }catch (e: Exception){

        }
        // Alternates row backgrounds: for example, position 0 is white and position 3 uses
        // `txt_edf4f4`.
        holder.lines!!.setBackgroundColor(UIUtils.getColor(if(position%2 == 0 )R.color.white else R.color.txt_edf4f4))

        return convertviews!!
    }



    private inner class ViewHolder{
        internal var more : ImageView? = null
        internal var txt1 : TextView? = null
        internal var txt2 : TextView? = null
        internal var txt3 : TextView? = null
        internal var rl_root : RelativeLayout? = null
        internal var lines : LinearLayout? = null

        internal var scrollView: HorizontalScrollView? = null

    }
    interface excelOnclicks {
        fun onItemOnclis(position: Int,data: ArrayList<ExcelTwoBean>,type:Int?)
    }
    var mExcelOnClickListener: excelOnclicks? = null

// 这个方法给其它activity调用设置，去监听点击事件
    fun excelOnclick(listener: excelOnclicks) : TodayPartExcelAdapter {
        this.mExcelOnClickListener = listener
        return this

    }
}
