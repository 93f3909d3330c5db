/*
 * Fills the layout_report_block3 row with the offline metrics of a ChannelsKpiTabBean under a
 * fixed title: sales amount and passenger flow with their labels, order price, a budget figure
 * shown both as a progress bar and as text, and a percent drawn in a DoughnutView.
 * onCreateViewHolder inflates the row and caches its views in the ViewHolder. onBindViewHolder
 * then writes each metric only when its bean entry is non-null and its value non-empty. The
 * percent string loses a trailing "%" before it is turned into a float for the doughnut.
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

public class ReportAdapterDelegate6 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate6.ViewHolder> {
    private Context mContext;


    public ReportAdapterDelegate6(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ReportAdapterDelegate6.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_report_block3, viewGroup, false);
        return new ReportAdapterDelegate6.ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NotNull ReportAdapterDelegate6.ViewHolder viewHolder, int i, ChannelsKpiTabBean bean) {
        // The title is written on every bind, independent of the bean.
        viewHolder.tvItemTitle.setText("门店线下零售");
        if (bean.getOfflineNetSales() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineNetSales().getValue())) {
                viewHolder.tvSaleAmount.setText("" + bean.getOfflineNetSales().getValue());
                // Here a null label is turned into "" before it reaches setText, unlike the
                // passenger-flow label below.
                viewHolder.tvSaleAmountText.setText(bean.getOfflineNetSales().getText() == null ? "" : "" + bean.getOfflineNetSales().getText());

            }
        }

        if (bean.getOfflineTotalPassengerFlow() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineTotalPassengerFlow().getValue())) {
                viewHolder.tvPassengerFlow.setText(bean.getOfflineTotalPassengerFlow().getValue());
                viewHolder.tvPassengerFlowText.setText(bean.getOfflineTotalPassengerFlow().getText());

            }
        }

        if (bean.getOfflineTotalCustomerOrderPrice() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineTotalCustomerOrderPrice().getValue())) {
                viewHolder.tvCustomerOrderPrice.setText(bean.getOfflineTotalCustomerOrderPrice().getValue());

            }
        }

        // One budget entry feeds two views: the raw value string goes to the progress bar, and the
        // same string is shown in tvReachedNum by the next block.
        if (bean.getOfflineNetSalesBudgetReached() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineNetSalesBudgetReached().getValue())) {
                viewHolder.pbReachedNum.setProgress(bean.getOfflineNetSalesBudgetReached().getValue());
            }
        }

        if (bean.getOfflineNetSalesBudgetReached() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineNetSalesBudgetReached().getValue())) {
                viewHolder.tvReachedNum.setText(bean.getOfflineNetSalesBudgetReached().getValue());
            }
        }

        // This is set outside the percent check, so the ring gets it even when no percent arrives.
        // setColor receives the resource id R.color.c_FFD60F itself, not a resolved colour value.
        viewHolder.dvPercent.setColor(R.color.c_FFD60F);

        if (bean.getOfflineRetailPercent() != null) {
            if (!TextUtils.isEmpty(bean.getOfflineRetailPercent().getValue())) {
                // Example: "37.5%" ends with "%", is cut to "37.5" and is passed through
                // StringUtils.toFloat to setProcess. A value without the sign, such as "37.5", is
                // passed on unchanged.
                String sub = bean.getOfflineRetailPercent().getValue();
                if (bean.getOfflineRetailPercent().getValue() != null && bean.getOfflineRetailPercent().getValue().endsWith("%")) {
                    sub = sub.substring(0, sub.length() - 1);
                }
                viewHolder.dvPercent.setProcess(StringUtils.toFloat(sub));
            }
        }

    }


    /**
     * Caches the nine views of layout_report_block3, looked up once at creation. Each id must
     * exist in that layout, since findViewById returns null otherwise and the matching call in
     * onBindViewHolder would fail.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSaleAmount;
        public ZzHorizontalProgressBar pbReachedNum;
        public DoughnutView dvPercent;
        public TextView tvPassengerFlow;
        public TextView tvCustomerOrderPrice;
        public TextView tvReachedNum;
        public TextView tvItemTitle;
        public TextView tvPassengerFlowText;
        public TextView tvSaleAmountText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSaleAmount = (TextView) itemView.findViewById(R.id.tv_sale_amount);
            pbReachedNum = (ZzHorizontalProgressBar) itemView.findViewById(R.id.pb_reached_num);
            dvPercent = (DoughnutView) itemView.findViewById(R.id.dv_percent);
            tvPassengerFlow = (TextView) itemView.findViewById(R.id.tv_passenger_flow);
            tvCustomerOrderPrice = (TextView) itemView.findViewById(R.id.tv_customer_order_price);
            tvReachedNum = itemView.findViewById(R.id.tv_reached_num);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvPassengerFlowText = itemView.findViewById(R.id.tv_passenger_flow_text);
            tvSaleAmountText = itemView.findViewById(R.id.tv_sale_amount_text);


        }

    }
}
