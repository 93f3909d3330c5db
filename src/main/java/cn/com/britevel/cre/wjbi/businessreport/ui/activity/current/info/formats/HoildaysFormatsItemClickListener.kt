/*
 * Handles a pick in the location dialog that HoildaysFormatsClickListener opens. It records the
 * pick, labels foramt_avatar_btn with the activity name and the location name, closes the dialog,
 * sets bizType to the location's id and starts a refresh of hoildays_format_refreshLayout.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R

import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class HoildaysFormatsItemClickListener(private val listener: HoildaysFormatsClickListener, private val dialog: AlertDialog) : AdapterView.OnItemClickListener {


    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        // The position is stored as text, so the third row gives "2".
        listener.activity.chooseid = position.toString()

        val contentView = listener.activity.contentView

        // The cast to TextView? lets a null contentView pass as null, so the !! on the next line
        // is where a missing view throws.
        val tv = contentView?.findViewById(R.id.foramt_avatar_btn) as TextView?
        tv!!.text = listener.activity.name + "-" + listener.activity.locationDatas!![position].name
        dialog.dismiss()
        // bizType changes before autoRefresh, so the refresh sees the new value.
        listener.activity.bizType=listener.activity.locationDatas!![position].id

        val refreshLayout = contentView?.findViewById(R.id.hoildays_format_refreshLayout) as SmartRefreshLayout?
        refreshLayout!!.autoRefresh()
    }
}
