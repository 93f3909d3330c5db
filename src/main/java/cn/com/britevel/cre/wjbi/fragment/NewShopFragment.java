/*
 * Shows two new-shop views, both fetched when the view is created: a half-year table in a
 * pull-to-refresh list, and a seven-day list whose shown metric the last and next buttons cycle
 * through three modes. onCreateView binds the views, then initData builds the table adapter and
 * sends two requests through requestData, each with its own state listener. The half-year reply
 * goes through parseData into BondSearchResultAdapter as JSONObjects; the seven-day reply is
 * decoded into beans kept in datalist. choiceID is shared by the buttons, selectBtnColor and the
 * seven-day success handler. Tapping a row in either list opens the shop detail screen with that
 * row's shop code.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.ShopInstrumentPanelDetailActivity;
import cn.com.britevel.cre.wjbi.adapter.NewShopHalfYearAdapter;
import cn.com.britevel.cre.wjbi.bean.NewShopSevenDaysBean;
import cn.com.britevel.cre.wjbi.bean.NewShopSevenDaysResult;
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
import cn.com.britevel.cre.wjbi.weight.CustomListView;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog;

import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.tools.ToolDateTime;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.arnx.jsonic.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewShopFragment extends Fragment {

	private RelativeLayout mListviewHead;
	private HorizontalScrollView mHorizontalScrollView;
	private PullToRefreshListView mListView;
	/**
	 * Holds the half-year rows as raw JSONObjects, filled only by parseData.
	 */
	private BondSearchResultAdapter mListAdapter;
	private NewShopHalfYearAdapter newShopHalfYearAdapter;
	private int totalRecordCount = 0;
	private int mPerPageCount = 10;

	/**
	 * Values array from the last successful half-year reply; table clicks index into it, so it
	 * must stay in step with what mListAdapter shows.
	 */
	private JSONArray dataList;
	private LoadingDialog dialog;
	private boolean isLoadFinished = true;
	private boolean isPush = false;
	/**
	 * Request codes that requestData uses to choose the endpoint and page code.
	 */
	private final int SEVENDAYS = 101;// 七天
	private final int HALFYEAR = 102;// 半年
	/**
	 * Seven-day beans; they start empty, so selectBtnColor(0) at startup attaches an empty adapter
	 * until the reply arrives.
	 */
	private List<NewShopSevenDaysBean> datalist = new ArrayList<NewShopSevenDaysBean>();
	private Button mNextBtn, mlastBtn;
	private CustomListView sevenDayslistView;
	/**
	 * Index 0 to 2 of the seven-day metric; the adapter mode is always choiceID + 1.
	 */
	private int choiceID = 0;
	private TextView mContent;
	private ScreeningDateDialog dateDialog;


	

	/** state change listener */
	private NetResponseStateHelper.NetState.StateListener requestDataListeners = new NetResponseStateHelper.NetState.StateListener() {
		@Override
		public void onRequestSuccess(String result) {
			// Both requests show the same dialog, so whichever reply comes back first dismisses
			// it. An empty result skips the rebuild entirely. If the flag is false, the old
			// datalist is kept but the adapter is still rebuilt.
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				if (!StringUtils.isEmptys(result)) {
					NewShopSevenDaysResult rs = JSON.decode(result, NewShopSevenDaysResult.class);
					// If getResult() returns null, the NullPointerException lands in the catch,
					// which only dismisses the dialog.
					if(null!=rs&&rs.getResult().getFlag()){
						datalist = rs.getValues();
					}				
					// Rebuilds with mode choiceID + 1, the same mode selectBtnColor uses for the
					// current choice.
					newShopHalfYearAdapter = new NewShopHalfYearAdapter(getActivity(), choiceID + 1);
					newShopHalfYearAdapter.notifyDataSetChanged();
					newShopHalfYearAdapter.setData(datalist);
					sevenDayslistView.setAdapter(newShopHalfYearAdapter);
								
				}
			} catch (Exception e) {
				// The dialog is dismissed again here because the exception may come before the
				// first dismiss runs.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				e.printStackTrace();
			}
		}

		@Override
		public void onRequestError(String result) {
			LogUtils.i("onRequestError:" + result);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onLoading() {

		}

	};
	

	private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {

		@Override
		public void onRequestError(String result) {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}

		@Override
		public void onRequestSuccess(String result) {
			// Invalid JSON makes the JSONObject constructor throw, and the catch then only
			// dismisses the dialog and logs.
			try {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				JSONObject json = new JSONObject(result);
				parseData(json);
			} catch (Exception e) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				e.printStackTrace();
			}
		}

		@Override
		public void onLoading() {

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_new_shops, null);
		mListviewHead = (RelativeLayout) view.findViewById(R.id.listview_head);
		mHorizontalScrollView = (HorizontalScrollView) mListviewHead.findViewById(R.id.hor_scr);
		mListView = (PullToRefreshListView) view.findViewById(R.id.new_shops_list);
		mlastBtn = (Button) view.findViewById(R.id.last_btn);
		mNextBtn = (Button) view.findViewById(R.id.next_btn);
		mContent = (TextView) view.findViewById(R.id.content);
		sevenDayslistView = (CustomListView) view.findViewById(R.id.listview);
		// initData reads every field bound above, so it must run after the findViewById calls.
		initData();
		initListener();
		return view;
	}

	public void startShopDetailActivity(String shopcode){
		// The detail activity receives the code under the "shop_code" extra.
		Intent intent = new Intent(getActivity(), ShopInstrumentPanelDetailActivity.class);
		intent.putExtra("shop_code", shopcode);
		startActivity(intent);
	}
	
	private void initListener() {
		// 上下listview事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Offsets the position by one for the pull-to-refresh header row, so tapping
				// position 1 reads dataList element 0.
				JSONObject bond_querys = dataList.optJSONObject(position - 1);
				startShopDetailActivity(bond_querys.optString("shopcode"));
			}

		});
		
		sevenDayslistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the item from whichever mode adapter is attached at that moment.
				NewShopSevenDaysBean shopSevenDaysBean = (NewShopSevenDaysBean) parent.getItemAtPosition(position);
				startShopDetailActivity(shopSevenDaysBean.getShopcode());
			}
		});
		
		// 点击下一个指标

		mNextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Wraps forward: from 2 the next tap gives 3, which resets to 0.
				choiceID++;
				if (choiceID == 3) {
					choiceID = 0;
				}
				selectBtnColor(choiceID);
			}
		});
		// 点击上一个指标
		mlastBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Wraps backward: from 0 the tap gives -1, which resets to 2.
				choiceID--;
				if (choiceID < 0) {
					choiceID = 2;
				}
				selectBtnColor(choiceID);
			}
		});
	}

	/**
	 * Sets the metric label and attaches a new adapter in mode choiceId + 1 over the current
	 * datalist, rather than changing the mode of the old adapter. Values outside 0 to 2 change
	 * nothing.
	 */
	private void selectBtnColor(int choiceId) {
		switch (choiceId) {

		case 0:
			mContent.setText("销售净额");
			newShopHalfYearAdapter = new NewShopHalfYearAdapter(getActivity(), 1);				
			newShopHalfYearAdapter.setData(datalist);
			sevenDayslistView.setAdapter(newShopHalfYearAdapter);
										
			break;
		case 1:
			mContent.setText("客流量");
			newShopHalfYearAdapter = new NewShopHalfYearAdapter(getActivity(), 2);				
			newShopHalfYearAdapter.setData(datalist);
			sevenDayslistView.setAdapter(newShopHalfYearAdapter);
			
			break;
		case 2:
			mContent.setText("客单价");
			newShopHalfYearAdapter = new NewShopHalfYearAdapter(getActivity(), 3);				
			newShopHalfYearAdapter.setData(datalist);
			sevenDayslistView.setAdapter(newShopHalfYearAdapter);
			
			break;
		}

	}


	private void initData() {
		// One dialog is shared by both requests and by both listeners' dismiss calls.
		dialog = new LoadingDialog(getActivity());
		// 标题部分
		mListviewHead.setFocusable(true);
		mListviewHead.setClickable(true);
		mListviewHead.setBackgroundColor(getResources().getColor(R.color.table_header));
		// Touches on the header and on the table rows (set below) both go to
		// mHeadListTouchLinstener, so dragging either one moves the header's horizontal scroll.
		mListviewHead.setOnTouchListener(mHeadListTouchLinstener);
		// The header stays hidden until parseData succeeds.
		mListviewHead.setVisibility(View.GONE);

		mListAdapter = new BondSearchResultAdapter(getActivity(), mPerPageCount);
		// DISABLED turns off pull gestures, so the labels set below only apply if a mode is
		// enabled later.
		mListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载..");
		mListView.getLoadingLayoutProxy().setReleaseLabel("释放刷新");
		mListView.setOnScrollListener(mListViewScrollListener);
		ListView listView = mListView.getRefreshableView();
		listView.setOnTouchListener(mHeadListTouchLinstener);
		listView.setAdapter(mListAdapter);
		// The half-year request goes out first, then the seven-day request. Each sends its own
		// request to the queue.
		initHalfYear();

		initSevensDays();

		// The last-updated label is stamped once with the device time when the fragment is built.
		mListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次更新：" + ToolDateTime.formatDateTime(new Date(), "yyyy-MM-dd HH:mm"));
	}

	private void initSevensDays() {
		selectBtnColor(0);
		requestData(SEVENDAYS, requestDataListeners);

	}

	private void initHalfYear() {
		requestData(HALFYEAR, requestDataListener);

	}

	/**
	 * With no network, only a toast shows: no dialog opens and the listener is never called. The
	 * parameter shadows the field of the same name, so the caller's listener is the one used.
	 */
	private void requestData(int httpCode, NetResponseStateHelper.NetState.StateListener requestDataListeners) {
		if (!CRVUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
		} else {
			dialog.show();

			// The helper's view getters return null; only the state listener passed in carries
			// results back.
			NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(requestDataListeners) {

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

			String url = "";
			// 如果是总部展示全部数据
			String date = DateUtil.serverDate;

			if (httpCode == SEVENDAYS) {
				// Role levels 3 and 4 get the data endpoint with date and appBuCode query
				// parameters; every other level gets the page code only.
				if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
					url = "https://portal.example:443/wjbi.data/data/" + "pagedata?pageCode=newShopOf7days" + "&date=" + date + "&" + "appBuCode" + "=" + Constant.ROLEINFO.BUCODE;
				} else {
					url = "https://portal.example:443/wjbi/pagedata?pageCode=newShopOf7days";
				}

			} else if (httpCode == HALFYEAR) {
				if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
					url = " https://portal.example:443/wjbi.data/data/" + "pagedata?pageCode=newShopOfhalfAyear" + "&date=" + date + "&" + "appBuCode" + "=" + Constant.ROLEINFO.BUCODE;
				} else {
					url = "https://portal.example:443/wjbi/pagedata?pageCode=newShopOfhalfAyear";
				}

			}

			// 2.创建request请求实例（动态参数）
			NetRequestExcute request = new NetRequestExcute(url, listener);
			// 3.将请求加入执行队列
			VolleyUtil.getQueue(getActivity()).add(request);
		}
	}

	private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(final AbsListView view, final int scrollState) {
		}

		@Override
		public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

			if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount && totalRecordCount > totalItemCount) {

				if (isLoadFinished) {
				}
			}

		}
	};

	/**
	 * Forwards each event to the header's scroll view and returns false, so the list still handles
	 * its own vertical scrolling and clicks.
	 */
	private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			mHorizontalScrollView.onTouchEvent(event);
			return false;

		}
	};

	/**
	 * 半年新店列表的解析
	 */
	private void parseData(JSONObject json) {
		try {
			// A missing "result" object gives null here, and the resulting exception falls to the
			// catch, which still ends the refresh.
			JSONObject result = json.optJSONObject("result");
			boolean status = result.optBoolean("flag");
			if (status) {
				// The key is the capitalised "Values"; if it is missing, getJSONArray throws into
				// the catch.
				dataList = json.getJSONArray("Values");

				// Clears before refilling, so a repeated reply replaces the rows instead of
				// appending to them.
				if (mListAdapter.getCount() > 0) {
					mListAdapter.clear();
				}

				for (int i = 0; i < dataList.length(); i++) {
					JSONObject object = dataList.getJSONObject(i);

					mListAdapter.addItem(object);
				}
				mListviewHead.setVisibility(View.VISIBLE);
				mListAdapter.notifyDataSetChanged();

				// When the flag is false, neither this reset nor onRefreshComplete runs.
				isLoadFinished = true;
				mListView.onRefreshComplete();
			}
		} catch (Exception e) {
			isLoadFinished = true;
			mListView.onRefreshComplete();
		}

	}

	/** list内容适配器 */
	public class BondSearchResultAdapter extends BaseMAdapter {

		/**
		 * perPageCount goes to BaseMAdapter; this fragment passes mPerPageCount, which is 10.
		 */
		public BondSearchResultAdapter(Activity activity, int perPageCount) {
			super(activity, perPageCount);
		}

		@SuppressLint("ResourceAsColor")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Only freshly inflated rows register a scroll listener on the header. Recycled rows
			// keep their registration, so the listener count grows with the number of rows
			// inflated, not with how often getView is called.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.new_shop_hvscorll_listview_item, null);
				viewHolder = new ViewHolder();
				viewHolder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
				viewHolder.name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.bu = (TextView) convertView.findViewById(R.id.BU);
				viewHolder.no = (TextView) convertView.findViewById(R.id.no);
				viewHolder.time = (TextView) convertView.findViewById(R.id.time);
				viewHolder.xsts = (TextView) convertView.findViewById(R.id.xsts);
				viewHolder.bbd = (TextView) convertView.findViewById(R.id.bbd);
				viewHolder.rjxsje = (TextView) convertView.findViewById(R.id.rjxsje);
				viewHolder.rjkll = (TextView) convertView.findViewById(R.id.rjkll);
				viewHolder.pjkdj = (TextView) convertView.findViewById(R.id.pjkdj);

				ObserverHScrollView item_H_scroll = (ObserverHScrollView) convertView.findViewById(R.id.hor_scr);
				// 今日新开广场list左右滑动同步
				viewHolder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.hor_scr);
				// The header's hor_scr is the same view as mHorizontalScrollView, cast to
				// ObserverHScrollView so it can notify rows of scroll changes.
				ObserverHScrollView headScrollView = (ObserverHScrollView) mListviewHead.findViewById(R.id.hor_scr);
				OnScrollChangedListenerImp scrollChangedImp = new OnScrollChangedListenerImp(item_H_scroll);
				headScrollView.AddOnScrollChangedListener(scrollChangedImp);
				convertView.setTag(viewHolder);
			} else {

				viewHolder = (ViewHolder) convertView.getTag();
			}

			JSONObject newShop = (JSONObject) getItem(position);

			try {

				if (!StringUtils.isEmptys(newShop.optString("shopname"))) {
					viewHolder.name.setText(newShop.optString("shopname"));
				} else {
					viewHolder.name.setText("");
				}
				String buname = newShop.optString("buname");
				String format = newShop.optString("format");
				// The BU line is filled only when both buname and format are present; otherwise it
				// is cleared.
				if (!StringUtils.isEmptys(buname) && !StringUtils.isEmptys(format)) {
					viewHolder.bu.setText(buname + " " + format);
				} else {
					viewHolder.bu.setText("");
				}
				String no = newShop.optString("shopcode");
				if (!StringUtils.isEmptys(no)) {
					viewHolder.no.setText("No:" + no);
				} else {
					viewHolder.no.setText("");
				}

				String time = newShop.optString("openDate");
				if (!StringUtils.isEmptys(time)) {
					// Shows the first 11 characters of openDate. A shorter value, such as 10
					// characters, throws, and the empty catch below then leaves the later fields
					// showing old values from a recycled row.
					viewHolder.time.setText("开业时间:" + time.substring(0, 11));
				} else {
					viewHolder.time.setText("");
				}

				String openday = newShop.optString("openDay");
				if (!StringUtils.isEmptys(openday)) {
					viewHolder.xsts.setText(openday);
				} else {
					viewHolder.xsts.setText("");
				}
				String breakEven = newShop.optString("breakEven");
				if (!StringUtils.isEmptys(breakEven)) {
					// breakEven and the two averages after it get commas added through
					// StringUtils.addComma; pjkdj is shown as it arrives.
					viewHolder.bbd.setText(StringUtils.addComma(breakEven));
				} else {
					viewHolder.bbd.setText("");
				}

				String rjxsje = newShop.optString("avgM18004");
				if (!StringUtils.isEmptys(rjxsje)) {
					viewHolder.rjxsje.setText(StringUtils.addComma(rjxsje));
				} else {
					viewHolder.rjxsje.setText("");
				}

				String rjkll = newShop.optString("avgM18037");
				if (!StringUtils.isEmptys(rjkll)) {
					viewHolder.rjkll.setText(StringUtils.addComma(rjkll));
				} else {
					viewHolder.rjkll.setText("");
				}

				String pjkdj = newShop.optString("avgM18035");
				if (!StringUtils.isEmptys(pjkdj)) {
					viewHolder.pjkdj.setText(pjkdj);
				} else {
					viewHolder.pjkdj.setText("");
				}

				// Rows alternate by position: even rows are white and odd rows white40, for
				// example position 3 gets white40.
				if (position % 2 == 0) {
					viewHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
				} else {
					viewHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
				}
			} catch (Exception e) {
			}
			return convertView;
		}

		private class ViewHolder {
			RelativeLayout rl_root;
			TextView name, bu, no, time, xsts, bbd, rjxsje, rjkll, pjkdj;
			HorizontalScrollView scrollView;
		}

		/**
		 * Copies the header's scroll offset to one row through smoothScrollTo(l, t), so every
		 * registered row follows the header horizontally.
		 */
		private class OnScrollChangedListenerImp implements ObserverHScrollView.OnScrollChangedListener {
			ObserverHScrollView mScrollViewArg;

			public OnScrollChangedListenerImp(ObserverHScrollView scrollViewar) {
				mScrollViewArg = scrollViewar;
			}

			@Override
			public void onScrollChanged(int l, int t, int oldl, int oldt) {
				mScrollViewArg.smoothScrollTo(l, t);

			}
		}

	}
}
