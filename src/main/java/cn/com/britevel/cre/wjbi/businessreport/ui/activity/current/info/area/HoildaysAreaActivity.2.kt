package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity
import cn.com.britevel.cre.wjbi.utils.Constant
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity

class HoildaysAreaActivity : BaseActivity(), HoildayExcelTwoAdapter.excelOnclicks,HoildaysAreaContract.View,OnDateSetListener{

    private var chooseid: String ?= null
    private var intentType: Int ?= 0

    lateinit var contentView: View
    private var locationDatas : ArrayList<ExcelTwoBean> ?= ArrayList()
    private var position: Int ?= null
    private var drType: String ?= null
    private var ljTime: String ?= null
    private var bizType: String ?= null
    private var date: String ?= null
    private var buCode: String ?= null
    private var name: String ?= null
    private var areaCode: String ?= null

    private fun initData() {

        date = intent?.getStringExtra("date")
        ljTime = date
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        areaCode = intent?.getStringExtra("areaCode")
        drType = intent?.getStringExtra("drType")
        bizType = intent?.getStringExtra("bizType")
        // A missing drType defaults to "0", which selects the holiday label below instead of the
        // date label.
        if(drType == null) {
            drType = "0"
        }
        intentType = intent?.getIntExtra("intentType",0)
        // An intentType of 0 means this screen was opened from a row of a list, so the holiday
        // name, channel layout and hoildays_btn4 are hidden. Any other value shows them.
        if(intentType != null && intentType == 0) {

            // When intentType is 0, the "data" extra must be present as an
            // ArrayList<ExcelTwoBean>; a missing extra makes this cast throw.
            locationDatas  = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            position = intent?.getIntExtra("position", 0)

            contentView.findViewById<TextView>(R.id.area_avatar_btn)?.run {
                // The title joins the area name and the selected row's name with "-", e.g. "East"
                // and "Store A" give "East-Store A". The row index is chooseid when it is set,
                // otherwise the position extra.
                text = name + "-" + locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].name
            }
            contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                visibility = View.GONE
            }
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.run {
                visibility = View.GONE
            }
            contentView.findViewById<TextView>(R.id.hoildays_btn4)?.run {
                visibility = View.GONE
            }

        } else {
            contentView.findViewById<TextView>(R.id.area_avatar_btn)?.run {
                text = name
            }
            contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                visibility = View.VISIBLE
            }
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.run {
                visibility = View.VISIBLE
            }
            contentView.findViewById<TextView>(R.id.hoildays_btn4)?.run {
                visibility = View.VISIBLE
            }
        }

        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout).autoRefresh()

        showType()

        if(drType == "0") {

            // The values "2" and "4" share a label, and any value not matched here falls through
            // to the last label.
            if(Constant.AUTHLEVEL.hoildayTye.equals("1")) {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                    text = "春节"
                }
            } else if(Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                    text = "端午"
                }
            } else {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                    text = "中秋国庆"
                }
            }
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                text = "日期 ▼"
            }
        }

    }

    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>,type: Int?) {
        // Only type 0 clicks open the shop screen; other types do nothing.
        if(type != null && type == 0) {
            // Without a bucode the shop screen is not opened, and a toast is shown instead.
            if(buCode != null) {
                startActivity<HoildaysShopActivity>(
                        "position" to position,
                        "data" to data,
                        "date" to date,
                        "bucode" to buCode,
                        "name" to "${contentView.findViewById<TextView>(R.id.area_avatar_btn).text.toString()}",
                        "shopCode" to data[position].id,
                        "areaCode" to areaCode,
                        "drType" to drType,
                        "intentType" to 0
                )

            } else {
                Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT).show()
            }

        }
    }
}
