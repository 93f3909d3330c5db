/*
 * Binds one ChannelsKpiTabBean into the layout_report_block2 card. onCreateViewHolder inflates the
 * layout, ViewHolder looks up each child view once, and onBindViewHolder fills those views on
 * every bind. Each metric is a wrapper holding a value and a text, and a metric's views are
 * written only when the wrapper is present and its value is non-empty. Same-shop comparison values
 * get a fixed label and are styled by their sign. The overall percent loses a trailing percent
 * sign before it drives the doughnut chart, and the constructor's Context supplies the colour
 * resources for the comparison labels.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean;
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.view.DoughnutView;

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

public class ReportAdapterDelegate2 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate2.ViewHolder> {
    /**
     * Read only in onBindViewHolder, to resolve the text colours of the four comparison labels.
     */
    private Context mContext;

    public ReportAdapterDelegate2(Context context) {
        mContext = context;
    }

    /**
     * Caches the card's child views so each bind writes straight to them instead of searching the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvItemTitle;
        public TextView tvSaleAmount;
        public TextView tvSaleAmountText;
        public TextView tvSaleAmountCompare;
        public ZzHorizontalProgressBar pbReachedNum;
        public TextView tvReachedNum;
        public DoughnutView dvPercent;
        public TextView tvPassengerFlow;
        public TextView tvPassengerFlowText;
        public TextView tvPassengerFlowCompare;
        public TextView tvCustomerOrderPrice;
        public TextView tvCustomerOrderPriceCompare;
        public TextView tvSalesMargin;
        public TextView tvSalesMarginText;
        public TextView tvSalesMarginCompare;
        public TextView tvSalesMarginRate;

        /**
         * Every id looked up here must exist in layout_report_block2; otherwise findViewById
         * returns null and the first bind that touches that field throws a NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvSaleAmount = (TextView) itemView.findViewById(R.id.tv_sale_amount);
            tvSaleAmountCompare = (TextView) itemView.findViewById(R.id.tv_sale_amount_compare);
            pbReachedNum = (ZzHorizontalProgressBar) itemView.findViewById(R.id.pb_reached_num);
            dvPercent = (DoughnutView) itemView.findViewById(R.id.dv_percent);
            tvPassengerFlow = (TextView) itemView.findViewById(R.id.tv_passenger_flow);
            tvPassengerFlowCompare = (TextView) itemView.findViewById(R.id.tv_passenger_flow_compare);
            tvCustomerOrderPrice = (TextView) itemView.findViewById(R.id.tv_customer_order_price);
            tvCustomerOrderPriceCompare = (TextView) itemView.findViewById(R.id.tv_customer_order_price_compare);
            tvReachedNum = (TextView) itemView.findViewById(R.id.tv_reached_num);
            tvSalesMargin = (TextView) itemView.findViewById(R.id.tv_sales_margin);
            tvSalesMarginRate = (TextView) itemView.findViewById(R.id.tv_sales_margin_rate);
            tvSalesMarginCompare = (TextView) itemView.findViewById(R.id.tv_sales_margin_compare);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            tvPassengerFlowText = (TextView) itemView.findViewById(R.id.tv_passenger_flow_text);
            tvSaleAmountText = (TextView) itemView.findViewById(R.id.tv_sale_amount_text);
            tvSalesMarginText = (TextView) itemView.findViewById(R.id.tv_sales_margin_text);

        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the card layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_report_block2, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Applies the primary colour to the five headline numbers, sets the fixed title, then binds
     * each metric under its own null-and-empty check, so a missing metric is skipped and the
     * others still bind; position is not used.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, ChannelsKpiTabBean item) {

        // The UI config's primary colour string is parsed again for each of the five views, and
        // Color.parseColor throws IllegalArgumentException on a string it cannot read as a colour.
        viewHolder.tvSaleAmount.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvPassengerFlow.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvCustomerOrderPrice.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvSalesMargin.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvSalesMarginRate.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));

        // The title is a fixed string and does not come from the item.
        viewHolder.tvItemTitle.setText("门店线下零售");

        if (item.getNetSales() != null && !TextUtils.isEmpty(item.getNetSales().getValue())) {
            viewHolder.tvSaleAmount.setText(item.getNetSales().getValue() + "");
            // Only the value is checked for emptiness, not the text; a null text leaves the label
            // empty.
            viewHolder.tvSaleAmountText.setText(item.getNetSales().getText());
        }
        if (item.getNetSalesSameShopInc() != null && !TextUtils.isEmpty(item.getNetSalesSameShopInc().getValue())) {
            // The label is a fixed prefix, two spaces and the raw value, so a value of "-3.2%" is
            // shown as the prefix followed by "  -3.2%".
            viewHolder.tvSaleAmountCompare.setText("同店同比  " + item.getNetSalesSameShopInc().getValue());
            // The sign is judged only by a leading minus: "-3.2%" gets the c_FFE6E6 background
            // with c_F92B2B text, while "3.2%", "+3.2%" and "0" all get the c_21479267 and
            // c_479267 pair. Both branches set both colours, so a recycled view does not keep the
            // other sign's styling.
            if (item.getNetSalesSameShopInc().getValue().startsWith("-")) {
                viewHolder.tvSaleAmountCompare.setBackgroundResource(R.color.c_FFE6E6);
                viewHolder.tvSaleAmountCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                viewHolder.tvSaleAmountCompare.setBackgroundResource(R.color.c_21479267);
                viewHolder.tvSaleAmountCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }
        // Passenger flow works like net sales: the value goes to the number view and the text goes
        // to its label.
        if (item.getTotalPassengerFlow() != null && !TextUtils.isEmpty(item.getTotalPassengerFlow().getValue())) {
            viewHolder.tvPassengerFlow.setText(item.getTotalPassengerFlow().getValue());
            viewHolder.tvPassengerFlowText.setText(item.getTotalPassengerFlow().getText());
        }
        if (item.getTotalPassengerFlowSameShopInc() != null && !TextUtils.isEmpty(item.getTotalPassengerFlowSameShopInc().getValue())) {
            // Uses the same prefix and sign rule as the net sales comparison.
            viewHolder.tvPassengerFlowCompare.setText("同店同比  " + item.getTotalPassengerFlowSameShopInc().getValue());
            if (item.getTotalPassengerFlowSameShopInc().getValue().startsWith("-")) {
                viewHolder.tvPassengerFlowCompare.setBackgroundResource(R.color.c_FFE6E6);
                viewHolder.tvPassengerFlowCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                viewHolder.tvPassengerFlowCompare.setBackgroundResource(R.color.c_21479267);
                viewHolder.tvPassengerFlowCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }
        // Customer order price has only a value in this layout, with no text label.
        if (item.getTotalCustomerOrderPrice() != null && !TextUtils.isEmpty(item.getTotalCustomerOrderPrice().getValue())) {
            viewHolder.tvCustomerOrderPrice.setText(item.getTotalCustomerOrderPrice().getValue());
        }
        if (item.getTotalCustomerOrderPriceSameShopInc() != null && !TextUtils.isEmpty(item.getTotalCustomerOrderPriceSameShopInc().getValue())) {
            // Uses the same prefix and sign rule as the other comparison labels.
            viewHolder.tvCustomerOrderPriceCompare.setText("同店同比  " + item.getTotalCustomerOrderPriceSameShopInc().getValue());
            if (item.getTotalCustomerOrderPriceSameShopInc().getValue().startsWith("-")) {
                viewHolder.tvCustomerOrderPriceCompare.setBackgroundResource(R.color.c_FFE6E6);
                viewHolder.tvCustomerOrderPriceCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                viewHolder.tvCustomerOrderPriceCompare.setBackgroundResource(R.color.c_21479267);
                viewHolder.tvCustomerOrderPriceCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }
        // The progress bar reads NetSalesBudgetReachedNum, but the text beside it reads
        // NetSalesBudgetReached. The two are guarded separately, so either one can bind without
        // the other.
        if (item.getNetSalesBudgetReachedNum() != null && !TextUtils.isEmpty(item.getNetSalesBudgetReachedNum().getValue())) {
            viewHolder.pbReachedNum.setProgress(item.getNetSalesBudgetReachedNum().getValue());
        }
        if (item.getNetSalesBudgetReached() != null && !TextUtils.isEmpty(item.getNetSalesBudgetReached().getValue())) {
            viewHolder.tvReachedNum.setText(item.getNetSalesBudgetReached().getValue());
        }

        // The caption and colour of the doughnut are set only when a percent value is present.
        if (item.getOverallPercent() != null && !TextUtils.isEmpty(item.getOverallPercent().getValue())) {
            viewHolder.dvPercent.setContent("占零售销售比");
            viewHolder.dvPercent.setColor(R.color.c_FFD60F);
            String percent = item.getOverallPercent().getValue();
            // Only one trailing percent sign is removed: "45.6%" becomes "45.6" before
            // StringUtils.toFloat, and "45.6" passes through unchanged.
            if (item.getOverallPercent().getValue().endsWith("%")) {
                percent = percent.substring(0, percent.length() - 1);
            }
            viewHolder.dvPercent.setProcess(StringUtils.toFloat(percent));
        }


        // Sales margin follows the same value-and-text pattern as net sales.
        if (item.getSalesMargin() != null && !TextUtils.isEmpty(item.getSalesMargin().getValue())) {
            viewHolder.tvSalesMargin.setText(item.getSalesMargin().getValue() + "");
            viewHolder.tvSalesMarginText.setText(item.getSalesMargin().getText());
        }
        if (item.getSalesMarginSameShopInc() != null && !TextUtils.isEmpty(item.getSalesMarginSameShopInc().getValue())) {
            // Uses the same prefix and sign rule as the other comparison labels.
            viewHolder.tvSalesMarginCompare.setText("同店同比  " + item.getSalesMarginSameShopInc().getValue());
            if (item.getSalesMarginSameShopInc().getValue().startsWith("-")) {
                viewHolder.tvSalesMarginCompare.setBackgroundResource(R.color.c_FFE6E6);
                viewHolder.tvSalesMarginCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                viewHolder.tvSalesMarginCompare.setBackgroundResource(R.color.c_21479267);
                viewHolder.tvSalesMarginCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }
        // The margin rate is shown exactly as given, with no formatting.
        if (item.getSalesMarginRate() != null && !TextUtils.isEmpty(item.getSalesMarginRate().getValue())) {
            viewHolder.tvSalesMarginRate.setText(item.getSalesMarginRate().getValue());
        }
    }

}
