/*
 * Binds one ChannelsKpiTabBean into the layout_report_block4 card. It reads net sales, passenger
 * flow, customer order price, budget reached and overall percent from the item, but sets no title,
 * no comparison labels and no colours. onCreateViewHolder inflates the layout, ViewHolder caches
 * the child views, and onBindViewHolder writes each metric under its own null-and-empty check.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean;
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.view.DoughnutView;

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * Renders ChannelsKpiTabBean items in the delegation adapter with the layout_report_block4 card.
 */
public class ReportAdapterDelegate4 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate4.ViewHolder> {
    private Context mContext;

    public ReportAdapterDelegate4(Context context) {
        mContext = context;
    }

    /**
     * This holder has no title view, so the card shows whatever title its layout defines.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSaleAmount;
        public TextView tvSaleAmountText;
        public ZzHorizontalProgressBar pbReachedNum;
        public TextView tvReachedNum;
        public DoughnutView dvPercent;
        public TextView tvPassengerFlow;
        public TextView tvPassengerFlowText;
        public TextView tvCustomerOrderPrice;


        /**
         * Every id must exist in layout_report_block4, or its field stays null and binding that
         * field throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvSaleAmount = (TextView) itemView.findViewById(R.id.tv_sale_amount);
            pbReachedNum = (ZzHorizontalProgressBar) itemView.findViewById(R.id.pb_reached_num);
            dvPercent = (DoughnutView) itemView.findViewById(R.id.dv_percent);
            tvPassengerFlow = (TextView) itemView.findViewById(R.id.tv_passenger_flow);
            tvCustomerOrderPrice = (TextView) itemView.findViewById(R.id.tv_customer_order_price);
            tvReachedNum = (TextView) itemView.findViewById(R.id.tv_reached_num);
            tvPassengerFlowText = (TextView) itemView.findViewById(R.id.tv_passenger_flow_text);
            tvSaleAmountText = (TextView) itemView.findViewById(R.id.tv_sale_amount_text);

        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // The card takes its layout params from the parent but is not attached here; the
        // RecyclerView attaches it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_report_block4, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Binds the item's metrics in a fixed order; position is not used.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, ChannelsKpiTabBean item) {

        // A missing wrapper or an empty value skips the whole block, leaving the recycled views
        // with the previous row's content.
        if (item.getNetSales() != null && !TextUtils.isEmpty(item.getNetSales().getValue())) {
            viewHolder.tvSaleAmount.setText(item.getNetSales().getValue() + "");
            viewHolder.tvSaleAmountText.setText(item.getNetSales().getText());
        }
        // The value goes to the number view and the text goes to its label.
        if (item.getTotalPassengerFlow() != null && !TextUtils.isEmpty(item.getTotalPassengerFlow().getValue())) {
            viewHolder.tvPassengerFlow.setText(item.getTotalPassengerFlow().getValue());
            viewHolder.tvPassengerFlowText.setText(item.getTotalPassengerFlow().getText());
        }
        // Customer order price shows only its value.
        if (item.getTotalCustomerOrderPrice() != null && !TextUtils.isEmpty(item.getTotalCustomerOrderPrice().getValue())) {
            viewHolder.tvCustomerOrderPrice.setText(item.getTotalCustomerOrderPrice().getValue());
        }

        // The progress bar reads NetSalesBudgetReached, the same field as the text below, whereas
        // the block 2 delegate feeds its bar from NetSalesBudgetReachedNum.
        if (item.getNetSalesBudgetReached() != null && !TextUtils.isEmpty(item.getNetSalesBudgetReached().getValue())) {
            viewHolder.pbReachedNum.setProgress(item.getNetSalesBudgetReached().getValue());
        }

        if (item.getNetSalesBudgetReached() != null && !TextUtils.isEmpty(item.getNetSalesBudgetReached().getValue())) {
            viewHolder.tvReachedNum.setText(item.getNetSalesBudgetReached().getValue());
        }

        // The doughnut keeps whatever colour and caption its layout or view sets, because this
        // delegate sets only the progress.
        if (item.getOverallPercent() != null && !TextUtils.isEmpty(item.getOverallPercent().getValue())) {
            String percent = item.getOverallPercent().getValue();
            // Only one trailing percent sign is stripped: "30%" becomes "30" before
            // StringUtils.toFloat.
            if (item.getOverallPercent().getValue().endsWith("%")) {
                percent = percent.substring(0, percent.length() - 1);
            }
            viewHolder.dvPercent.setProcess(StringUtils.toFloat(percent));
        }
    }

}
