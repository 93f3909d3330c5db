/*
 * Shows a bulletin table for one business unit, with one row per entry: a name column and six
 * metric columns, the second hidden in both header and rows. requestData fetches the page for
 * buCode, and requestDataListener parses the reply. parseData then fills BondSearchResultAdapter
 * from the array stored under buCode in each element of values. The header's horizontal scroll
 * view drives each row's scroll view, and touches on header or list are forwarded to it, so
 * columns stay aligned. Pull-down refresh, the scroll listener and the date dialog all call
 * requestData again, while isLoadFinished and isPush gate reloads and the loading dialog.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.DataBean;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.IDialogCancelListener;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Title: FormatStatementActivity.java
 * @Description: 数据快报-业态版
 */
public class FormatStatementActivity extends BaseActivity {

    /**
     * Header label for the first metric column; it and the five labels below are filled from
     * string resources in initContentView.
     */
    private TextView tvNettoabsatz;


    private TextView tvNetSalesBudget;

    private TextView tvGrossProfitMargin;

    private TextView tvFootfall;

    private TextView tvPerTicketSales;

    private TextView tvstockCycle;

    /**
     * Scroll view inside the header; each row mirrors its horizontal offset, and touch events on
     * header and list are fed to it.
     */
    private HorizontalScrollView mHorizontalScrollView;
    private RelativeLayout mListviewHead;

    private PullToRefreshListView mListView;
    private ScreeningDateDialog dateDialog;
    /**
     * Adapter whose items are the raw JSONObject rows added by parseData.
     */
    private BondSearchResultAdapter mListAdapter;

    private List<DataBean> lists;
    private LoadingDialog dialog;
    /**
     * Read from the "bu_code" extra; used both in the request URL and as the key of the row arrays
     * in the response.
     */
    private String buCode;
    /**
     * Compared with the list's item count in onScroll; scrolling to the end requests more data
     * only when it exceeds that count.
     */
    private int totalRecordCount = 0;// 总记录数
    private int mPerPageCount = 10;// 每页缺省记录数[默认10条]
    private int mPageNo = 1;
    /**
     * True whenever no load is pending; pull-down refresh and the scroll listener only request
     * while it is true.
     */
    private boolean isLoadFinished = true;
    /**
     * False until the first pull. While false, initData shows the loading dialog and parseData
     * cancels it.
     */
    private boolean isPush = false;

    /**
     * Starts the screen with no extras, so the bu_code and title extras read in initTitle are
     * absent.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, FormatStatementActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected View initContentView() {
        View view = View.inflate(this, R.layout.activity_statement, null);
        mListviewHead = (RelativeLayout) view
                .findViewById(R.id.listview_head_layout);
        mHorizontalScrollView = (HorizontalScrollView) mListviewHead
                .findViewById(R.id.list_head);
        mListView = (PullToRefreshListView) view.findViewById(R.id.mListView);

        TextView tv = (TextView) view.findViewById(R.id.tv_type);
        tv.setText(getResources().getString(R.string.yt_name_text));
        // The $ helper looks up the header cells inside the inflated view.
        tvNettoabsatz = (TextView) $(view, R.id.tv_num1);
        tvNetSalesBudget = (TextView) $(view, R.id.tv_num2);
        tvGrossProfitMargin = (TextView) $(view, R.id.tv_num3);
        tvFootfall = (TextView) $(view, R.id.tv_num4);
        tvPerTicketSales = (TextView) $(view, R.id.tv_num5);
        tvstockCycle = (TextView) $(view, R.id.tv_num6);

        // The first and fourth labels get unit suffixes appended to the resource text.
        tvNettoabsatz.setText(getResources().getString(R.string.M18004_text) + "(元)");
        tvNetSalesBudget.setText(getResources().getString(R.string.M18014_text));
        // Hidden here and in every row, so the remaining columns stay aligned even though the row
        // value is still bound.
        tvNetSalesBudget.setVisibility(View.GONE);
        tvGrossProfitMargin.setText(getResources().getString(R.string.M15027_text));
        tvFootfall.setText(getResources().getString(R.string.M18037_text) + "(笔)");
        tvPerTicketSales.setText(getResources().getString(R.string.M18035_text));
        tvstockCycle.setText(getResources().getString(R.string.M14001_text));

        // initData needs the header, list and label views found above, so it runs after them;
        // initListener comes last.
        initData();
        initListener();
        return view;

    }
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

        // buCode is taken from the intent here and later read by requestData, parseData and
        // titleCollection.
        buCode = getIntent().getStringExtra("bu_code");
        title_name_tv.setText(getIntent().getStringExtra("title"));
    }
    private void initListener() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                // Only the pull label is changed on pull; the refresh and release labels are set
                // once in initData.
                mListView.getLoadingLayoutProxy(true, false).setPullLabel(
                        "下拉刷新");


                // Ignored while isLoadFinished is false. Otherwise isPush is set, so the loading
                // dialog is left alone, and the last-update label is stamped with the current
                // time.
                if (isLoadFinished) {
                    isPush = true;
                    requestData();
                    mListView.getLoadingLayoutProxy().setLastUpdatedLabel(
                            "上次更新："
                                    + ToolDateTime.formatDateTime(new Date(),
                                    "yyyy-MM-dd HH:mm"));
                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                mListView.getLoadingLayoutProxy(false, true).setPullLabel(
                        "加载更多");

                // Unlike pull-down, this path requests without checking isLoadFinished, and it
                // reloads the same URL.
                isPush = true;
                requestData();

            }
        });

    }

    /**
     * 筛选：日期对话框关闭后重新请求数据
     */
    @Override
    protected void titleScreeningClick() {
        // Any dismissal of the date dialog re-requests the same URL. type and date are not
        // used, and the URL carries only buCode.
        dateDialog = new ScreeningDateDialog(FormatStatementActivity.this,new IDialogCancelListener() {
            @Override
            public void onDialogCancel(int type, String date) {
                requestData();
            }
        });
        dateDialog.show();
    }
    /**
     * 初始化数据
     */
    private void initData() {
        lists = new ArrayList<DataBean>();
        dialog = new LoadingDialog(this);
        // The header is made focusable and clickable so it receives the touch events its listener
        // forwards; it stays hidden until a successful parse.
        mListviewHead.setFocusable(true);
        mListviewHead.setClickable(true);
        mListviewHead.setBackgroundColor(getResources().getColor(R.color.table_header));
        mListviewHead.setOnTouchListener(mHeadListTouchLinstener);
        mListviewHead.setVisibility(View.GONE);
        // mPerPageCount is passed as the adapter's page size.
        mListAdapter = new BondSearchResultAdapter(this, mPerPageCount);
        // In this mode only pulling from the start is enabled.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载..");
        mListView.getLoadingLayoutProxy().setReleaseLabel("释放刷新");
        mListView.setOnScrollListener(mListViewScrollListener);
        ListView actualListView = mListView.getRefreshableView();
        // The same touch listener on the inner list means drags over rows also move the header,
        // whose scroll is then mirrored back to the rows.
        actualListView.setOnTouchListener(mHeadListTouchLinstener);
        actualListView.setAdapter(mListAdapter);
        // isPush is false on the first load, so the dialog shows here and parseData later cancels
        // it.
        if (!isPush) {
            dialog.show();
        }
        requestData();
        mListView.getLoadingLayoutProxy().setLastUpdatedLabel(
                "上次更新："
                        + ToolDateTime.formatDateTime(new Date(),
                        "yyyy-MM-dd HH:mm"));

    }

    /**
     * 请求数据
     */
    private void requestData() {

        // When offline, a toast is shown, the loading dialog and the refresh are ended, and no
        // response callback follows.
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(FormatStatementActivity.this, "当前网络不可用，请检查网络设置。",
                    Toast.LENGTH_SHORT).show();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            mListView.onRefreshComplete();
        } else {
            // The overrides supply no view for any state; outcomes arrive at requestDataListener.
            NetResponseListener listener = new NetResponseListener(
                    new NetResponseStateHelper(requestDataListener) {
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

            // The URL depends only on buCode, so every caller of requestData fetches the same
            // data.
            NetRequestExcute request = new NetRequestExcute("https://bi-server.example:443/cn.com.britevel.cre.wjbi/pagedata?pageCode=bulletin&bu=true&format=true&buCode="
                    + buCode,
                    listener);
            VolleyUtil.getQueue(this).add(request);
        }
    }

    /**
     * 接收业务数据
     *
     * @param object
     */
    private void parseData(JSONObject object) {

        // A missing result object or a missing values array throws, and the catch below then ends
        // the refresh just as a false flag does.
        try {
            // 加载是否成功
            if (object.optJSONObject("result").optBoolean("flag")) {

                JSONArray array = object.getJSONArray("values");
                // The adapter is cleared once, before rows from the elements of values are added.
                if (mListAdapter.getCount() > 0) {
                    mListAdapter.clear();
                }
                // Each element of values may hold an array under the buCode key, and all such
                // arrays are appended in order. For example, values [{K:[a,b]},{K:[c]},{}] with
                // buCode K gives rows a, b, c.
                for(int y = 0; y < array.length();y++){
                    JSONObject object1 = array.getJSONObject(y);
                    if(object1!=null){
                        JSONArray array1 = object1.optJSONArray(buCode);
                        if(array1!=null&&array1.length()>0) {

                            // 获取列表数据
                            for (int i = 0; i < array1.length(); i++) {
                                mListAdapter.addItem(array1.optJSONObject(i));
                            }

                        }
                    }
                }

                // The header is shown only after a successful flag; a false flag only ends the
                // refresh and keeps the old rows.
                mListviewHead.setVisibility(View.VISIBLE);
                mListAdapter.notifyDataSetChanged();
                isLoadFinished = true;
                mListView.onRefreshComplete();
            } else {
                mListView.onRefreshComplete();
            }
        } catch (Exception e) {
            // Any exception while parsing ends the refresh and allows loads again; rows already
            // added stay in the adapter.
            isLoadFinished = true;
            mListView.onRefreshComplete();
        }
        // Runs after success, a false flag or an exception alike; it is skipped once a pull has
        // set isPush.
        if (!isPush) {
            dialog.cancel();
        }
    }

    /**
     * 请求监听
     */
    private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

        @Override
        public void onRequestError(String msg) {
            // A server error closes the dialog and ends the refresh without a toast;
            // isLoadFinished is left unchanged.
            LogUtils.i("onRequestError:" + msg);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            mListView.onRefreshComplete();
        }

        @Override
        public void onRequestSuccess(String msg) {
            try {
                LogUtils.i("onRequestSuccess:" + msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Invalid JSON throws here, parseData is not called, and the catch ends the refresh.
                JSONObject jsonObj = new JSONObject(msg);
                parseData(jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
                mListView.onRefreshComplete();
                Toast.makeText(FormatStatementActivity.this, "数据加载失败",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 点击头部监听器
     */
    private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {

        // 头部ScrollView被触摸的监听
        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            // 当在列头 和 listView控件上touch时,将这个touch的事件分发给 ScrollView
            mHorizontalScrollView.onTouchEvent(arg1);
            // Returning false leaves the event unconsumed, so the header or list still handles it
            // after the scroll view has seen it.
            return false;
        }
    };
    /**
     * listView滚动的监听器
     */
    private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(
                android.widget.AbsListView absListView, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Requests more when the last item is visible, more records exist than are loaded, and
            // no load is pending. For example, first 5, visible 5, total 10 and totalRecordCount
            // 20 triggers a request.
            if (visibleItemCount > 0) {
                // 数据是否已经全部加载完毕
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && totalRecordCount > totalItemCount
                        && isLoadFinished) {
                    requestData();
                }
            }
        }
    };

    /**
     * 收藏
     */
    @Override
    protected void titleCollection() {
        // Concatenating with an empty string turns a missing title into the text "null" instead of
        // a null reference.
        String name = "" + getIntent().getStringExtra("title");
        // The collection key is "211" followed by buCode; for example, buCode AB gives "211AB".
        collectionData("211" + buCode, buCode, "数据快报(业态版:" + name + ")", name);
    }
    /**
     * ListView 数据适配器
     */
    public class BondSearchResultAdapter extends BaseMAdapter {
        /**
         * The page size is passed straight through to BaseMAdapter.
         */
        public BondSearchResultAdapter(Activity mContext, int pageSize) {
            super(mContext, pageSize);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(FormatStatementActivity.this)
                        .inflate(R.layout.activity_hvscorll_listview_item, null);
                holder = new ViewHolder();
                holder.txt1 = (TextView) convertView.findViewById(R.id.tv_type);
                holder.txt2 = (TextView) convertView.findViewById(R.id.tv_num1);
                holder.txt3 = (TextView) convertView.findViewById(R.id.tv_num2);
                holder.txt4 = (TextView) convertView.findViewById(R.id.tv_num3);
                holder.txt5 = (TextView) convertView.findViewById(R.id.tv_num4);
                holder.txt6 = (TextView) convertView.findViewById(R.id.tv_num5);
                holder.txt7 = (TextView) convertView.findViewById(R.id.tv_num6);
                // The mirror listener is registered only when a row view is inflated, not on every
                // bind, so a recycled row keeps its single listener on the header.
                ObserverHScrollView headscrollView = (ObserverHScrollView) convertView
                        .findViewById(R.id.list_head);
                holder.scrollView = (ObserverHScrollView) convertView
                        .findViewById(R.id.list_head);
                ((ObserverHScrollView) mListviewHead
                        .findViewById(R.id.list_head))
                        .AddOnScrollChangedListener(new OnScrollChangedListenerImp(
                                headscrollView));
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Items are the JSONObjects added in parseData; optString returns the fallback for a
            // missing key, so a missing metric clears its cell.
            final JSONObject item = (JSONObject) getItem(position);
            try {

                // Without a fallback, optString still yields an empty string for a missing key,
                // which takes the clearing branch.
                String txt1 = item.optString("biz_type_name");

                if (!StringUtils.isEmptys(txt1)) {
                    holder.txt1.setText(txt1);
                } else {
                    holder.txt1.setText("");
                }
                // Values starting with "-" are shown in red. An empty value clears the cell.
                String txt2 = item.optString("M18004", "");
                if (!StringUtils.isEmptys(txt2)) {
                    holder.txt2.setTextColor(txt2.startsWith("-") ? FormatStatementActivity.this.getResources()
                            .getColor(R.color.red) : FormatStatementActivity.this.getResources().getColor(
                            R.color.black_txt));
                    // Only this metric goes through StringUtils.addComma; the others are shown as
                    // received.
                    holder.txt2.setText(StringUtils.addComma(txt2));
                } else {
                    holder.txt2.setText("");
                }
                String txt3 = item.optString("M18014", "");
                if (!StringUtils.isEmptys(txt3)) {
                    holder.txt3.setTextColor(txt3.startsWith("-") ? FormatStatementActivity.this.getResources()
                            .getColor(R.color.red) : FormatStatementActivity.this.getResources().getColor(
                            R.color.black_txt));
                    holder.txt3.setText(txt3);
                }
                // The cell is hidden whatever its value, matching the hidden header label.
                holder.txt3.setVisibility(View.GONE);
                String txt4 = item.optString("M15027", "");
                if (!StringUtils.isEmptys(txt4)) {
                    holder.txt4.setTextColor(txt4.startsWith("-") ? FormatStatementActivity.this.getResources()
                            .getColor(R.color.red) : FormatStatementActivity.this.getResources().getColor(
                            R.color.black_txt));
                    holder.txt4.setText(txt4);
                } else {
                    holder.txt4.setText("");
                }
                String txt5 = item.optString("M18037", "");
                if (!StringUtils.isEmptys(txt5)) {
                    holder.txt5.setTextColor(txt5.startsWith("-") ? FormatStatementActivity.this.getResources()
                            .getColor(R.color.red) : FormatStatementActivity.this.getResources().getColor(
                            R.color.black_txt));
                    holder.txt5.setText(txt5);
                } else {
                    holder.txt5.setText("");
                }
                String txt6 = item.optString("M18035", "");
                if (!StringUtils.isEmptys(txt6)) {
                    holder.txt6.setTextColor(txt6.startsWith("-") ? FormatStatementActivity.this.getResources()
                            .getColor(R.color.red) : FormatStatementActivity.this.getResources().getColor(
                            R.color.black_txt));
                    holder.txt6.setText(txt6);
                } else {
                    holder.txt6.setText("");
                }
                String txt7 = item.optString("M14001", "");
                if (!StringUtils.isEmptys(txt7)) {
                    holder.txt7.setTextColor(txt7.startsWith("-") ? FormatStatementActivity.this.getResources()
                            .getColor(R.color.red) : FormatStatementActivity.this.getResources().getColor(
                            R.color.black_txt));
                    holder.txt7.setText(txt7);
                } else {
                    holder.txt7.setText("");
                }

            } catch (Exception e) {
            }
            return convertView;
        }

        /**
         * Caches the seven cells and the row's scroll view, so recycled rows skip the view
         * lookups.
         */
        private class ViewHolder {
            public TextView txt1;
            public TextView txt2;
            public TextView txt3;
            public TextView txt4;
            public TextView txt5;
            public TextView txt6;
            public TextView txt7;
            public HorizontalScrollView scrollView;
        }

        /**
         * 头部滚动监听实现类
         */
        private class OnScrollChangedListenerImp implements
                ObserverHScrollView.OnScrollChangedListener {
            /**
             * The row scroll view that follows the header.
             */
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(
                    ObserverHScrollView scrollViewarg) {
                mScrollViewArg = scrollViewarg;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Copies the header's new offset to the row; a header scroll to x 120
                // smooth-scrolls each registered row to x 120.
                mScrollViewArg.smoothScrollTo(l, t);
            }
        }
    }
}
