/*
 * Binds one body row of the channel table from a ChannelBody inflated into the block3 layout. It
 * fills five TextViews with the channel name, net sales, traffic quantity, traffic value and shop
 * quantity. This is the same column order as the five header labels set in
 * SellChannelReportAdapterDelegate2.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelBody;

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class SellChannelReportAdapterDelegate3 extends AdapterDelegate<ChannelBody, SellChannelReportAdapterDelegate3.ViewHolder> {

    private Context mContext;

    public SellChannelReportAdapterDelegate3(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sell_channel_report_block3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, ChannelBody data) {
        // Appending an empty string turns each value into text of any type. A number prints as its
        // usual Java text, and a null object prints as "null".
        viewHolder.tvChannelName.setText(data.getChannelName() + "");
        viewHolder.selfCashRegister.setText(data.getNetSales() + "");
        viewHolder.selfCashRegister2.setText(data.getTrafficQty() + "");
        viewHolder.selfCashRegister3.setText(data.getTrafficValue() + "");
        viewHolder.selfCashRegister4.setText(data.getShopQty() + "");

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChannelName;
        public TextView selfCashRegister;
        public TextView selfCashRegister2;
        public TextView selfCashRegister3;
        public TextView selfCashRegister4;

        public ViewHolder(View itemView) {
            super(itemView);
            tvChannelName = (TextView) itemView.findViewById(R.id.tv_channel_name);
            // The four selfCashRegister fields hold, in turn, net sales, traffic quantity, traffic
            // value and shop quantity, as assigned in onBindViewHolder.
            selfCashRegister = (TextView) itemView.findViewById(R.id.self_cash_register);
            selfCashRegister2 = (TextView) itemView.findViewById(R.id.self_cash_register2);
            selfCashRegister3 = (TextView) itemView.findViewById(R.id.self_cash_register3);
            selfCashRegister4 = (TextView) itemView.findViewById(R.id.self_cash_register4);
        }
    }


}
