/*
 * Fills the layout_report_block2 row with the overall metrics of a ChannelsKpiTabBean. The row
 * shows sales amount, passenger flow, order price and sales margin, each with a same-shop
 * comparison badge, plus a budget progress bar and text, a percent doughnut and a margin rate.
 * onCreateViewHolder inflates the row and caches its views. onBindViewHolder first tints the
 * headline values with the app's configured primary colour, then writes each metric only when its
 * bean entry is non-null and its value non-empty. Each comparison badge picks one of two colour
 * pairs from the sign of its value, and the bind ends by setting the container's bottom margin.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean;
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.view.DoughnutView;
import cn.com.britevel.cre.wjbi.weight.calendar.MeasureUtil;

import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * Here mContext is read during binding: it resolves the badge text colours and converts the
 * container margin from dp to pixels.
 */
public class ReportAdapterDelegate7 extends AdapterDelegate<ChannelsKpiTabBean, ReportAdapterDelegate7.ViewHolder> {
    private Context mContext;


    public ReportAdapterDelegate7(Context mContext) {
        this.mContext = mContext;
    }

    @NotNull
    @Override
    public ReportAdapterDelegate7.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_report_block2, viewGroup, false);
        return new ReportAdapterDelegate7.ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NotNull ReportAdapterDelegate7.ViewHolder viewHolder, int i, ChannelsKpiTabBean bean) {

        // The colour string is read from BaseApplication.getUiConfig() on every bind.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // config must hold a form such as "#RRGGBB" or a named colour.
        viewHolder.tvSaleAmount.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvPassengerFlow.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvCustomerOrderPrice.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvSalesMargin.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));
        viewHolder.tvSalesMarginRate.setTextColor(Color.parseColor(BaseApplication.getUiConfig().getPrimaryColor()));

        // Fixed section title, written on every bind whatever the bean holds.
        viewHolder.tvItemTitle.setText("门店线上销售");
        if (bean.getNetSales() != null) {
            if (!TextUtils.isEmpty(bean.getNetSales().getValue())) {
                viewHolder.tvSaleAmount.setText("" + bean.getNetSales().getValue());
                viewHolder.tvSaleAmountText.setText(bean.getNetSales().getText());
            }
        }
        // Example: a value of "-2.1%" shows as "同店同比 -2.1%" and takes c_F92B2B text on a c_FFE6E6
        // background. Values such as "2.1%", "+2.1%" or "0%" take c_479267 text on c_21479267,
        // because only a leading "-" selects the first pair.
        if (bean.getNetSalesSameShopInc() != null) {
            if (!TextUtils.isEmpty(bean.getNetSalesSameShopInc().getValue())) {
                viewHolder.tvSaleAmountCompare.setText("同店同比 " + bean.getNetSalesSameShopInc().getValue());
                if (bean.getNetSalesSameShopInc().getValue().startsWith("-")) {
                    viewHolder.tvSaleAmountCompare.setBackgroundResource(R.color.c_FFE6E6);
                    // getColor resolves the resource through mContext into an actual colour value,
                    // whereas setBackgroundResource takes the resource id directly.
                    viewHolder.tvSaleAmountCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
                } else {
                    viewHolder.tvSaleAmountCompare.setBackgroundResource(R.color.c_21479267);
                    viewHolder.tvSaleAmountCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
                }
            }
        }
        if (bean.getTotalPassengerFlow() != null) {
            if (!TextUtils.isEmpty(bean.getTotalPassengerFlow().getValue())) {
                viewHolder.tvPassengerFlow.setText(bean.getTotalPassengerFlow().getValue());
                viewHolder.tvPassengerFlowText.setText(bean.getTotalPassengerFlow().getText());

            }
        }


        // This uses the same sign rule and colour pairs as the sales comparison above. The four
        // comparison blocks differ only in bean getter and target view.
        if (bean.getTotalPassengerFlowSameShopInc() != null) {
            if (!TextUtils.isEmpty(bean.getTotalPassengerFlowSameShopInc().getValue())) {
                viewHolder.tvPassengerFlowCompare.setText("同店同比 " + bean.getTotalPassengerFlowSameShopInc().getValue());
                if (bean.getTotalPassengerFlowSameShopInc().getValue().startsWith("-")) {
                    viewHolder.tvPassengerFlowCompare.setBackgroundResource(R.color.c_FFE6E6);
                    viewHolder.tvPassengerFlowCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
                } else {
                    viewHolder.tvPassengerFlowCompare.setBackgroundResource(R.color.c_21479267);
                    viewHolder.tvPassengerFlowCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
                }
            }
        }
        // Order price has a value view but no label view, so getText() is not read here.
        if (bean.getTotalCustomerOrderPrice() != null) {
            if (!TextUtils.isEmpty(bean.getTotalCustomerOrderPrice().getValue())) {
                viewHolder.tvCustomerOrderPrice.setText(bean.getTotalCustomerOrderPrice().getValue());

            }
        }

        if (bean.getTotalCustomerOrderPriceSameShopInc() != null) {
            if (!TextUtils.isEmpty(bean.getTotalCustomerOrderPriceSameShopInc().getValue())) {
                viewHolder.tvCustomerOrderPriceCompare.setText("同店同比 " + bean.getTotalCustomerOrderPriceSameShopInc().getValue());
                if (bean.getTotalCustomerOrderPriceSameShopInc().getValue().startsWith("-")) {
                    viewHolder.tvCustomerOrderPriceCompare.setBackgroundResource(R.color.c_FFE6E6);
                    viewHolder.tvCustomerOrderPriceCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
                } else {
                    viewHolder.tvCustomerOrderPriceCompare.setBackgroundResource(R.color.c_21479267);
                    viewHolder.tvCustomerOrderPriceCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
                }
            }
        }

        // The bar and the text below read two different entries, getNetSalesBudgetReachedNum and
        // getNetSalesBudgetReached, so either can be present without the other. The bar receives
        // the raw value string.
        if (bean.getNetSalesBudgetReachedNum() != null) {
            if (!TextUtils.isEmpty(bean.getNetSalesBudgetReachedNum().getValue())) {
                viewHolder.pbReachedNum.setProgress(bean.getNetSalesBudgetReachedNum().getValue());
            }
        }

        if (bean.getNetSalesBudgetReached() != null) {
            if (!TextUtils.isEmpty(bean.getNetSalesBudgetReached().getValue())) {
                viewHolder.tvReachedNum.setText(bean.getNetSalesBudgetReached().getValue());
            }
        }

        // Caption, colour and progress of the doughnut are all set inside this guard, so they
        // change only when a percent value is present. Example: "62%" is cut to "62" before
        // StringUtils.toFloat, while "62" passes through as is.
        if (bean.getOverallPercent() != null) {
            if (!TextUtils.isEmpty(bean.getOverallPercent().getValue())) {
                viewHolder.dvPercent.setContent("占零售销售比");
                viewHolder.dvPercent.setColor(R.color.c_72E670);
                String sub = bean.getOverallPercent().getValue();
                if (bean.getOverallPercent().getValue().endsWith("%")) {
                    sub = sub.substring(0, sub.length() - 1);
                }
                viewHolder.dvPercent.setProcess(StringUtils.toFloat(sub));
            }
        }

        // Sales margin follows the same value-plus-label pattern as sales amount, and its
        // comparison badge below uses the shared sign rule.
        if (bean.getSalesMargin() != null) {
            if (!TextUtils.isEmpty(bean.getSalesMargin().getValue())) {
                viewHolder.tvSalesMargin.setText("" + bean.getSalesMargin().getValue());
                viewHolder.tvSalesMarginText.setText(bean.getSalesMargin().getText());
            }
        }


        if (bean.getSalesMarginSameShopInc() != null) {
            if (!TextUtils.isEmpty(bean.getSalesMarginSameShopInc().getValue())) {
                viewHolder.tvSalesMarginCompare.setText("同店同比 " + bean.getSalesMarginSameShopInc().getValue());
                if (bean.getSalesMarginSameShopInc().getValue().startsWith("-")) {
                    viewHolder.tvSalesMarginCompare.setBackgroundResource(R.color.c_FFE6E6);
                    viewHolder.tvSalesMarginCompare.setTextColor(mContext.getResources().getColor(R.color.c_F92B2B));
                } else {
                    viewHolder.tvSalesMarginCompare.setBackgroundResource(R.color.c_21479267);
                    viewHolder.tvSalesMarginCompare.setTextColor(mContext.getResources().getColor(R.color.c_479267));
                }
            }
        }

        // The margin rate is shown as text only, with no label or comparison view.
        if (bean.getSalesMarginRate() != null) {
            if (!TextUtils.isEmpty(bean.getSalesMarginRate().getValue())) {
                viewHolder.tvSalesMarginRate.setText(bean.getSalesMarginRate().getValue());
            }
        }

        // The cast requires ll_container's parent to be a LinearLayout; otherwise getLayoutParams
        // returns another type and a ClassCastException follows. The margin is 15dp converted with
        // MeasureUtil.dp2px for mContext, and setLayoutParams is what makes the changed params
        // take effect in the next layout pass.
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) viewHolder.llContainer.getLayoutParams();
        bottomParams.bottomMargin = MeasureUtil.dp2px(mContext, 15);
        viewHolder.llContainer.setLayoutParams(bottomParams);
    }


    /**
     * Caches the seventeen views of layout_report_block2, once per holder. llContainer is kept as
     * a plain View because only its layout params are changed. Every other field is a TextView or
     * one of the two custom widgets.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSaleAmount;
        public TextView tvSaleAmountCompare;
        public ZzHorizontalProgressBar pbReachedNum;
        public DoughnutView dvPercent;
        public TextView tvPassengerFlow;
        public TextView tvPassengerFlowCompare;
        public TextView tvCustomerOrderPrice;
        public TextView tvCustomerOrderPriceCompare;
        public TextView tvReachedNum;
        public TextView tvSalesMargin;
        public TextView tvSalesMarginRate;
        public TextView tvSalesMarginCompare;
        public TextView tvItemTitle;
        public View llContainer;
        public TextView tvPassengerFlowText;
        public TextView tvSaleAmountText;
        public TextView tvSalesMarginText;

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
            tvReachedNum = itemView.findViewById(R.id.tv_reached_num);
            tvSalesMargin = (TextView) itemView.findViewById(R.id.tv_sales_margin);
            tvSalesMarginRate = (TextView) itemView.findViewById(R.id.tv_sales_margin_rate);
            tvSalesMarginCompare = itemView.findViewById(R.id.tv_sales_margin_compare);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
            // llContainer must be found here, since onBindViewHolder reads its layout params on
            // every bind regardless of data.
            llContainer = itemView.findViewById(R.id.ll_container);
            tvPassengerFlowText = itemView.findViewById(R.id.tv_passenger_flow_text);
            tvSaleAmountText = itemView.findViewById(R.id.tv_sale_amount_text);
            tvSalesMarginText = itemView.findViewById(R.id.tv_sales_margin_text);

        }

    }
}
