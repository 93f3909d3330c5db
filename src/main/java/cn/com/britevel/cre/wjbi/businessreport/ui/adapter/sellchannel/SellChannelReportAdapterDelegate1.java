/*
 * Shows a plain string as a title row in a delegate-based RecyclerView list. onCreateViewHolder
 * inflates the block1 layout once per holder, and onBindViewHolder writes the string into that
 * holder's title TextView.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class SellChannelReportAdapterDelegate1 extends AdapterDelegate<String, SellChannelReportAdapterDelegate1.ViewHolder> {

    private Context mContext;

    public SellChannelReportAdapterDelegate1(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still giving the row the parent's layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_sell_channel_report_block1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, String data) {
        viewHolder.tvTitle.setText(data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder, so each rebind only calls setText.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
