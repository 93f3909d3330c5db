/*
 * Shows one department's figures for a shop as three horizontal bar charts, one page per entry of
 * a shared list of maps whose "id" is a department code. newInstance stores the list, shop code
 * and preloaded values in static fields and also in the arguments Bundle, and onCreate reloads
 * them from the Bundle when the static list is null. onCreateView binds the charts and then either
 * draws the preloaded values at once or requests the department's values from the server. The
 * response reaches requestDataListener, which decodes it and passes it to showChart.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.AllShopInfoBean;
import cn.com.britevel.cre.wjbi.bean.ValuesBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.arnx.jsonic.JSON;

public class NewsFragment extends Fragment {

	/**
	 * These are static, so every instance shares them. Each newInstance call replaces them for all
	 * pages and also puts them in the arguments Bundle, from which a restored page sets them again.
	 */
	private static List<HashMap<String, String>> data;
	private static String shopCode;
	private static ValuesBean valuesBeans;

	private LoadingDialog dialog;
	private HorizontalBarChart chart1, chart2, chart3;

	private Context instance;

	private static final String ARG_POSITION = "position";
	private static final String ARG_DATA = "data";
	private static final String ARG_SHOP_CODE = "shopCode";
	private static final String ARG_VALUES = "values";

	private int position;

	/**
	 * The list is copied into an ArrayList so the Bundle holds a Serializable, and ValuesBean is
	 * stored as a JSON string that restoreShared decodes back.
	 */
	public static NewsFragment newInstance(int position, List<HashMap<String, String>> data, String shopCode,
			ValuesBean valuesBeans) {
		NewsFragment f = new NewsFragment();
		Bundle b = new Bundle();
		NewsFragment.data = data;
		NewsFragment.shopCode = shopCode;
		NewsFragment.valuesBeans = valuesBeans;
		b.putInt(ARG_POSITION, position);
		b.putSerializable(ARG_DATA, data != null ? new ArrayList<HashMap<String, String>>(data) : null);
		b.putString(ARG_SHOP_CODE, shopCode);
		if (valuesBeans != null) {
			b.putString(ARG_VALUES, JSON.encode(valuesBeans));
		}
		f.setArguments(b);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is non-null for pages made by newInstance. A non-null static list from any
		// later newInstance wins over this page's own arguments, so the Bundle is used only when
		// the statics have been lost.
		position = getArguments().getInt(ARG_POSITION);
		if (data == null) {
			restoreShared(getArguments());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initView must run before initData, because showChart, reached directly on the "000"
		// path, draws into the chart fields bound there.
		View view = View.inflate(getActivity(), R.layout.fragment_shop_info, null);
		initView(view);
		initData();
		return view;
	}

	@SuppressWarnings("unchecked")
	private static void restoreShared(Bundle args) {
		data = (List<HashMap<String, String>>) args.getSerializable(ARG_DATA);
		shopCode = args.getString(ARG_SHOP_CODE);
		String values = args.getString(ARG_VALUES);
		if (values != null) {
			valuesBeans = JSON.decode(values, ValuesBean.class);
		}
	}

	private void initView(View view) {
		chart1 = (HorizontalBarChart) view.findViewById(R.id.chart1);
		chart2 = (HorizontalBarChart) view.findViewById(R.id.chart2);
		chart3 = (HorizontalBarChart) view.findViewById(R.id.chart3);
	}

	private void initData() {
		instance = getActivity();
		dialog = new LoadingDialog(getActivity());
		// position must be a valid index into data. When the id or shopCode is empty, nothing is
		// drawn and no request is sent.
		String deptCode = data.get(position).get("id");
		if (!StringUtils.isEmptys(deptCode) && !StringUtils.isEmptys(shopCode)) {
			// "000" stands for the whole shop, whose values are already at hand
			if ("000".equals(deptCode)) {
				showChart(valuesBeans);
			} else {
				getDepartmentInfo(deptCode, requestDataListener);
			}
		}
	}

	/**
	 * Dismisses the loading dialog on success and error alike. Charts are drawn only when the
	 * decoded result flag is true and values are present; decode or getter exceptions are caught
	 * and printed.
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onRequestSuccess(String response) {
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (!StringUtils.isEmptys(response)) {
					AllShopInfoBean shopInfoBean = JSON.decode(response, AllShopInfoBean.class);
					if (shopInfoBean != null && shopInfoBean.getResult().getFlag()) {
						if (shopInfoBean.getValues() != null) {
							showChart(shopInfoBean.getValues());
						}
					}
				}
			} catch (Exception e) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				e.printStackTrace();
			}
		}

		@Override
		public void onRequestError(String error) {
			LogUtils.i("onRequestError:" + error);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {
		}
	};

	/**
	 * Builds three lists of exactly three strings each, in the order year-ago, last week, today,
	 * one list per metric. A missing period or empty field becomes "0". For example, year-ago
	 * null, last week M18001 " 12 " and today M18001 empty gives yList1 = ["0", "12", "0"].
	 */
	private void showChart(ValuesBean valuesBeans) {
		List<String> yList1 = new ArrayList<String>();
		List<String> yList2 = new ArrayList<String>();
		List<String> yList3 = new ArrayList<String>();
		if (valuesBeans.getYearago() != null) {
			if (!StringUtils.isEmptys(valuesBeans.getYearago().getM18001())) {
				yList1.add(valuesBeans.getYearago().getM18001().toString().trim());
			} else {
				yList1.add("0");
			}
			if (!StringUtils.isEmptys(valuesBeans.getYearago().getM18037())) {
				yList2.add(valuesBeans.getYearago().getM18037().toString().trim());
			} else {
				yList2.add("0");
			}
			if (!StringUtils.isEmptys(valuesBeans.getYearago().getM18035())) {
				yList3.add(valuesBeans.getYearago().getM18035().toString().trim());
			} else {
				yList3.add("0");
			}
		} else {
			yList1.add("0");
			yList2.add("0");
			yList3.add("0");
		}
		if (valuesBeans.getLastweek() != null) {
			if (!StringUtils.isEmptys(valuesBeans.getLastweek().getM18001())) {
				yList1.add(valuesBeans.getLastweek().getM18001().toString().trim());
			} else {
				yList1.add("0");
			}
			if (!StringUtils.isEmptys(valuesBeans.getLastweek().getM18037())) {
				yList2.add(valuesBeans.getLastweek().getM18037().toString().trim());
			} else {
				yList2.add("0");
			}
			if (!StringUtils.isEmptys(valuesBeans.getLastweek().getM18035())) {
				yList3.add(valuesBeans.getLastweek().getM18035().toString().trim());
			} else {
				yList3.add("0");
			}
		} else {
			yList1.add("0");
			yList2.add("0");
			yList3.add("0");
		}

		if (valuesBeans.getToday() != null) {
			if (!StringUtils.isEmptys(valuesBeans.getToday().getM18001())) {
				yList1.add(valuesBeans.getToday().getM18001().toString().trim());
			} else {
				yList1.add("0");
			}
			if (!StringUtils.isEmptys(valuesBeans.getToday().getM18037())) {
				yList2.add(valuesBeans.getToday().getM18037().toString().trim());
			} else {
				yList2.add("0");
			}
			if (!StringUtils.isEmptys(valuesBeans.getToday().getM18035())) {
				yList3.add(valuesBeans.getToday().getM18035().toString().trim());
			} else {
				yList3.add("0");
			}
		} else {
			yList1.add("0");
			yList2.add("0");
			yList3.add("0");
		}
		// instance is set in initData before either path can reach this call.
		ChartUtils.showLineCharts(instance, chart1, yList1, 1);
		ChartUtils.showLineCharts(instance, chart2, yList2, 2);
		ChartUtils.showLineCharts(instance, chart3, yList3, 3);
	}

	/**
	 * When offline it only shows a toast and sends nothing. The helper returns null for each of
	 * its three state views.
	 */
	private void getDepartmentInfo(String deptCode, NetResponseStateHelper.NetState.StateListener stateListener) {
		if (!CRVUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		} else {
			NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(stateListener) {

				@Override
				public View getErrorView() {
					return null;
				}

				@Override
				public View getLoadingView() {
					return null;
				}

				@Override
				public View getSuccessView() {
					return null;
				}
			});

			// shopCode and deptCode are appended to the query as given.
			NetRequestExcute stringRequest = new NetRequestExcute(
					"https://bi.example:443/wjbi/pagedata?pageCode=TaPosSum&shopCode=" + shopCode + "&deptCode="
							+ deptCode, listener);
			// The request joins the app-wide Volley queue, and its outcome comes back through
			// NetResponseListener to stateListener.
			VolleyUtil.getQueue(getActivity()).add(stringRequest);

		}
	}

}
