/*
 * Shows a date's figures as three horizontal bar charts. When the content view is built, the date
 * in Constant.TIME becomes the title, a loading dialog opens, and a request for that date is
 * queued through Volley. The response reaches requestDataListeners, which closes the dialog,
 * decodes the JSON and, when the flag is true, passes the result to showChart. showChart turns
 * each of the three lists into label and value lists and draws them with showLineCharts, one chart
 * and one colour per list. Both back paths open HomeNewActivity and finish this screen.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.NotificationDataResult;
import cn.com.britevel.cre.wjbi.bean.NotificationResult;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

public class NotificationActivity extends BaseActivity {

	/**
	 * Set in initView; in showChart, chart1 gets the net sales list, chart2 the passenger list and
	 * chart3 the per-customer transaction list.
	 */
	private HorizontalBarChart chart1, chart2, chart3;
	/**
	 * Sent as the date query parameter and shown as the title.
	 */
	private String mDate;
	/**
	 * Opened in initData and closed on every outcome of getInfo: no network, success, error, or an
	 * exception while parsing.
	 */
	private LoadingDialog dialog;
	private View contentView;

	@Override
	protected View initContentView() {
		contentView = View.inflate(this, R.layout.activity_notification, null);
	
		// The chart fields are set here, before initData starts the request whose response fills
		// them.
		initView(contentView);
		initData();
		initListener();
		return contentView;
	}

	/**
	 * 初始化控件
	 */
	protected void initView(View view) {
		chart1 = (HorizontalBarChart) view.findViewById(R.id.chart1);
		chart2 = (HorizontalBarChart) view.findViewById(R.id.chart2);
		chart3 = (HorizontalBarChart) view.findViewById(R.id.chart3);
	}

	private void initData() {
		mDate = Constant.TIME;
		title_name_tv.setText(mDate);
		dialog = new LoadingDialog(NotificationActivity.this);
		dialog.show();
		getInfo(mDate, requestDataListeners);
	}

	private void initListener() {
		title_back_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the home screen instead of returning through the back stack, then closes
				// this one; onBackPressed does the same.
				Intent intent = new Intent(NotificationActivity.this,
						HomeNewActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * 获取日期信息
	 * 
	 * @param date
	 */
	private void getInfo(String date, NetResponseStateHelper.NetState.StateListener requestDataListeners) {
		// 如果网络不可用
		if (!CRVUtils.isNetworkAvailable(this)) {
			// Without a network no request is made, so the dialog opened in initData is closed
			// here and only a toast is shown.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			Toast.makeText(NotificationActivity.this, "当前网络不可用，请检查网络设置。",
					Toast.LENGTH_SHORT).show();
		}
		// 网络可用
		else {
			// 实例化应答返回的Stateful对象
			NetResponseListener requestListener = new NetResponseListener(
					new NetResponseStateHelper(requestDataListeners) {

						// This screen supplies no state views; results arrive only through the
						// requestDataListeners callbacks.
						@Override
						public View getSuccessView() {
							return null;
						}

						@Override
						public View getLoadingView() {
							return null;
						}

						@Override
						public View getErrorView() {
							return null;
						}
					});

			// The date is appended to the query string; the request runs on the queue from
			// VolleyUtil, and its answer goes to requestListener.
			NetRequestExcute requestExcute = new NetRequestExcute(
					"https://bi.example:443/report.base/mobile/data/indexKey?date=" + date, requestListener);
			VolleyUtil.getQueue(this).add(requestExcute);
		}
	}

	/**
	 * Receives the outcome of getInfo. Both the success and the error callback close the loading
	 * dialog; onLoading does nothing.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListeners = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onRequestSuccess(String response) {
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// An empty response, a null decode or a false flag leave the charts untouched and
				// show no message.
				if (!StringUtils.isEmptys(response)) {
					NotificationResult s = JSON.decode(response,
							NotificationResult.class);
					if (s != null) {
						if (s.getFlag() == true) {
							showChart(s.getResult());
						}
					}

				}

			} catch (Exception e) {
				// Decoding errors end up here, and so does a NumberFormatException from a
				// non-numeric value in showLineCharts, since showChart runs inside this try; the
				// dialog still closes.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				e.printStackTrace();
			}
		
		}

		@Override
		public void onRequestError(String error) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {
		}
	};

	private void showChart(NotificationDataResult result) {
		// A null result draws nothing. Each of the three lists must be non-null; an empty list
		// gives an empty chart.
		if (result != null) {
			List<String> xval1 = new ArrayList<String>();
			List<String> yval1 = new ArrayList<String>();
			List<String> xval2 = new ArrayList<String>();
			List<String> yval2 = new ArrayList<String>();
			List<String> xval3 = new ArrayList<String>();
			List<String> yval3 = new ArrayList<String>();
			if (result.getNetSalesList().size() > 0) {
				// Each list is read from its end, so labels and values come out reversed: a list
				// A, B, C gives labels C, B, A, with C at index 0.
				for (int i = result.getNetSalesList().size() - 1; i >= 0; i--) {
					xval1.add(result.getNetSalesList().get(i).getBuName());
					yval1.add(result.getNetSalesList().get(i).getValue());
				}
			}
			if (result.getPassengerList().size() > 0) {
				for (int i = result.getPassengerList().size() - 1; i >= 0; i--) {
					xval2.add(result.getPassengerList().get(i).getBuName());
					yval2.add(result.getPassengerList().get(i).getValue());
				}
			}

			if (result.getPerCustomerTransactionList().size() > 0) {
				for (int i = result.getPerCustomerTransactionList().size() - 1; i >= 0; i--) {
					xval3.add(result.getPerCustomerTransactionList().get(i)
							.getBuName());
					yval3.add(result.getPerCustomerTransactionList().get(i)
							.getValue());
				}
			}

			// The last argument picks the bar colour in showLineCharts.
			showLineCharts(this, chart1, xval1, yval1, 1);
			showLineCharts(this, chart2, xval2, yval2, 2);
			showLineCharts(this, chart3, xval3, yval3, 3);
		}

	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(NotificationActivity.this,
				HomeNewActivity.class);
		startActivity(intent);
		finish();
	}

	// 横向柱形图 xval 为X轴上的标签 yval 为对应的数值 i 选择柱子颜色(1、2、3)
	public static void showLineCharts(Context context,
			HorizontalBarChart mChart, List<String> xval, List<String> yval,
			int i) {

		// Dragging stays on while all scaling is off, so the bars can be moved but not zoomed.
		mChart.setTouchEnabled(true);
		mChart.setDescription("");
		// 是否可以拖拽
		mChart.setDragEnabled(true);
		// 是否可以缩放
		mChart.setScaleEnabled(false);
		mChart.setScaleXEnabled(false);
		mChart.setScaleYEnabled(false);

		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();

		// The loop follows yval, so xval needs at least as many entries. Each value becomes a
		// BarEntry whose index is its position, matching the label at the same position in xVals;
		// for example, the string 12.5 at position 0 becomes an entry of 12.5f at index 0.
		for (int i1 = 0; i1 < yval.size(); i1++) {
			float index;

			index = Float.parseFloat(yval.get(i1));
			xVals.add(xval.get(i1));

			yVals.add(new BarEntry(index, i1));
		}

		mChart.getLegend().setEnabled(false);

		BarDataSet set1 = new BarDataSet(yVals,"第一");

		// Any i other than 1, 2 or 3 leaves the data set's default colour.
		switch (i) {
		case 1:
			set1.setColor(context.getResources().getColor(R.color.color_1aadb2));
			break;
		case 2:
			set1.setColor(context.getResources().getColor(R.color.color_9dd6d4));
			break;
		case 3:
			set1.setColor(context.getResources().getColor(R.color.color_cbdd6e));
			break;

		}
		mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		// Both value axes get a transparent text colour, so their numbers are hidden while the
		// axes stay.
		mChart.getAxisLeft().setTextColor(context.getResources().getColor(R.color.transparent));
		mChart.getAxisRight().setTextColor(context.getResources().getColor(R.color.transparent));
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1); // add the datasets
		// The labels and the single data set are set together; invalidate then redraws the chart
		// with them.
		BarData data = new BarData(xVals, dataSets);
		mChart.setData(data);
		mChart.invalidate();
	}

	@Override
	protected void initTitle() {
		// Only the back control and the title text stay visible.
		title_menu_layout.setVisibility(View.GONE);
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.GONE);
		title_comment_layout.setVisibility(View.GONE);
		title_share_layout.setVisibility(View.GONE);
		chooseDT.setVisibility(View.GONE);
		chooseTime.setVisibility(View.GONE);
		rightOkBtn.setVisibility(View.GONE);
	}

}
