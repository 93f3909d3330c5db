/*
 * Loads a day's list of coded entries from the server, shows them in a list, and opens a detail
 * screen for the tapped entry. The incoming "time" extra, in yyyy-MM-dd form, is reformatted to
 * yyyyMMdd. That compact date is sent in the request and also forwarded to the detail screen.
 * initContentView finds the views, starts the request, then adds the click handler. The list stays
 * empty until a response reaches requestDataListener, which builds the adapter from dataList and
 * closes the loading dialog.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.DMSearchListAdapter;
import cn.com.britevel.cre.wjbi.bean.DMListBean;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.arnx.jsonic.JSON;

public class DMChooseDqActivity extends BaseActivity {

    /**
     * Context used for toasts, the dialog and the adapter; it is assigned in initData, so it is
     * null before that runs.
     */
    private Context instance;

    private LoadingDialog dialog;

    private DMSearchListAdapter adapter;

    private ListView dmContentListView;
    /**
     * Starts as an empty list in initData. It is replaced only when a successful response holds at
     * least one entry; otherwise the previous list is kept and bound again.
     */
    private List<DMListBean.DMList.Bean> dataList;

    private View contentView;
    /**
     * mDate holds the raw extra; time holds its compact yyyyMMdd form and is set only when the
     * extra is non-empty.
     */
    private String mDate, time;

    private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onRequestSuccess(String msg) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            Log.e("=================", "" + msg);
            if (!StringUtils.isEmptys(msg)) {
                DMListBean dinBean = JSON.decode(msg,DMListBean.class);
                if (dinBean != null) {
                    // On a false flag or a null decode, the no-data toast is shown, but the
                    // adapter below is still rebuilt from the current dataList.
                    if (dinBean.getResult().getFlag()) {
                        // Only the first element of values is read.
                        if (dinBean.getValues().get(0).getData().size()>0) {
                            dataList = dinBean.getValues().get(0).getData();
                        }
                    } else {
                        Toast.makeText(instance, "暂无数据", Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    Toast.makeText(instance, "暂无数据", Toast.LENGTH_LONG).show();
                }
                // A new adapter is created for each response, so the list always mirrors dataList
                // as it stands; an empty msg skips this and leaves the list untouched.
                adapter = new DMSearchListAdapter(instance, dataList);
                adapter.notifyDataSetChanged();
                dmContentListView.setAdapter(adapter);
            }
        }

        @Override
        public void onRequestError(String msg) {//服务端返回错误
            LogUtils.i("onRequestError:" + msg);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
        }
    };

    @Override
    protected View initContentView() {
        // initView must run before initData, because the request started there ends in a callback
        // that sets the adapter on dmContentListView.
        contentView = View.inflate(this, R.layout.activity_choose_dq, null);
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        title_name_tv.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.GONE);
    }

    protected void initView(View v) {
        dmContentListView = (ListView) v.findViewById(R.id.dm_content);
    }

    private void initData() {
        instance = this;
        dialog = new LoadingDialog(instance);
        dataList = new ArrayList<DMListBean.DMList.Bean>();
        mDate = getIntent().getStringExtra("time");
        // With an empty extra no request is made and time stays null.
        if (!StringUtils.isEmpty(mDate)) {
            // The ParsePosition form of parse reports failure by returning null instead of
            // throwing ParseException; the two formats turn yyyy-MM-dd text into the same digits
            // without hyphens.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            ParsePosition pos = new ParsePosition(0);
            Date strDate = sdf.parse(mDate, pos);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            time = formatter.format(strDate);
            getDMData(time, requestDataListener);
        }

    }

    private void initListener() {
        dmContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter bound in the success callback; entries without a
                // dmCode are ignored.
                DMListBean.DMList.Bean bean = (DMListBean.DMList.Bean) parent.getItemAtPosition(
                        position);
                if (bean != null
                        && !StringUtils.isEmpty(bean.getDmCode())) {
                    Intent i = new Intent(instance, DMInfoActivity.class);
                    // The detail screen receives the entry's code as "data" and the compact date
                    // as "time".
                    i.putExtra("data", bean.getDmCode());
                    i.putExtra("time", time);
                    startActivity(i);
                }
            }

        });
    }

    /**
     * 获取地区列表数据
     *
     * @param data 日期（yyyyMMdd）
     * @param dataListener
     */
    private void getDMData(String data,
                              NetResponseStateHelper.NetState.StateListener dataListener) {
        // When offline, only a toast is shown; the dialog is not opened and no callback follows.
        if (!CRVUtils.isNetworkAvailable(instance)) {
            Toast.makeText(instance, "当前网络不可用，请检查网络设置。",
                    Toast.LENGTH_SHORT).show();
        } else {
            dialog.show();
            NetResponseListener listener = new NetResponseListener(
                    new NetResponseStateHelper(dataListener) {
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

            NetRequestExcute request = new NetRequestExcute("https://bi-server.example:443/cn.com.britevel.cre.wjbi/getdata?measureCode=dmCode&date="
                    + data, listener);

            // The request is queued asynchronously, and its result comes back through the listener
            // passed in.
            VolleyUtil.getQueue(this).add(request);
        }
    }

}
