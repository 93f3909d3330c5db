package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {
    /**
     * Must be set before showExcelType uses them, since addView rejects a null child. Tab 1 shows
     * sdxslineView, tab 2 barView, tab 3 lineView.
     */
    private var sdxslineView: View? = null
    private var lineView: View? = null
    private var barView: View? = null
    /**
     * Must be assigned before showExcelType runs, or this lateinit access throws.
     */
    lateinit var contentView: View
    // Highlights the selected tab, hides the table and shows the matching chart view
    fun showExcelType(i:Int){
        // Only 1, 2 and 3 are handled; any other value leaves the screen unchanged. Each branch
        // empties fragment_layout before adding, so it holds one chart and re-picking a tab never
        // re-adds a view that still has a parent.
        when(i){
            1->{
                // The chosen tab gets the selected style and the other two are reset, so only one
                // looks active.
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.sdxs) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdkl) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.kdj) as TextView?)

                (contentView.findViewById(R.id.excel) as ImageButton).setBackgroundResource(R.drawable.btn_table_normal)
                // Header and list are hidden together, matching the excel button's normal state,
                // because a chart replaces the table.
                contentView.findViewById<View>(R.id.head).visibility = View.GONE
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).removeAllViews()
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).addView(sdxslineView,0)
            }
            2->{
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.sdkl) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdxs) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.kdj) as TextView?)

                (contentView.findViewById(R.id.excel) as ImageButton).setBackgroundResource(R.drawable.btn_table_normal)
                contentView.findViewById<View>(R.id.head).visibility = View.GONE
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).removeAllViews()
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).addView(barView,0)

            }
            3->{
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.kdj) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdkl) as TextView?)
                CommonUtils.showStatus(contentView.findViewById(R.id.sdxs) as TextView?)

                (contentView.findViewById(R.id.excel) as ImageButton).setBackgroundResource(R.drawable.btn_table_normal)
                contentView.findViewById<View>(R.id.head).visibility = View.GONE
                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).removeAllViews()
                (contentView.findViewById(R.id.fragment_layout) as LinearLayout).addView(lineView,0)
            }
        }
    }
}
