/*
 * Fills one report row from a ChannelsKpiTabBean with two parallel groups of metrics: the online
 * getters go to the tvOn* views and the offline getters to the tvOff* views. The delegation
 * adapter calls onCreateViewHolder to inflate layout_report_block5 and look up its ten TextViews
 * once, then calls onBindViewHolder for each item to write the values. Every view is blanked
 * before any metric is written, so a metric that is missing or empty shows nothing rather than an
 * earlier item's text.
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

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class ReportAdapterDelegate5 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate5.ViewHolder> {
    private Context mContext;


    public ReportAdapterDelegate5(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ReportAdapterDelegate5.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // Passing the parent lets the root's layout attributes become proper LayoutParams;
        // attachToRoot is false because RecyclerView attaches the view itself later.
        View contentView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_report_block5, viewGroup, false);
        return new ReportAdapterDelegate5.ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NotNull ReportAdapterDelegate5.ViewHolder viewHolder, int i, ChannelsKpiTabBean bean) {
        // RecyclerView reuses holders, so all ten views are cleared first. The blocks below write
        // only when data is present and otherwise leave these blanks in place.
        viewHolder.tvOnSaleAmount.setText("");
        viewHolder.tvOnSaleAmountText.setText("");
        viewHolder.tvOnPassengerFlow.setText("");
        viewHolder.tvOnPassengerFlowText.setText("");
        viewHolder.tvOnCustomerOrderPrice.setText("");
        viewHolder.tvOffSaleAmount.setText("");
        viewHolder.tvOffSaleAmountText.setText("");
        viewHolder.tvOffPassengerFlow.setText("");
        viewHolder.tvOffPassengerFlowText.setText("");
        viewHolder.tvOffCustomerOrderPrice.setText("");
        // Each metric needs a non-null entry and a non-empty value, since TextUtils.isEmpty treats
        // null and "" alike. For example, a value of "" skips the block and the blank set above
        // stays.
        if (bean.getOnlineNetSales() != null) {
            if (!TextUtils.isEmpty(bean.getOnlineNetSales().getValue())) {
                // A null getText() leaves the label empty. The guard above
                // checks only the value, not the label.
                viewHolder.tvOnSaleAmount.setText("" + bean.getOnlineNetSales().getValue());
                viewHolder.tvOnSaleAmountText.setText(bean.getOnlineNetSales().getText());
            }
        }

        if (bean.getOnlineTotalPassengerFlow() != null) {
            if (!TextUtils.isEmpty(bean.getOnlineTotalPassengerFlow().getValue())) {
                viewHolder.tvOnPassengerFlow.setText(bean.getOnlineTotalPassengerFlow().getValue());
                viewHolder.tvOnPassengerFlowText.setText(bean.getOnlineTotalPassengerFlow().getText());

            }
        }

        // Order price has no label view in this row, so only the value is written.
        if (bean.getOnlineTotalCustomerOrderPrice() != null) {
            if (!TextUtils.isEmpty(bean.getOnlineTotalCustomerOrderPrice().getValue())) {
                viewHolder.tvOnCustomerOrderPrice.setText(bean.getOnlineTotalCustomerOrderPrice().getValue());

            }
        }

        if (bean.getOfflineNetSales() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineNetSales().getValue())) {
                // The offline group mirrors the online one: value plus label for sales and
                // passenger flow, and value only for order price.
                viewHolder.tvOffSaleAmount.setText("" + bean.getOfflineNetSales().getValue());
                viewHolder.tvOffSaleAmountText.setText(bean.getOfflineNetSales().getText());

            }
        }
        if (bean.getOfflineTotalPassengerFlow() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineTotalPassengerFlow().getValue())) {
                viewHolder.tvOffPassengerFlow.setText(bean.getOfflineTotalPassengerFlow().getValue());
                viewHolder.tvOffPassengerFlowText.setText(bean.getOfflineTotalPassengerFlow().getText());

            }
        }

        if (bean.getOfflineTotalCustomerOrderPrice() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineTotalCustomerOrderPrice().getValue())) {
                viewHolder.tvOffCustomerOrderPrice.setText(bean.getOfflineTotalCustomerOrderPrice().getValue());

            }
        }

    }


    /**
     * Holds the row's views, looked up once in the constructor so that binding does no view
     * searches. The *Text fields are the label views paired with the value views of the same name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvOnSaleAmount;
        public TextView tvOnPassengerFlow;
        public TextView tvOnCustomerOrderPrice;
        public TextView tvOffSaleAmount;
        public TextView tvOffPassengerFlow;
        public TextView tvOffCustomerOrderPrice;
        public TextView tvOnPassengerFlowText;
        public TextView tvOffPassengerFlowText;
        public TextView tvOffSaleAmountText;
        public TextView tvOnSaleAmountText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOnSaleAmount = (TextView) itemView.findViewById(R.id.tv_on_sale_amount);
            tvOnPassengerFlow = (TextView) itemView.findViewById(R.id.tv_on_passenger_flow);
            tvOnCustomerOrderPrice = (TextView) itemView.findViewById(R.id.tv_on_customer_order_price);
            tvOffSaleAmount = (TextView) itemView.findViewById(R.id.tv_off_sale_amount);
            tvOffPassengerFlow = (TextView) itemView.findViewById(R.id.tv_off_passenger_flow);
            tvOffCustomerOrderPrice = (TextView) itemView.findViewById(R.id.tv_off_customer_order_price);
            // The layout must contain every id looked up here, because findViewById returns null
            // for a missing id and the matching setText in onBindViewHolder would then fail.
            tvOnPassengerFlowText = itemView.findViewById(R.id.tv_on_passenger_flow_text);
            tvOffPassengerFlowText = itemView.findViewById(R.id.tv_off_passenger_flow_text);
            tvOffSaleAmountText = itemView.findViewById(R.id.tv_off_sale_amount_text);
            tvOnSaleAmountText = itemView.findViewById(R.id.tv_on_sale_amount_text);

        }

    }
}
