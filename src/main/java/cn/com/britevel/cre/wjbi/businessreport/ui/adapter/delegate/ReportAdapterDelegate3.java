/*
 * Binds one ChannelsKpiTabBean into the layout_report_block3 card from the item's online metrics:
 * net sales, passenger flow, customer order price, budget reached and retail percent.
 * onCreateViewHolder inflates the layout, ViewHolder caches the child views, and onBindViewHolder
 * writes each metric only when its wrapper exists and its value is non-empty. This card has a
 * fixed title, no comparison labels and no colour from the UI config.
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
 * Renders ChannelsKpiTabBean items in the delegation adapter using the online fields of the bean.
 */
public class ReportAdapterDelegate3 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate3.ViewHolder> {
    private Context mContext;

    public ReportAdapterDelegate3(Context context) {
        mContext = context;
    }

    /**
     * Caches the card's views. Every id must exist in layout_report_block3, or its field stays
     * null and binding that field throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvItemTitle;
        public TextView tvSaleAmount;
        public TextView tvSaleAmountText;
        public ZzHorizontalProgressBar pbReachedNum;
        public TextView tvReachedNum;
        public DoughnutView dvPercent;
        public TextView tvPassengerFlow;
        public TextView tvPassengerFlowText;
        public TextView tvCustomerOrderPrice;


        public ViewHolder(View itemView) {
            super(itemView);
            tvSaleAmount = (TextView) itemView.findViewById(R.id.tv_sale_amount);
            pbReachedNum = (ZzHorizontalProgressBar) itemView.findViewById(R.id.pb_reached_num);
            dvPercent = (DoughnutView) itemView.findViewById(R.id.dv_percent);
            tvPassengerFlow = (TextView) itemView.findViewById(R.id.tv_passenger_flow);
            tvCustomerOrderPrice = (TextView) itemView.findViewById(R.id.tv_customer_order_price);
            tvReachedNum = (TextView) itemView.findViewById(R.id.tv_reached_num);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvPassengerFlowText = (TextView) itemView.findViewById(R.id.tv_passenger_flow_text);
            tvSaleAmountText = (TextView) itemView.findViewById(R.id.tv_sale_amount_text);

        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // Inflates without attaching, so the RecyclerView attaches the card itself while the card
        // still gets layout params from the parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_report_block3, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Uses only the item; position is ignored.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, ChannelsKpiTabBean item) {
        // The title is a fixed string and does not come from the item.
        viewHolder.tvItemTitle.setText("门店线上销售");

        if (item.getOnlineNetSales() != null && !TextUtils.isEmpty(item.getOnlineNetSales().getValue())) {
            viewHolder.tvSaleAmount.setText(item.getOnlineNetSales().getValue() + "");
            // Only the value is checked; a null text leaves the label empty.
            viewHolder.tvSaleAmountText.setText(item.getOnlineNetSales().getText());
        }
        // The value goes to the number view and the text goes to its label; customer order price
        // below has only a value.
        if (item.getOnlineTotalPassengerFlow() != null && !TextUtils.isEmpty(item.getOnlineTotalPassengerFlow().getValue())) {
            viewHolder.tvPassengerFlow.setText(item.getOnlineTotalPassengerFlow().getValue());
            viewHolder.tvPassengerFlowText.setText(item.getOnlineTotalPassengerFlow().getText());
        }
        if (item.getOnlineTotalCustomerOrderPrice() != null && !TextUtils.isEmpty(item.getOnlineTotalCustomerOrderPrice().getValue())) {
            viewHolder.tvCustomerOrderPrice.setText(item.getOnlineTotalCustomerOrderPrice().getValue());
        }

        // The progress bar and the number text read the same online budget-reached value, so a
        // value such as "80%" is both passed to the bar and shown as text.
        if (item.getOnlineNetSalesBudgetReached() != null && !TextUtils.isEmpty(item.getOnlineNetSalesBudgetReached().getValue())) {
            viewHolder.pbReachedNum.setProgress(item.getOnlineNetSalesBudgetReached().getValue());
        }
        if (item.getOnlineNetSalesBudgetReached() != null && !TextUtils.isEmpty(item.getOnlineNetSalesBudgetReached().getValue())) {
            viewHolder.tvReachedNum.setText(item.getOnlineNetSalesBudgetReached().getValue());
        }
        // The doughnut colour is set on every bind, even when no percent is present. The block 2
        // delegate sets it only when a value exists, and this card never sets a caption.
        viewHolder.dvPercent.setColor(R.color.c_72E670);
        if (item.getOnlineRetailPercent() != null && !TextUtils.isEmpty(item.getOnlineRetailPercent().getValue())) {
            String percent = item.getOnlineRetailPercent().getValue();
            // Only one trailing percent sign is stripped: "12.5%" becomes "12.5" before
            // StringUtils.toFloat.
            if (item.getOnlineRetailPercent().getValue().endsWith("%")) {
                percent = percent.substring(0, percent.length() - 1);
            }
            viewHolder.dvPercent.setProcess(StringUtils.toFloat(percent));
        }
    }

}
