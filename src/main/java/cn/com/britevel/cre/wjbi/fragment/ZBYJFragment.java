/*
 * Shows KPI warning notifications in a pull-to-refresh list, loaded from the server in windows of
 * days. getNewDate and getOldDate set the startDate/endDate window and preDate before each
 * requestData call. The request reports back through requestDataListener, which posts SUCCESS or
 * FAILURE messages to handler. handler then ends the refresh, and on success processJson either
 * replaces or extends lists and redraws MyAdapter. switchPagerView decides which of the list,
 * empty, loading and error panes is visible.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.KpiWarnDetailActivity;
import cn.com.britevel.cre.wjbi.bean.KpiWarnBean;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper.NetState;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.google.gson.Gson;
import com.zftlive.android.library.widget.pulltorefresh.ILoadingLayout;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZBYJFragment extends Fragment implements
OnItemClickListener {
	private View pager_empty, pager_loading, pager_error;
	private PullToRefreshListView mListView;
	private MyAdapter mMyAdapter;
	private View view;
	private LoadingDialog dialog;
	/**
	 * Backing data for MyAdapter and onItemClick; processJson clears it only when the newest
	 * window was loaded.
	 */
	private List<KpiWarnBean.Values> lists;
	private String startDate = "";
	private String endDate = "";
	/**
	 * How many days back the current window's start lies; the value 2 marks the newest window
	 * (today and the two days before it).
	 */
	private int preDate = 0;
	private SimpleDateFormat mSdf;

	/**
	 * Message codes posted to handler; the PAGER_ constants below are separate states for
	 * switchPagerView.
	 */
	private static final int FAILURE = 0;
	private static final int SUCCESS = 1;

	private static final int PAGER_EMPTY = 2;
	private static final int PAGER_LOADING = 3;
	private static final int PAGER_ERROR = 4;
	private static final int PAGER_SUCCEED = 5;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		dialog = new LoadingDialog(getActivity());
		view = inflater.inflate(R.layout.message_center_fragment_layout, null);
		mListView = (PullToRefreshListView) view
				.findViewById(R.id.message_center_fragment_lv);

		pager_empty = view.findViewById(R.id.pager_empty);
		pager_loading = view.findViewById(R.id.pager_loading);
		pager_error = view.findViewById(R.id.pager_error);

		((Button) pager_error.findViewById(R.id.error_btn_retry))
				.setOnClickListener(new OnClickListener() {

					// Retry restarts from the newest window, so a successful reply replaces the
					// list.
					@Override
					public void onClick(View v) {
						dialog.show();
						getNewDate();
						requestData(requestDataListener);
					}
				});
		// initData sets the adapter and fires the first request, so lists and mMyAdapter exist
		// before any refresh listener can run.
		initData();
		initEvent();
		return view;
	}

	private void initData() {
		lists = new ArrayList<KpiWarnBean.Values>();
		getNewDate();
		mMyAdapter = new MyAdapter();
		mListView.setAdapter(mMyAdapter);
		setPullToRefreshLable();
		mListView.setOnItemClickListener(this);
		dialog.show();
		requestData(requestDataListener);
	}

	private void initEvent() {
		mListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					// Pull-down stamps the current time as the last-updated label and resets to
					// the newest window.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> rereshView) {
						setPullToRefreshLable();
						CharSequence label = DateUtil
								.DateToString(new Date(),
										"yyyy-MM-dd HH:mm:ss");
						mListView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(
										"更新时间:" + label.toString());

						getNewDate();
						requestData(requestDataListener);
					}

					// Pull-up moves the window further into the past, and processJson appends the
					// results.
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> rereshView) {
						setPullToRefreshLable();
						getOldDate();
						requestData(requestDataListener);
					}
				});
	}

	/**
	 * 请求数据
	 * 
	 * @param stateListener
	 *            NetState监听器
	 */
	private void requestData(final NetState.StateListener stateListener) {
		// 检查当前网络状态是否可用
		if (!CRVUtils.isNetworkAvailable(getActivity())) {
			// Without a network no request is queued; posting FAILURE still dismisses the dialog,
			// ends the refresh indicator and steps preDate back.
			Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT)
					.show();
			handler.sendEmptyMessage(FAILURE);
		} else {

			// Each override shows its own pane through switchPagerView and then returns that
			// pane's view to the helper.
			NetResponseListener netResponseListener = new NetResponseListener(
					new cn.com.britevel.cre.wjbi.net.NetResponseStateHelper(
							stateListener) {

						@Override
						public View getSuccessView() {
							// 请求服务器成功后切换的视图
							switchPagerView(PAGER_SUCCEED);
							return mListView;
						}

						@Override
						public View getLoadingView() {
							// 加载视图切换
							switchPagerView(PAGER_LOADING);
							return pager_loading;
						}

						@Override
						public View getErrorView() {
							// 加载错误视图切换
							switchPagerView(PAGER_ERROR);
							return pager_error;
						}
					});

			// The window goes out as yyyyMMdd query parameters, for example startDate = today-5
			// and endDate = today-3 after one pull-up.
			VolleyUtil
					.getQueue(getActivity())
					.add(new NetRequestExcute(
							"https://bi.example:443/bi-app/notifications/kpiWarn?startDate="
									+ startDate + "&endDate=" + endDate,
							netResponseListener));
		}

	}

	// 请求服务器数据监听
	private NetState.StateListener requestDataListener = new NetState.StateListener() {
		@Override
		public void onRequestError(String error) {
			LogUtils.i("onRequestError:" + error);
			// Dismissed here and again in the handler's FAILURE case.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			Message message = new Message();
			message.what = FAILURE;
			handler.sendMessage(message);
		}

		// The raw body is passed on so that parsing and list changes happen in handleMessage.
		@Override
		public void onRequestSuccess(String result) {
			Message message = new Message();
			message.obj = result;
			message.what = SUCCESS;
			handler.sendMessage(message);

		}

		@Override
		public void onLoading() {
			LogUtils.i("onLoading");
		}
	};

	/**
	 * Bound to the looper of the thread that constructs the fragment; every list and dialog update
	 * for a request finishes here.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case FAILURE:
				// A failed load of older days steps back its window, so the next pull-up asks again.
				if (preDate > 2) {
					preDate -= 3;
				}
				dialog.dismiss();
				mListView.onRefreshComplete();
				break;
			case SUCCESS:
				dialog.dismiss();
				mListView.onRefreshComplete();
				String json = (String) msg.obj;
				processJson(json);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 解析数据
	 * 
	 * @param responce
	 *            返回结果
	 */
	private void processJson(String responce) {
		try {
			LogUtils.i("onRequestSuccess:" + responce);
			// The body is parsed twice: the JSONArray gives the item count and whether Values
			// exists, and Gson supplies the typed items.
			JSONObject returnbody = new JSONObject(responce);
			JSONArray acountlist = returnbody.optJSONArray("Values");
			Gson gson = new Gson();
			KpiWarnBean bean = gson.fromJson(responce, KpiWarnBean.class);
			// preDate == 2 means a pull-down, retry or first load, so old items are dropped and
			// the view scrolls to the top.
			if (preDate == 2) {
				lists.clear();
			}
			if (preDate == 2) {
				mListView.getRefreshableView().setSelectionAfterHeaderView();
			} else {
				// For older days, the view jumps to the last existing item before the new rows are
				// appended below it.
				mListView.getRefreshableView().setSelection(lists.size() - 1);
			}
			if (acountlist != null && acountlist.length() > 0) {
				for (int i = 0; i < acountlist.length(); i++) {
					// Indexes bean.Values by the JSONArray length, which assumes both parses see
					// the same array.
					lists.add(bean.Values.get(i));
				}
			}
			// With no items, the empty pane is shown but the list is made visible again with
			// Mode.BOTH, so the user can still pull to reload.
			if (lists.size() == 0) {
				switchPagerView(PAGER_EMPTY);
				mListView.setVisibility(View.VISIBLE);
				mListView.setMode(Mode.BOTH);
				setPullToRefreshLable();
			}
			mMyAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
			mMyAdapter.notifyDataSetChanged();
			switchPagerView(PAGER_ERROR);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Copies the tapped item's fields into extras under their own names, then slides the
		// detail screen in from the right.
		Intent intent = new Intent(getActivity(), KpiWarnDetailActivity.class);
		intent.putExtra("discrepancy", lists.get(position).getDiscrepancy());
		intent.putExtra("kpiWarnDate", lists.get(position).getKpiWarnDate());
		intent.putExtra("kpiWarnPreDate", lists.get(position)
				.getKpiWarnPreDate());
		intent.putExtra("kpiWarnPreValue", lists.get(position)
				.getKpiWarnPreValue());
		intent.putExtra("kpiWarnValue", lists.get(position).getKpiWarnValue());
		intent.putExtra("measureName", lists.get(position).getMeasureName());
		intent.putExtra("notificationDate", lists.get(position)
				.getNotificationDate());
		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}

	/**
	 * Reads straight from lists; getItem returns null, so callers use the position with lists
	 * instead.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return lists.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Reuses recycled rows through the ViewHolder stored in the tag, so findViewById runs
			// only for newly inflated rows.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.item_message_center_zbyj, null);
				viewHolder = new ViewHolder();
				viewHolder.title = (TextView) convertView
						.findViewById(R.id.item_message_center_zbyj_title);
				viewHolder.time = (TextView) convertView
						.findViewById(R.id.item_message_center_zbyj_time);
				viewHolder.content = (TextView) convertView
						.findViewById(R.id.item_message_center_zbyj_content);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			KpiWarnBean.Values values = lists.get(position);
			if (values != null) {
				// A "yyyy-MM-dd hh:mm" value becomes "yyyy.MM.dd"; the first 10 characters after
				// the replace form the date part.
				if (!StringUtils.isEmptys(values.getNotificationDate())) {
					String date = values.getNotificationDate().replace("-",
							".");
					viewHolder.time.setText(date.substring(0, 10));
				} else {
					viewHolder.time.setText("");
				}
				if (!StringUtils.isEmptys(values.getDiscrepancy())) {
					// A discrepancy of "-5%" shows as "下跌5%" (first character dropped), and "5%"
					// shows as "上涨5%".
					if (values.getDiscrepancy().contains("-")) {
						viewHolder.content.setText(values.getMeasureName()
								+ "下跌"
								+ values.getDiscrepancy().substring(1)
								+ ",点击查看明细");
					} else {
						viewHolder.content.setText(values.getMeasureName()
								+ "上涨"
								+ values.getDiscrepancy()
								+ ",点击查看明细");
					}
				}

			}
			return convertView;
		}
	}

	class ViewHolder {
		TextView title;
		TextView time;
		TextView content;
	}

	/**
	 * Exactly one of the four panes is visible for a PAGER_ state; any other value hides all of
	 * them.
	 */
	public void switchPagerView(int state) {
		mListView.setVisibility(state == PAGER_SUCCEED ? View.VISIBLE
				: View.GONE);
		pager_empty.setVisibility(state == PAGER_EMPTY ? View.VISIBLE
				: View.GONE);
		pager_loading.setVisibility(state == PAGER_LOADING ? View.VISIBLE
				: View.GONE);
		pager_error.setVisibility(state == PAGER_ERROR ? View.VISIBLE
				: View.GONE);
	}

	/**
	 * Sets the newest window: endDate is today, startDate is two days earlier, and preDate is
	 * reset to 2.
	 */
	public void getNewDate() {
		mSdf = new SimpleDateFormat("yyyyMMdd");
		endDate = mSdf.format(new Date());

		Calendar c = Calendar.getInstance();
		preDate = 2;

		c.add(Calendar.DAY_OF_MONTH, -preDate);

		Date start = c.getTime();
		startDate = new SimpleDateFormat("yyyyMMdd").format(start);
	}

	/**
	 * From preDate 2: preDate becomes 3, so endDate is today-3; then it becomes 5, so startDate is
	 * today-5. Each pull-up covers the next three older days, and a FAILURE subtracts 3 to undo
	 * the step.
	 */
	public void getOldDate() {
		Calendar endCalendar = Calendar.getInstance();
		preDate++;
		endCalendar.add(Calendar.DAY_OF_MONTH, -preDate);
		Date endDates = endCalendar.getTime();
		endDate = new SimpleDateFormat("yyyyMMdd").format(endDates);

		Calendar startCalendar = Calendar.getInstance();
		preDate += 2;
		startCalendar.add(Calendar.DAY_OF_MONTH, -preDate);
		Date start = startCalendar.getTime();
		startDate = new SimpleDateFormat("yyyyMMdd").format(start);
	}

	/**
	 * Header labels serve pull-down refresh and footer labels serve pull-up loading; they are
	 * reapplied before each request.
	 */
	private void setPullToRefreshLable() {
		ILoadingLayout headersLayout = mListView.getLoadingLayoutProxy(true,
				false);
		headersLayout.setPullLabel("下拉刷新");
		headersLayout.setRefreshingLabel("正在刷新中...");
		headersLayout.setReleaseLabel("释放即可刷新");

		ILoadingLayout footerLayout = mListView.getLoadingLayoutProxy(false,
				true);
		footerLayout.setPullLabel("上拉加载");
		footerLayout.setRefreshingLabel("拼命加载中...");
		footerLayout.setReleaseLabel("释放即可加载更多");
	}
}
