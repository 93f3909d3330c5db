/*
 * Binds one ChannelsKpiTabBean to the layout_report_block1 KPI card inside a delegation-based
 * RecyclerView adapter. onCreateViewHolder inflates the card, and the ViewHolder looks up its
 * views once. onBindViewHolder then fills each metric only when its bean field is non-null with a
 * non-empty value. Headline figures take the app's configured primary colour, each same-store
 * comparison badge turns red or green by the sign of its value, the achievement ring gets a number
 * taken from a percent string, and a divider shows for retail channels.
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

/**
 * The generic arguments tie this delegate to ChannelsKpiTabBean items and to its own ViewHolder
 * type. The Context is kept only to resolve the badge colour resources.
 */
public class ReportAdapterDelegate1 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate1.ViewHolder> {

    private Context mContext;

    public ReportAdapterDelegate1(Context context) {
        this.mContext = context;
    }

    @Override
    @NotNull
    public ReportAdapterDelegate1.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_block1, parent, false);
        return new ReportAdapterDelegate1.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, ChannelsKpiTabBean data) {

        // Each call re-reads and parses the primary colour from BaseApplication's UI config. A
        // string that is neither #RRGGBB, #AARRGGBB nor a known colour name makes Color.parseColor
        // throw IllegalArgumentException during binding.
        holder.tvSaleAmount.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        holder.tvPassengerFlow.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        holder.tvCustomerOrderPrice.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        holder.tvSalesMargin.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        holder.tvSalesMarginRate.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));

        //净销售额
        if (data.getNetSales() != null && !TextUtils.isEmpty(data.getNetSales().getValue())){
            holder.tvSaleAmount.setText( ""+data.getNetSales().getValue());
            holder.tvSaleAmountText.setText(data.getNetSales().getText());
        }

        //净销售额同比
        if (data.getNetSalesSameShopInc() != null && !TextUtils.isEmpty(data.getNetSalesSameShopInc().getValue())){
            // Badge text is the fixed label followed by the raw value, so "-3.2%" is shown as
            // "同店同比  -3.2%".
            holder.tvSaleAmountCompare.setText("同店同比  " + data.getNetSalesSameShopInc().getValue());

            // The sign is read from the text only. "-3.2%" picks the red pair, background c_FFE6E6
            // with text c_F92B2B, while "5.1%", "0" or "+2%" all take the green pair c_21479267
            // and c_479267.
            if (data.getNetSalesSameShopInc().getValue().startsWith("-")) {
                holder.tvSaleAmountCompare.setBackgroundResource(R.color.c_FFE6E6);
                holder.tvSaleAmountCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                holder.tvSaleAmountCompare.setBackgroundResource(R.color.c_21479267);
                holder.tvSaleAmountCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }

        //客流
        if (data.getTotalPassengerFlow() != null && !TextUtils.isEmpty(data.getTotalPassengerFlow().getValue())){
            holder.tvPassengerFlow.setText(data.getTotalPassengerFlow().getValue());
            holder.tvPassengerFlowText.setText(data.getTotalPassengerFlow().getText());
        }

        //客流同比
        if (data.getTotalPassengerFlowSameShopInc() != null && !TextUtils.isEmpty(data.getTotalPassengerFlowSameShopInc().getValue())){
            holder.tvPassengerFlowCompare.setText("同店同比  " + data.getTotalPassengerFlowSameShopInc().getValue());


            if (data.getTotalPassengerFlowSameShopInc().getValue().startsWith("-")) {
                holder.tvPassengerFlowCompare.setBackgroundResource(R.color.c_FFE6E6);
                holder.tvPassengerFlowCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                holder.tvPassengerFlowCompare.setBackgroundResource(R.color.c_21479267);
                holder.tvPassengerFlowCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }

        //客单价
        if (data.getTotalCustomerOrderPrice() != null && !TextUtils.isEmpty(data.getTotalCustomerOrderPrice().getValue())){
            // Customer order price has no label view and no getText call, unlike sales, passenger
            // flow and margin.
            holder.tvCustomerOrderPrice.setText(data.getTotalCustomerOrderPrice().getValue());
        }

        //客单价同比
        if (data.getTotalCustomerOrderPriceSameShopInc() != null && !TextUtils.isEmpty(data.getTotalCustomerOrderPriceSameShopInc().getValue())){
            holder.tvCustomerOrderPriceCompare.setText("同店同比  " + data.getTotalCustomerOrderPriceSameShopInc().getValue());

            if (data.getTotalCustomerOrderPriceSameShopInc().getValue().startsWith("-")) {
                holder.tvCustomerOrderPriceCompare.setBackgroundResource(R.color.c_FFE6E6);
                holder.tvCustomerOrderPriceCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                holder.tvCustomerOrderPriceCompare.setBackgroundResource(R.color.c_21479267);
                holder.tvCustomerOrderPriceCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }

        //达成预算个数
        if (data.getNetSalesBudgetReachedNum() != null && !TextUtils.isEmpty(data.getNetSalesBudgetReachedNum().getValue()))
            holder.pbReachedNum.setProgress(data.getNetSalesBudgetReachedNum().getValue());
        // The label text comes from NetSalesBudgetReached, which is a different field from the
        // NetSalesBudgetReachedNum value given to the bar just above. Each field is checked on its
        // own, so either view can be filled without the other.
        if (data.getNetSalesBudgetReached() != null && !TextUtils.isEmpty(data.getNetSalesBudgetReached().getValue()))
            holder.tvReachedNum.setText(data.getNetSalesBudgetReached().getValue());

        //达成率
        if (data.getOverallPercent() != null && !TextUtils.isEmpty(data.getOverallPercent().getValue())) {
            String percent = data.getOverallPercent().getValue();
            // Starts as the full string, so a value without a trailing % is passed through
            // unchanged.
            String numPercent = percent;
            // Only one trailing % is removed: "85.5%" becomes "85.5" and is handed to
            // StringUtils.toFloat. The ring is therefore given the percentage figure, not a 0-1
            // fraction.
            if (data.getOverallPercent().getValue().endsWith("%")) {
                numPercent = percent.substring(0, percent.length() - 1);
            }
            holder.dvPercent.setProcess(StringUtils.toFloat(numPercent));
        }

        //毛利
        if (data.getSalesMargin() != null && !TextUtils.isEmpty(data.getSalesMargin().getValue())){
            // The margin value and its label both come from the same bean field, the value from
            // getValue and the label from getText.
            holder.tvSalesMargin.setText( data.getSalesMargin().getValue());
            holder.tvSalesMarginText.setText( data.getSalesMargin().getText());
        }

        //毛利同比
        if (data.getSalesMarginSameShopInc() != null && !TextUtils.isEmpty(data.getSalesMarginSameShopInc().getValue())){
            holder.tvSalesMarginCompare.setText("同店同比  " + data.getSalesMarginSameShopInc().getValue());


            // Negative margin comparisons get the same red pair as the other badges, and every
            // other value is green.
            if (data.getSalesMarginSameShopInc().getValue().startsWith("-")) {
                holder.tvSalesMarginCompare.setBackgroundResource(R.color.c_FFE6E6);
                holder.tvSalesMarginCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
            } else {
                holder.tvSalesMarginCompare.setBackgroundResource(R.color.c_21479267);
                holder.tvSalesMarginCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
            }
        }

        //毛利率
        if (data.getSalesMarginRate() != null && !TextUtils.isEmpty(data.getSalesMarginRate().getValue()))
            holder.tvSalesMarginRate.setText(data.getSalesMarginRate().getValue());

        //线下渠道分割线
        if (!TextUtils.isEmpty(data.getSixChannel()) && data.getSixChannel().contains("RETAIL"))
            holder.viewLine.setVisibility(View.VISIBLE);
        else
            holder.viewLine.setVisibility(View.GONE);
    }

    /**
     * Caches every view the binder writes, so onBindViewHolder does no tree lookups. The fields
     * are public so the enclosing delegate reads them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSaleAmount;
        public TextView tvSaleAmountCompare;
        /**
         * Bar given the raw NetSalesBudgetReachedNum string, not a parsed number.
         */
        public ZzHorizontalProgressBar pbReachedNum;
        /**
         * Ring for the overall achievement rate. It receives the percent figure with any trailing
         * % stripped.
         */
        public DoughnutView dvPercent;
        public TextView tvPassengerFlow;
        public TextView tvPassengerFlowCompare;
        public TextView tvCustomerOrderPrice;
        public TextView tvCustomerOrderPriceCompare;
        public TextView tvReachedNum;
        public TextView tvSalesMargin;
        public TextView tvSalesMarginRate;
        public TextView tvSalesMarginCompare;
        /**
         * Divider shown only when sixChannel contains "RETAIL". "RETAIL" or "RETAIL_A" show it,
         * while an empty, null or other channel hides it.
         */
        public View viewLine;
        /**
         * Label views paired with their value views. They are set from the same bean field's
         * getText and left untouched when that field is missing.
         */
        public TextView tvPassengerFlowText;
        public TextView tvSaleAmountText;
        public TextView tvSalesMarginText;

        /**
         * Looks up views by id in layout_report_block1. An id missing from that layout leaves its
         * field null, and the first bind that writes to it throws NullPointerException.
         */
        public ViewHolder(View view) {
            super(view);
            tvSaleAmount = view.findViewById(R.id.tv_sale_amount);
            tvSaleAmountCompare = view.findViewById(R.id.tv_sale_amount_compare);
            pbReachedNum = view.findViewById(R.id.pb_reached_num);
            dvPercent = view.findViewById(R.id.dv_percent);
            tvPassengerFlow = view.findViewById(R.id.tv_passenger_flow);
            tvPassengerFlowCompare = view.findViewById(R.id.tv_passenger_flow_compare);
            tvCustomerOrderPrice = view.findViewById(R.id.tv_customer_order_price);
            tvCustomerOrderPriceCompare = view.findViewById(R.id.tv_customer_order_price_compare);
            tvReachedNum = view.findViewById(R.id.tv_reached_num);
            tvSalesMargin = view.findViewById(R.id.tv_sales_margin);
            tvSalesMarginRate = view.findViewById(R.id.tv_sales_margin_rate);
            tvSalesMarginCompare = view.findViewById(R.id.tv_sales_margin_compare);
            viewLine = view.findViewById(R.id.view_line);
            tvPassengerFlowText = view.findViewById(R.id.tv_passenger_flow_text);
            tvSaleAmountText = view.findViewById(R.id.tv_sale_amount_text);
            tvSalesMarginText = view.findViewById(R.id.tv_sales_margin_text);
        }
    }


}
