/*
 * Shows a data table whose column header scrolls sideways above a pull-to-refresh list, filled
 * from a JSON page fetched for a date. requestData queues a Volley request and requestDataListener
 * receives the result; parseData then rebuilds the adapter from the "values" array and reveals the
 * header. Horizontal scrolling is shared: touches on the header and on the list are both fed to
 * the header's scroll view, and each row's scroll view follows the header through a scroll-changed
 * listener. The isPush flag tells pull-down refreshes (no loading dialog) from initial and
 * date-filter loads (dialog shown, then cancelled in parseData). dataList keeps the last parsed
 * rows, which row taps read to open FormatStatementActivity.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.IDialogCancelListener;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog;

import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.tools.ToolDateTime;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description : 报表
 *
 */
public class StatementActivity extends BaseActivity {

	/**
	 * The header's scroll view; touch events from both the header and the list are passed into it,
	 * so a drag anywhere moves the columns.
	 */
	private HorizontalScrollView mHorizontalScrollView;
	private PullToRefreshListView mListView;
	/**
	 * Holds one JSONObject per row; it is cleared and refilled on every successful parse.
	 */
	private BondSearchResultAdapter mListAdapter;

	// 分页相关
	private int totalRecordCount = 0;
	/**
	 * Page size handed to the adapter's base constructor.
	 */
	private int mPerPageCount = 10;
	/**
	 * Lets the scroll listener start another request only after the previous load has finished.
	 */
	private boolean isLoadFinished = true;

	/**
	 * Header row with the column titles; it stays GONE until a response parses successfully.
	 */
	private RelativeLayout mListviewHead;
	private TextView tvNettoabsatz;
	private TextView tvNetSalesBudget;
	private TextView tvGrossProfitMargin;
	private TextView tvFootfall;
	private TextView tvPerTicketSales;
	private TextView tvstockCycle;

	/**
	 * Built lazily on the first filter tap and reused afterwards.
	 */
	private ScreeningDateDialog dateDialog;
	/**
	 * The last "values" array parsed; the item click listener indexes into it.
	 */
	private JSONArray dataList;
	private LoadingDialog dialog;
	/**
	 * True while the current request came from the pull-down gesture, which suppresses the loading
	 * dialog in requestData and its cancel in parseData.
	 */
	private boolean isPush = false;

	/**
	 * Views are looked up before initData runs, because initData uses mListviewHead and mListView
	 * and fires the first request.
	 */
	@Override
	protected View initContentView() {
		View view = View.inflate(this, R.layout.activity_statement, null);

		mListviewHead = (RelativeLayout) view.findViewById(R.id.rl_listview_head);
		mHorizontalScrollView = (HorizontalScrollView) mListviewHead.findViewById(R.id.item_scrollView);
		mListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list_view);

		tvNettoabsatz = (TextView) $(view,R.id.layout_tv_02);
		tvNetSalesBudget = (TextView) $(view,R.id.layout_tv_03);
		tvGrossProfitMargin = (TextView) $(view,R.id.layout_tv_04);
		tvFootfall = (TextView) $(view,R.id.layout_tv_05);
		tvPerTicketSales = (TextView) $(view,R.id.layout_tv_06);
		tvstockCycle = (TextView) $(view,R.id.layout_tv_07);

		// The M18004 column title gets a "(元)" suffix and the M18037 title a "(笔)" suffix; the
		// others show the bare string resource.
		tvNettoabsatz.setText(getResources().getString(R.string.M18004_text)+"(元)");
		tvNetSalesBudget.setText(getResources().getString(R.string.M18014_text));
		// The M18014 column title is shown or hidden by role level, matching the row cell that
		// showRole hides in getView.
		showRole(tvNetSalesBudget);
		tvGrossProfitMargin.setText(getResources().getString(R.string.M15027_text));
		tvFootfall.setText(getResources().getString(R.string.M18037_text)+"(笔)");
		tvPerTicketSales.setText(getResources().getString(R.string.M18035_text));
		tvstockCycle.setText(getResources().getString(R.string.M14001_text));

		initData();
		initListener();
		return view;
	}

	/**
	 * 按角色级别显示或隐藏
	 */
	private void showRole(View view) {
		// Levels 0, 1 and 2 show the view and levels 3 and 4 hide it; any other level leaves its
		// visibility unchanged.
		if (Constant.ROLEINFO.ROLELEVEL == 0) {
			view. setVisibility(View.VISIBLE);
		} else if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
			view.setVisibility(View.GONE);
		} else if (Constant.ROLEINFO.ROLELEVEL == 1 || Constant.ROLEINFO.ROLELEVEL == 2) {
			view.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Shows back, filter, favorite, comment and menu in the title bar and hides finish and share.
	 */
	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_screening_layout.setVisibility(View.VISIBLE);
		title_collection_layout.setVisibility(View.VISIBLE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
		title_name_tv.setText("数据快报");
	}

	private void initListener() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is shifted down by one, so position 1 reads dataList entry 0.
				startActivity(new Intent(StatementActivity.this, FormatStatementActivity.class)
						.putExtra("title", dataList.optJSONObject(position - 1).optString("bu_name"))
						.putExtra("bu_code", dataList.optJSONObject(position - 1).optString("bu_code")));
			}
		});
	}

	/**
	 * 重写筛选
	 */
	@Override
	protected void titleScreeningClick() {
		// The dialog's callback sends a new request for the date the user picked.
		if (dateDialog == null) {
			dateDialog = new ScreeningDateDialog(this, new IDialogCancelListener() {
				@Override
				public void onDialogCancel(int which, String date) {
					requestData(date);
				}
			});
		}
		// A filter-driven load is not a pull, so the loading dialog will be shown.
		isPush = false;
		dateDialog.show();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The dialog must exist before requestData runs at the end of this method, because
		// requestData shows it.
		dialog = new LoadingDialog(this);
		mListviewHead.setFocusable(true);
		mListviewHead.setClickable(true);
		mListviewHead.setBackgroundColor(getResources().getColor(R.color.table_header));
		// 设置表头滚动与拖动监听
		mListviewHead.setOnTouchListener(mHeadListTouchLinstener);
		// Stays hidden until parseData succeeds, so an empty or failed first load shows no header.
		mListviewHead.setVisibility(View.GONE);
		// 创建适配器，绑定到listview
		mListAdapter = new BondSearchResultAdapter(this, mPerPageCount);
		// Only pull-down is enabled, so the empty onPullUpToRefresh is never needed.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载..");
		mListView.getLoadingLayoutProxy().setReleaseLabel("释放刷新");
		mListView.setOnScrollListener(mListViewScrollListener);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-down always asks for DateUtil.serverDate, not the last date picked in the
				// filter dialog.
				isPush = true;
				requestData(DateUtil.serverDate);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
		});
		// The inner ListView gets the same touch listener as the header, so a sideways drag on a
		// row scrolls the header, which in turn moves every row.
		ListView lUninstallApplistView = mListView.getRefreshableView();
		// 设置表头滚动与拖动监听
		lUninstallApplistView.setOnTouchListener(mHeadListTouchLinstener);
		lUninstallApplistView.setAdapter(mListAdapter);
		// 加载数据
		requestData(DateUtil.serverDate);
		// 更新上次刷新时间戳
		mListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次更新：" + ToolDateTime.formatDateTime(new Date(), "yyyy-MM-dd HH:mm"));
	}

	/**
	 * 请求获取数据
	 * @param date
	 */
	private void requestData(String date) {
		// When offline it shows a toast and ends any running refresh animation without sending a
		// request.
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
			mListView.onRefreshComplete();
		} else {
			if (!isPush) {
				dialog.show();
			}
			// No state views are supplied; results come back only through requestDataListener's
			// callbacks.
			NetResponseListener history = new NetResponseListener(new NetResponseStateHelper(requestDataListener) {
				@Override
				public View getErrorView() {return null;}

				@Override
				public View getLoadingView() {return null;}

				@Override
				public View getSuccessView() {return null;}
			});
			// The date string is concatenated straight onto the query.
			String url = "https://bi.example:443/cn.com.britevel.cre.wjbi/pagedata?pageCode=bulletin&date=" + date;
			NetRequestExcute historyRe = new NetRequestExcute(url, history);
			// The request goes on the queue from VolleyUtil; its outcome arrives at
			// requestDataListener.
			VolleyUtil.getQueue(this).add(historyRe);
		}
	}

	/**
	 * 网上访问的listener
	 */
	private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {
		@Override
		public void onRequestSuccess(String requestData) {
			// Any exception, including a body that is not JSON, ends the refresh and shows a
			// parse-failure toast.
			try {
				LogUtils.i("onRequestSuccess:" + requestData);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				JSONObject mJson = new JSONObject(requestData);
				parseData(mJson);
			} catch (Exception e) {
				e.printStackTrace();
				mListView.onRefreshComplete();
				Toast.makeText(StatementActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onRequestError(String error_message) {
			LogUtils.i("onRequestError:" + error_message);
			// On error the dialog is dismissed and the refresh ends; the list keeps the rows it
			// already had.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			mListView.onRefreshComplete();
		}

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}
	};

	/**
	 * 解析数据
	 * @param object
	 */
	private void parseData(JSONObject object) {
		try {
			// Expects a result object whose flag is true plus a "values" array; if flag is false
			// the refresh ends and old rows stay, and if "result" is missing the call throws and
			// the catch ends the refresh.
			if (object.optJSONObject("result").optBoolean("flag")) {
				dataList = object.getJSONArray("values");
				// The adapter is cleared before refilling, so the rows reflect only the latest
				// response.
				if (mListAdapter.getCount() > 0) {
					mListAdapter.clear();
				}
				for (int i = 0; i < dataList.length(); i++) {
					JSONObject jsonObject = dataList.getJSONObject(i);
					mListAdapter.addItem(jsonObject);
				}
				mListviewHead.setVisibility(View.VISIBLE);
				mListAdapter.notifyDataSetChanged();
				isLoadFinished = true;
				mListView.onRefreshComplete();
			} else {
				mListView.onRefreshComplete();
			}
		} catch (Exception e) {
			isLoadFinished = true;
			mListView.onRefreshComplete();
		}
		// This runs after the success, flag-false and exception paths alike, so a non-pull load
		// always closes its dialog here.
		if (!isPush) {
			dialog.cancel();
		}
	}

	/**
	 * 收藏
	 */
	@Override
	protected void titleCollection() {
		// Favoriting acts only when the title reads "数据快报", as set in initTitle; any other title
		// does nothing.
		String title = title_name_tv.getText().toString().trim();
		if (!TextUtils.isEmpty(title)) {
			switch (title) {
				case "数据快报":
					collectionData("201", "500", "数据快报(BU版)", "500");
					break;
			}
		}
	}

	/**
	 * 表头滚动处理类
	 */
	private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			// 当在列表头 HorizontalScrollView滑动时，设置 HorizontalScrollView滑动事件
			mHorizontalScrollView.onTouchEvent(arg1);
			// Returning false lets the touched view handle the event too, so the list still
			// scrolls vertically and rows stay clickable.
			return false;
		}
	};

	/**
	 * 列表滚动处理类
	 */
	private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// A further request is made only when the last item is visible, totalRecordCount
			// exceeds the item count and no load is running.
			if (visibleItemCount > 0) {
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					if (totalRecordCount > totalItemCount && isLoadFinished) {
						requestData(DateUtil.serverDate);
					}
				}
			}
		}
	};

	/**
	 * 通用适配器
	 */
	public class BondSearchResultAdapter extends BaseMAdapter {

		public BondSearchResultAdapter(Activity activity, int mPerPageCount) {
			super(activity, mPerPageCount);
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				// A new row's scroll view registers a listener on the header's scroll view; this
				// happens only when the row is inflated, so recycled rows are not registered
				// again.
				view = LayoutInflater.from(StatementActivity.this).inflate(R.layout.activity_hvscorll_listview_item, null);
				holder = new ViewHolder();
				holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
				holder.txt1 = (TextView) view.findViewById(R.id.layout_tv_01);
				holder.txt2 = (TextView) view.findViewById(R.id.layout_tv_02);
				holder.txt3 = (TextView) view.findViewById(R.id.layout_tv_03);
				holder.txt4 = (TextView) view.findViewById(R.id.layout_tv_04);
				holder.txt5 = (TextView) view.findViewById(R.id.layout_tv_05);
				holder.txt6 = (TextView) view.findViewById(R.id.layout_tv_06);
				holder.txt7 = (TextView) view.findViewById(R.id.layout_tv_07);
				// 绑定滚动事件处理监听
				ObserverHScrollView headScrollView = (ObserverHScrollView) view.findViewById(R.id.item_scrollView);
				holder.scrollView = (ObserverHScrollView) view.findViewById(R.id.item_scrollView);
				// 获取表头scrollview对象，并设置滚动事件监听，当表头滚动时，更新列表滚动x坐标
				ObserverHScrollView obsHscrollView = (ObserverHScrollView) mListviewHead.findViewById(R.id.item_scrollView);
				OnScrollChangedListenerImp scrollChangedListenerImp = new OnScrollChangedListenerImp(headScrollView);
				obsHscrollView.AddOnScrollChangedListener(scrollChangedListenerImp);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Applied on every bind because a recycled row may come from a different role state.
			showRole(holder.txt3);
			JSONObject jsonObject = (JSONObject) getItem(position);
			try {
				if (!StringUtils.isEmptys(jsonObject.optString("bu_name"))) {
					holder.txt1.setText(jsonObject.optString("bu_name"));
				} else {
					holder.txt1.setText("");
				}
				// For each metric an empty value clears the cell, a value starting with "-" is
				// drawn red and any other is black; for example "-1200" shows in red. Only M18004
				// and M18037 pass through addComma, and the rest are shown as received.
				String M18004 = jsonObject.optString("M18004", "");
				if (!StringUtils.isEmptys(M18004)) {
					holder.txt2.setTextColor(M18004.startsWith("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_txt));
					holder.txt2.setText(StringUtils.addComma(M18004));
				} else {
					holder.txt2.setText("");
				}
				String M18014 = jsonObject.optString("M18014", "");
				if (!StringUtils.isEmptys(M18014)) {
					holder.txt3.setTextColor(M18014.startsWith("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_txt));
					holder.txt3.setText(M18014);
				} else {
					holder.txt3.setText("");
				}
				String M15027 = jsonObject.optString("M15027", "");
				if (!StringUtils.isEmptys(M15027)) {
					holder.txt4.setTextColor(M15027.startsWith("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_txt));
					holder.txt4.setText(M15027);
				} else {
					holder.txt4.setText("");
				}
				String M18037 = jsonObject.optString("M18037", "");
				if (!StringUtils.isEmptys(M18037)) {
					holder.txt5.setTextColor(M18037.startsWith("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_txt));
					holder.txt5.setText(StringUtils.addComma(M18037));
				} else {
					holder.txt5.setText("");
				}
				String M18035 = jsonObject.optString("M18035", "");
				if (!StringUtils.isEmptys(M18035)) {
					holder.txt6.setTextColor(M18035.startsWith("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_txt));
					holder.txt6.setText(M18035);
				} else {
					holder.txt6.setText("");
				}
				String M14001 = jsonObject.optString("M14001", "");
				if (!StringUtils.isEmptys(M14001)) {
					holder.txt7.setTextColor(M14001.startsWith("-") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_txt));
					holder.txt7.setText(M14001);
				} else {
					holder.txt7.setText("");
				}
			} catch (Exception e) {}

			// Rows alternate between white at even positions and white40 at odd ones.
			if (position % 2 == 0) {
				holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
			} else {
				holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
			}
			return view;
		}

		/** view重用 */
		private class ViewHolder {
			RelativeLayout rl_root;
			HorizontalScrollView scrollView;
			TextView txt1;
			TextView txt2;
			TextView txt3;
			TextView txt4;
			TextView txt5;
			TextView txt6;
			TextView txt7;
		}

		/** 滚动事件处理类 */
		private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
			/**
			 * The row's scroll view that mirrors the header.
			 */
			ObserverHScrollView mScrollViewArg;

			public OnScrollChangedListenerImp(ObserverHScrollView scrollView) {
				mScrollViewArg = scrollView;
			}

			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				// Copies the header's new offset (l, t) onto the row by smooth scrolling.
				mScrollViewArg.smoothScrollTo(l, t);
			}
		}
	}
}
