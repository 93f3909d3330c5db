/*
 * Binds the header row of a channel table from a ChannelTabBean. The texts of its first five
 * header items fill the five column labels, and the row background takes the tab-header colour
 * from the app-wide UI config. The view holder caches the LinearLayout and the five TextViews, so
 * a bind only sets colour and text. A UI config must be set in BaseApplication before any row is
 * bound, since the colour is read from it on every bind.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean;
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ResultItem;

import com.kevin.delegationadapter.AdapterDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SellChannelReportAdapterDelegate2 extends AdapterDelegate<ChannelTabBean,SellChannelReportAdapterDelegate2.ViewHolder> {

    private Context mContext;

    public SellChannelReportAdapterDelegate2(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sell_channel_report_block2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, ChannelTabBean data) {
        List<ResultItem> headers = data.getHeaders();
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        // Reading the config on each bind means a newly set config shows on the next rebind.
        viewHolder.llTabHeader.setBackgroundColor(Color.parseColor(BaseApplication.getUiConfig().getTabHeaderColor()));
        // Needs at least five headers, indices 0 to 4. With null or four or fewer headers, the
        // labels keep whatever text the layout or the recycled holder already held.
        if (headers != null && headers.size() > 4) {
            viewHolder.tvChannelCame.setText(headers.get(0).getText());
            viewHolder.tvNetCales.setText(headers.get(1).getText());
            viewHolder.tvTrafficQty.setText(headers.get(2).getText());
            viewHolder.tvTrafficValue.setText(headers.get(3).getText());
            viewHolder.mdShopQty.setText(headers.get(4).getText());
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llTabHeader;
        public TextView tvChannelCame;
        public TextView tvNetCales;
        public TextView tvTrafficQty;
        public TextView tvTrafficValue;
        public TextView mdShopQty;

        public ViewHolder(View itemView) {
            super(itemView);
            llTabHeader = (LinearLayout) itemView.findViewById(R.id.ll_tab_header);
            // The field names differ from the ids: tvChannelCame holds tv_channel_name and
            // tvNetCales holds tv_net_sales.
            tvChannelCame = (TextView) itemView.findViewById(R.id.tv_channel_name);
            tvNetCales = (TextView) itemView.findViewById(R.id.tv_net_sales);
            tvTrafficQty = (TextView) itemView.findViewById(R.id.traffic_qty);
            tvTrafficValue = (TextView) itemView.findViewById(R.id.traffic_value);
            mdShopQty = (TextView) itemView.findViewById(R.id.md_shop_qty);
        }
    }

}
