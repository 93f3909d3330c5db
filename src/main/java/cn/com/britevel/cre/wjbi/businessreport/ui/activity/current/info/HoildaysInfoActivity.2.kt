package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area.HoildaysAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment.HoildaysDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats.HoildaysFormatsActivity
import cn.com.britevel.cre.wjbi.utils.Constant
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity

class HoildaysInfoActivity : BaseActivity(), OnDateSetListener ,HoildayExcelTwoAdapter.excelOnclicks , HoildaysInfoContract.View{
    private var ljTime: String? = null
    private var name: String? = null
    /** 查询时间 */
    private var date: String? = null
    private var drType: String? = null
    private var buCode: String? = null
    lateinit var contentView: View
    private var from: Int ?= null
    /**
     * type picks the drill-down screen: 0 formats, 1 area, 2 store. Any other value, or null, does
     * nothing. position must index into data, because data[position].id goes out under a different
     * key for each target.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {

        when(type){
            0->{
                // With no bucode the screen is not opened; a toast is shown instead.
                if (buCode!=null){
                    //格式
                    startActivity<HoildaysFormatsActivity>("position" to position ,"date" to date ,"bucode" to buCode,
                            "data" to data,"name" to contentView.findViewById<TextView>(R.id.info_avatar_btn).text.toString(),
                            "bizType" to data[position].id ,"drType" to drType,"intentType" to 0)
                }else
                {
                    val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            1->{
                if (buCode!=null){
                    //级别区域
                    startActivity<HoildaysAreaActivity>("position" to position ,"date" to date ,"bucode" to buCode,
                            "data" to data,"name" to contentView.findViewById<TextView>(R.id.info_avatar_btn).text.toString(),
                            "areaCode" to data[position].id ,"drType" to drType,"intentType" to 0)
                }else
                {
                    val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            2->{
                if (buCode!=null){
                    //门店
                    startActivity<HoildaysDeparmentActivity>("position" to position ,"date" to date ,"bucode" to buCode,
                            "data" to data,"name" to contentView.findViewById<TextView>(R.id.info_avatar_btn).text.toString(),
                            "categoryCode" to data[position].id ,"drType" to drType,"intentType" to 0)
                }else
                {
                    val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }


    private fun initData() {
        date = intent?.getStringExtra("date")
        // The value comes from the "to" extra and falls back to 0 when it is missing.
        from = intent?.getIntExtra("to", 0)
        ljTime = date
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        contentView.findViewById<TextView>(R.id.info_avatar_btn)?.text = name
        // drType is set to "0" before showType() and the title switch below, so the holiday title
        // depends on the state at that point.
        drType = "0"
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()
        showType()
        when(drType){
            "0"->{
                // Types "2" and "4" get the same label; any other value, null included, falls to
                // the else label.
                when(Constant.AUTHLEVEL.hoildayTye){
                    "1"->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "春节"
                    "2"->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
                    "4"->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
                    else->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "中秋国庆"
                }
            }
            else->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "日期 ▼"
        }
    }

}
