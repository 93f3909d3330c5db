/*
 * Supplies a fixed block for string items by inflating the block4 layout. Binding writes nothing
 * into it, so every row looks exactly as inflated, and the view holder keeps no references to
 * child views.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.britevel.cre.wjbi.R;

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class SellChannelReportAdapterDelegate4 extends AdapterDelegate<String, SellChannelReportAdapterDelegate4.ViewHolder> {

    private Context mContext;

    public SellChannelReportAdapterDelegate4(Context mContext) {
        this.mContext = mContext;
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sell_channel_report_block4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, String data) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
