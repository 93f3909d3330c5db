/*
 * Lists update notices fetched for a sliding window of days. The first load, a retry and a
 * pull-down all request today and the two days before it, and replace the list. Each pull-up moves
 * the window three days further back and appends. Request results are posted as SUCCESS or FAILURE
 * messages to the handler. The handler ends the loading state and passes the body to processJson.
 * preDate is the shared state: processJson reads it to choose between replacing and appending, and
 * the FAILURE case rolls it back.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.UpdatesDetailActivity;
import cn.com.britevel.cre.wjbi.bean.UpdatesBean;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.google.gson.Gson;
import com.zftlive.android.library.widget.pulltorefresh.ILoadingLayout;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class GXSJFragment extends Fragment implements AdapterView.OnItemClickListener {


    private PullToRefreshListView mListView;
    private SimpleDateFormat mSdf;
    private MyAdapter mMyAdapter;
    private List<UpdatesBean.Values> lists;
    private LoadingDialog dialog;
    private View view;
    /**
     * Both dates are yyyyMMdd strings that go straight into the request URL. getNewDate or
     * getOldDate sets them before every request.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Days from today back to the start of the current window. It is 2 after getNewDate, then 5, 8
     * and so on after each getOldDate.
     */
    private int preDate = 0;
    protected static final int FAILURE = 0;
    protected static final int SUCCESS = 1;
    private View pager_empty;
    private View pager_loading;
    private View pager_error;

    /**
     * These values are only compared inside switchPagerView.
     */
    private static final int PAGER_EMPTY = 0x2;
    private static final int PAGER_LOADING = 0x3;
    private static final int PAGER_ERROR = 0x4;
    private static final int PAGER_SUCCEED = 0x5;

    public GXSJFragment() {
        // Required empty public constructor
    }


    //主线程UI处理消息
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAILURE:
                    // A failed load of older days steps back its window, so the next pull-up asks again.
                    if (preDate > 2) {
                        preDate -= 3;
                    }
                    // The dialog may already be hidden by onRequestError, so it can be dismissed
                    // twice here.
                    dialog.dismiss();//加载框隐藏
                    mListView.onRefreshComplete();

                    break;
                case SUCCESS:
                    dialog.dismiss();
                    mListView.onRefreshComplete();

                    // obj holds the response body that onRequestSuccess stored.
                    String json = (String) msg.obj;
                    processJson(json);
                    break;

            }
        }
    };


    private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {

        @Override
        public void onRequestSuccess(String msg) {
            // The body travels through the handler, so list changes happen in handleMessage rather
            // than in this callback.
            Message msg1 = new Message();
            msg1.obj = msg;
            msg1.what = SUCCESS;
            handler.sendMessage(msg1);

        }

        @Override
        public void onRequestError(String msg) {
            LogUtils.i("onRequestError:" + msg);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Message msg1 = new Message();
            msg1.what = FAILURE;
            handler.sendMessage(msg1);
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        dialog = new LoadingDialog(getActivity());
        view = inflater.inflate(R.layout.message_center_fragment_layout, null);
        mListView = (PullToRefreshListView) view.findViewById(R.id.message_center_fragment_lv);
        pager_empty = view.findViewById(R.id.pager_empty);
        pager_loading = view.findViewById(R.id.pager_loading);
        pager_error = view.findViewById(R.id.pager_error);
        // A retry goes back to the newest window, so its result replaces the list instead of
        // appending to it.
        Button pager_btn_retry = (Button) pager_error.findViewById(R.id.error_btn_retry);
        pager_btn_retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.show();
                getNewDate();
                requestData(requestDataListener);
            }
        });
        // initData sends the first request, and initEvent only adds the pull listeners after that.
        initData();
        initEvent();

        return view;
    }

    private void initData() {
        lists = new ArrayList<UpdatesBean.Values>();
        getNewDate();
        mMyAdapter = new MyAdapter();
        mListView.setAdapter(mMyAdapter);
        setPullToRefreshLable();
        mListView.setOnItemClickListener(this);
        dialog.show();
        requestData(requestDataListener);
    }

    private void initEvent() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                setPullToRefreshLable();
                // The header's last-updated label shows the time of this pull.
                String refreshText = "更新时间:" + DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss");
                mListView.getLoadingLayoutProxy().setLastUpdatedLabel(refreshText);
                getNewDate();
                requestData(requestDataListener);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                setPullToRefreshLable();
                getOldDate();
                requestData(requestDataListener);
            }
        });
    }

    /**
     * 请求当前日期区间的更新通知
     */
    private void requestData(NetResponseStateHelper.NetState.StateListener mListener) {
        // When offline nothing is queued; the FAILURE case runs to end the loading state.
        if (!CRVUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessage(FAILURE);
            return;
        }
        // Each hook shows its own state's view through switchPagerView and returns that view.
        NetResponseListener netListener = new NetResponseListener(
                new NetResponseStateHelper(mListener) {
                    @Override
                    public View getSuccessView() {
                        switchPagerView(PAGER_SUCCEED);
                        return mListView;
                    }

                    @Override
                    public View getLoadingView() {
                        switchPagerView(PAGER_LOADING);
                        return pager_loading;
                    }

                    @Override
                    public View getErrorView() {
                        switchPagerView(PAGER_ERROR);
                        return pager_error;
                    }
                });
        String url = "https://api.example:443/cn.com.britevel.cre.wjbi/notifications/updates?startDate=" + startDate + "&endDate=" + endDate;

        NetRequestExcute request = new NetRequestExcute(url, netListener);
        VolleyUtil.getQueue(getActivity()).add(request);

    }

    private void processJson(String json) {
        try {
            LogUtils.i("onRequestSuccess:" + json);
            // The raw "Values" array is used only to count entries, while Gson parses the same
            // text into mBean for the rows.
            JSONArray jsonArray = new JSONObject(json).optJSONArray("Values");
            // json串转成gson对象
            UpdatesBean mBean = new Gson().fromJson(json, UpdatesBean.class);
            // preDate 2 means the newest window was requested, so its rows replace the list. Any
            // larger value appends them.
            if (preDate == 2) {
                //下拉刷新时清空列表
                lists.clear();
            }
            //设置listview的初始位置
            if (preDate == 2) {
                mListView.getRefreshableView().setSelectionAfterHeaderView();
            } else {
                // The list has not yet grown here, so the selection is the last row loaded before
                // this page. Older rows then appear below it.
                mListView.getRefreshableView().setSelection(this.lists.size() - 1);
            }
            if (jsonArray != null && jsonArray.length() > 0) {

                // The loop count comes from the JSON array, so mBean.Values must hold at least
                // that many entries.
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.lists.add(mBean.Values.get(i));
                }
            }

            // With no rows at all, the empty page is shown but the list stays visible in BOTH
            // mode, so the user can still pull to try again.
            if (this.lists.size() == 0) {
                switchPagerView(PAGER_EMPTY);
                mListView.setVisibility(View.VISIBLE);
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到更新时间详情界面

        Intent intents;
        // Positions include the pull-to-refresh header views. For example, with one header,
        // position 1 maps to lists index 0.
        int index = position - mListView.getRefreshableView().getHeaderViewsCount();
        intents = new Intent(getActivity(), UpdatesDetailActivity.class);
        intents.putExtra("discrepancy", lists.get(index).getDataUpdateExplain());
        intents.putExtra("dataUpdateTime", lists.get(index).getDataUpdateTime());
        intents.putExtra("notificationDate", lists.get(index).getNotificationDate());
        startActivity(intents);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from lists directly, so this is never needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Holder reuse: a recycled row keeps its ImageView and TextView in its tag, so
            // findViewById runs only once per inflated row.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_message_center_gxsj, null);
                vh = new ViewHolder();
                vh.iv = (ImageView) convertView.findViewById(R.id.item_message_center_iv);
                vh.tv = (TextView) convertView.findViewById(R.id.item_message_center_tv);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.iv.setImageResource(R.drawable.notice_icon_green);
            // Needs a DataUpdateTime shaped like YYYY-MM-DD, at least 8 characters long.
            // Characters 0-3 give the year, 5-6 the month, and everything from index 8 on the day.
            String year = lists.get(position).getDataUpdateTime().substring(0, 4);
            String month = lists.get(position).getDataUpdateTime().substring(5, 7);
            String day = lists.get(position).getDataUpdateTime().substring(8, lists.get(position).getDataUpdateTime().length());

            vh.tv.setText("通知:" + year + "年" + month + "月" + day + "号" + lists.get(position).getDataUpdateExplain());
            return convertView;

        }

    }

    class ViewHolder {
        ImageView iv;
        TextView tv;
    }


    /**
     * 根据相应的状态显示指定的加载视图。
     */
    public void switchPagerView(int state) {
        // Exactly one of the four views is visible for a known state. Any other value hides them
        // all.
        mListView.setVisibility(state == PAGER_SUCCEED ? View.VISIBLE : View.GONE);
        pager_empty.setVisibility(state == PAGER_EMPTY ? View.VISIBLE : View.GONE);
        pager_loading.setVisibility(state == PAGER_LOADING ? View.VISIBLE : View.GONE);
        pager_error.setVisibility(state == PAGER_ERROR ? View.VISIBLE : View.GONE);
    }

    /**
     * 下拉刷新设置每次请求的日期
     */
    public void getNewDate() {
        // The window ends today and starts two days earlier, which is three calendar days in all.
        mSdf = new SimpleDateFormat("yyyyMMdd");
        endDate = mSdf.format(new Date());
        preDate = 2;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -preDate);
        Date d = c.getTime();
        startDate = new SimpleDateFormat("yyyyMMdd").format(d);
    }

    /**
     * 上拉获取以往数据
     */
    public void getOldDate() {
        Calendar c = Calendar.getInstance();
        // Tracing from preDate 2: the end becomes today-3, and preDate 5 makes the start today-5.
        // The next call gives today-8 to today-6. Windows never overlap the previous one.
        preDate++;
        c.add(Calendar.DATE, -preDate);
        Date d = c.getTime();
        endDate = new SimpleDateFormat("yyyyMMdd").format(d);
        //上拉查询的开始日期
        Calendar c2 = Calendar.getInstance();
        preDate = preDate + 2;
        c2.add(Calendar.DATE, -preDate);
        Date d2 = c2.getTime();
        startDate = new SimpleDateFormat("yyyyMMdd").format(d2);
    }

    /**
     * 设置更新，加载更多的文本
     */
    private void setPullToRefreshLable() {
        ILoadingLayout startLabels = mListView
                .getLoadingLayoutProxy(true, false);// 得到下拉刷新的布局
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新中...");// 刷新时
        startLabels.setReleaseLabel("释放即可刷新");// 下拉达到一定距离时，显示的提示
        ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载");
        endLabels.setRefreshingLabel("拼命加载中...");
        endLabels.setReleaseLabel("释放即可加载更多");
    }

}
