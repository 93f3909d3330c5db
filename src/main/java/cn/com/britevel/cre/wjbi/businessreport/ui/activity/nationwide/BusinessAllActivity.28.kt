package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current.BusinessAllChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.BusinessAllTodayChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.jetbrains.anko.startActivity

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {


    var type: Int = 0

    var newShopData: AllShopBean? = null


    var date: String? = null
    var bucode: String? = null

    var time: String? = null

    var hoildayData: List<FestivalMainKpiDataVO>? = null

    /**
     * Each picker is built on its first tap and reused afterwards, shown under the tags "year",
     * "month" and "day".
     */
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null

    // Binds the click, item-click and refresh handlers of the nationwide report screen.
    fun initListener() {
        // contentView is lateinit, so initListener must run only after it has been assigned; an
        // earlier call throws UninitializedPropertyAccessException.
        val id = contentView

        id.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // allNewShopType 2 requests "large", 3 requests "small", and any other value,
                // including 1, requests with an empty filter.
                mPresenter.requestAllShopData(
                    if (allNewShopType == 2) {
                        "large"
                    } else if (allNewShopType == 3) {
                        "small"
                    } else {
                        ""
                    }, "", ""
                )
            }
        })

        // Row positions index straight into newShopData.data.newShops, so the list must be filled
        // from that same list in the same order.
        id.findViewById<MyListView>(R.id.all_new_shop_listview).setOnItemClickListener { parent, view, position, id ->
            startActivity<BusinessAllNewShopInfoActivity>("shopCode" to newShopData!!.data.newShops[position].shopCode, "shopName" to newShopData!!.data.newShops[position].shopName)
        }

        id.findViewById<RelativeLayout>(R.id.new_shop_avatar_layout).setOnClickListener(initListener3(this))

        id.findViewById<TextView>(R.id.new_shop_qyt).setOnClickListener {
            allNewShopType = 1
            showAllNewShopType(allNewShopType)
        }

        id.findViewById<TextView>(R.id.new_shop_dmc).setOnClickListener {
            allNewShopType = 2
            showAllNewShopType(allNewShopType)
        }
        id.findViewById<TextView>(R.id.new_shop_xyt).setOnClickListener {
            allNewShopType = 3
            showAllNewShopType(allNewShopType)
        }

        id.findViewById<View>(R.id.year_part8)?.findViewById<RelativeLayout>(R.id.month_all_choose_time)?.setOnClickListener {
            if (mDialogYear == null) {
                mDialogYear = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()

            }
            // All three pickers share this activity as their callback, so timeType records which
            // one opened (1 year, 2 month, 3 day) before the dialog is shown.
            this.timeType = 1
            mDialogYear?.show(supportFragmentManager, "year")
        }
        id.findViewById<RelativeLayout>(R.id.year_avatar_layout).setOnClickListener(initListener8(this))

        // The same view ids occur in several included parts, so these lookups are scoped to one
        // part first; a lookup on contentView alone returns the first match in the view tree. The
        // safe calls make a missing part a no-op.
        id.findViewById<View>(R.id.year_part6)?.findViewById<TextView>(R.id.today_choose)?.setOnClickListener(initListener9(this))
        id.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showYearType(1)
        }
        id.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showYearType(2)
        }
        id.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_three)?.setOnClickListener {
            showYearType(3)
        }
        id.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four)?.setOnClickListener {
            // The year channel screen receives at most the first four characters of time; an
            // eight-character value is cut to four, and shorter values pass unchanged.
            startActivity<BusinessAllTodayChannelActivity>("type" to 3, "time" to (if (time!!.length > 4) {
                time?.substring(0, 4)
            } else {
                time
            }))
        }

        id.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.requestYearData(SPManager.getInstance().user, time)
            }
        })


        id.findViewById<RelativeLayout>(R.id.month_all_choose_time).setOnClickListener {
            if (mDialogMonth == null) {
                mDialogMonth = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()

            }
            this.timeType = 2
            mDialogMonth?.show(supportFragmentManager, "month")
        }
        id.findViewById<RelativeLayout>(R.id.month_avatar_layout).setOnClickListener(initListener16(this))

        id.findViewById<View>(R.id.month_part6)?.findViewById<TextView>(R.id.today_choose)?.setOnClickListener(initListener17(this))
        id.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showMonthType(1)
        }
        id.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showMonthType(2)
        }
        id.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_three)?.setOnClickListener {
            showMonthType(3)
        }
        id.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four)?.setOnClickListener {
            // The month channel screen receives at most the first six characters of time; an
            // eight-character value is cut to six.
            startActivity<BusinessAllTodayChannelActivity>("type" to 2, "time" to (if (time!!.length > 6) {
                time?.substring(0, 6)
            } else {
                time
            }))
        }

        id.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.requestMonthData(SPManager.getInstance().user, time)
            }
        })

        id.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // allType 0 requests holiday data by user alone; any other value also sends bucode
                // and the selected date.
                if (allType == 0) {
                    mPresenter.requestHoildaysData(SPManager.getInstance().user)
                } else {
                    mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, "", "", "")
                }
            }
        })

        id.findViewById<MyListView>(R.id.hoildays_listviews).setOnItemClickListener { parent, view, position, id ->
            if (hoildayData?.get(position)?.date != null) {
                // When CommonUtils.isDate2Bigger reports true for the authorised date against the
                // row's fullDate, the current date is kept; otherwise the row's fullDate is
                // converted and used.
                date = if (CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(position)?.date?.fullDate)) {
                    date
                } else {
                    CommonUtils.StringToDate(hoildayData?.get(position)?.date?.fullDate)
                }
                // The row's holiday type is written to the shared Constant.AUTHLEVEL before the
                // detail screen is started.
                Constant.AUTHLEVEL.hoildayTye = hoildayData?.get(position)?.date?.type
                if (allType == 0) {
                    startActivity<HoildaysInfoActivity>("date" to date, "name" to "全国", "to" to 1)
                } else {
                    // Without a bucode the detail screen is not opened; a toast is shown instead.
                    if (bucode != null) {
                        // The name passed on is whatever text hoildays_avatar_btn shows at tap
                        // time.
                        startActivity<HoildaysInfoActivity>("date" to date, "bucode" to bucode, "name" to (contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text), "to" to 0)
                    } else {
                        Toast.makeText(this@BusinessAllActivity, "bucode数据有误", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        id.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout).setOnClickListener(initListener25(this))


        id.findViewById<TextView>(R.id.today_choose).setOnClickListener(initListener26(this))

        id.findViewById<RelativeLayout>(R.id.today_avatar_layout).setOnClickListener(initListener27(this))

        id.findViewById<TextView>(R.id.today_year).setOnClickListener {

            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()

            }
            this.timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")
        }

        id.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@BusinessAllActivity.mPresenter.requestTodayAllData(SPManager.getInstance().user, time)
            }
        })

        id.findViewById<TextView>(R.id.today_button_one).setOnClickListener {
            showTodayType(1)
        }
        id.findViewById<TextView>(R.id.today_button_two).setOnClickListener {
            showTodayType(2)
        }
        id.findViewById<TextView>(R.id.today_button_three).setOnClickListener {
            showTodayType(3)
        }
        id.findViewById<TextView>(R.id.today_button_four).setOnClickListener {
            // Unlike the year and month buttons, the day channel screen gets time untruncated.
            startActivity<BusinessAllTodayChannelActivity>("type" to 1, "time" to time)
        }

        // Tab codes passed to initData: 0 home_ss, 1 today, 2 month, 3 year, 4 holidays, 5 new
        // shops.
        id.findViewById<TextView>(R.id.home_today).setOnClickListener {
            type = 1
            initData(type)
        }
        id.findViewById<TextView>(R.id.home_ss).setOnClickListener {
            type = 0
            initData(type)

        }
        id.findViewById<TextView>(R.id.home_month).setOnClickListener {
            type = 2
            initData(type)

        }
        id.findViewById<TextView>(R.id.home_year).setOnClickListener {
            type = 3
            initData(type)

        }
        id.findViewById<TextView>(R.id.home_holidays).setOnClickListener {
            type = 4
            initData(type)

        }
        id.findViewById<TextView>(R.id.home_newshop).setOnClickListener {
            type = 5
            initData(type)
        }

        id.findViewById<TextView>(R.id.sdxs).setOnClickListener {
            showExcelType(1)
        }
        id.findViewById<TextView>(R.id.sdkl).setOnClickListener {
            showExcelType(2)
        }
        id.findViewById<TextView>(R.id.kdj).setOnClickListener {
            showExcelType(3)
        }

        // Switching to table mode: the button shows its pressed image, the three metric tabs go
        // through CommonUtils.showStatus, and fragment_layout is emptied before the header and
        // listView1 are made visible.
        id.findViewById<ImageButton>(R.id.excel).setOnClickListener {
            contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_pressed)
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
            contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            // The scroll view is tied to listView1 only when scrollViewContent exists in this
            // layout.
            contentView.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView.findViewById<ListView>(R.id.listView1))
            contentView.findViewById<View>(R.id.head).visibility = View.VISIBLE
            contentView.findViewById<ListView>(R.id.listView1).visibility = View.VISIBLE
        }

        id.findViewById<TextView>(R.id.button_one).setOnClickListener {
            showType(1)
        }
        id.findViewById<TextView>(R.id.button_two).setOnClickListener {
            showType(2)
        }
        id.findViewById<TextView>(R.id.button_three).setOnClickListener {
            showType(3)
        }
        id.findViewById<TextView>(R.id.button_four).setOnClickListener {
            startActivity<BusinessAllChannelActivity>()
        }
        id.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The overall refresh sends only the user, with no time or bucode.
                this@BusinessAllActivity.mPresenter.requestAllData(SPManager.getInstance().user)
            }
        })
        id.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener(initListener49(this))

    }

    internal lateinit var contentView: View
}
