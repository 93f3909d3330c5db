/*
 * Gives the out-of-stock query screen two panels, switched by showView. In the date panel, a date
 * picked on the DatePicker is kept in times and shown as a label, and chooseDMBtn opens
 * DMChooseDqActivity with that date. In the search panel, the text kept in shopEt is sent by
 * getDMData when the keyboard's search action fires. requestDataListener then decodes the reply
 * into dataList and rebinds a DMSearchListAdapter. Tapping a result opens DMInfoActivity with that
 * row's dmCode. The loading dialog is shown before each request and closed by either the success
 * or the error callback.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.DMSearchListAdapter;
import cn.com.britevel.cre.wjbi.bean.DMListBean;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.calendar.DPMode;
import cn.com.britevel.cre.wjbi.weight.calendar.DPTManager;
import cn.com.britevel.cre.wjbi.weight.calendar.DatePicker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.arnx.jsonic.JSON;

public class DMChooseActivity extends BaseActivity {

    private View contentView;

    /**
     * Assigned in initData and used as the Context for intents, toasts, the adapter and the
     * loading dialog.
     */
    private Context instance;

    private DatePicker picker;
    /**
     * Hold the current year and month, parsed by InitDate. They are used to position the picker
     * both at startup and on reset.
     */
    private int mYear, mMonth;

    private DPTManager mTManager;

    private Button btnPick;

    private TextView timeTxt;

    /**
     * 选择断货查询
     */
    private Button chooseDMBtn;

    /**
     * The raw date string from the picker. While it is null or empty, chooseDMBtn shows a prompt
     * instead of moving on.
     */
    private String times;

    /**
     * 断货清单
     */
    private ListView dmContentListView;
    private LinearLayout dmTitle;

    /**
     * 搜索框
     */
    private ImageButton deleteBtn;
    private RelativeLayout search;
    private EditText searchEdt;
    /**
     * Kept equal to the search box text by the TextWatcher, and sent as dmCode when a search is
     * submitted.
     */
    String shopEt;
    private DMSearchListAdapter adapter;
    protected SystemBarTintManager tintManager;

    /**
     * Shown in getDMData only after the network check passes, and dismissed in both
     * onRequestSuccess and onRequestError.
     */
    private LoadingDialog dialog;

    /**
     * Starts as an empty list and is replaced by the rows of a successful response.
     */
    private List<DMListBean.DMList.Bean> dataList;

    /**
     * The order matters: initView binds the views that initData configures, and initListener
     * attaches handlers to the picker and buttons that both earlier steps prepare.
     */
    @Override
    protected View initContentView() {
        contentView = View.inflate(this, R.layout.activity_dm_choose, null);
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }

    @SuppressLint("NewApi")
    private void initListener() {
        dmContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose bean is null or has an empty dmCode are ignored when tapped.
                DMListBean.DMList.Bean b = (DMListBean.DMList.Bean)parent.getItemAtPosition(position);
                if(b != null && !StringUtils.isEmpty(b.getDmCode())) {
                    Intent intent = new Intent(instance, DMInfoActivity.class);
                    intent.putExtra("data",b.getDmCode());
                    startActivity(intent);
                }
            }
        });
        chooseDMBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen receives the unformatted picker string under "time".
                if (!StringUtils.isEmpty(times)) {
                    Intent intent = new Intent(instance, DMChooseDqActivity.class);
                    intent.putExtra("time", times);
                    startActivity(intent);
                } else {
                    Toast.makeText(instance, "请选择时间", Toast.LENGTH_LONG).show();
                }

            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher, which resets shopEt to an empty
                // string.
                deleteBtn.setVisibility(View.GONE);
                searchEdt.setText("");
            }
        });

        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden for either action. A request is sent only when shopEt
                // holds text. Returning true consumes the action even when no request is made.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏键盘
                    InputMethodManager in = (InputMethodManager) searchEdt
                            .getContext()
                            .getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    if (!TextUtils.isEmpty(shopEt)) {
                        getDMData(shopEt,requestDataListener);

                    }
                    return true;
                }
                return false;
            }
        });
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (s.length() > 0) {
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    deleteBtn.setVisibility(View.GONE);
                }
                shopEt = searchEdt.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // chooseDT switches to the search panel (mode 1) and chooseTime switches to the date panel
        // (mode 0).
        chooseDT.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"NewApi", "ResourceAsColor"})
            @Override
            public void onClick(View v) {
              showView(1);
            }
        });
        chooseTime.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                showView(0);
            }
        });
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // The picker is expected to deliver "yyyy-MM-dd". That string is stored unchanged
                // in times, and only the label shows the reformatted year, month and day pattern.
                times = date;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                Date dates = simpleDateFormat.parse(date,
                        new ParsePosition(0));
                SimpleDateFormat formatter2 = new SimpleDateFormat(
                        "yyyy年MM月dd日");
                String mondayString = formatter2.format(dates);
                timeTxt.setText("选择日期:" + mondayString);
            }
        });
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToady();
            }
        });
    }

    //请求到批次号的网络监听事件
    private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {
        }

        @Override
        public void onRequestSuccess(String successInfo) {
            // The dialog is closed before the body is checked, so an empty reply still dismisses
            // it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (!StringUtils.isEmptys(successInfo)) {
                DMListBean b = JSON.decode(successInfo, DMListBean.class);
                // dataList is replaced only when the result flag is true. Otherwise the adapter
                // below is rebuilt over whatever dataList already holds.
                if (b != null && b.getResult().getFlag()) {
                    // Only the first entry of values is read. When that entry has no rows, the
                    // list is emptied and hidden.
                    if( b.getValues().get(0).getData().size() > 0){
                        dmTitle.setVisibility(View.VISIBLE);
                        dmContentListView.setVisibility(View.VISIBLE);
                        dataList = b.getValues().get(0).getData();
                    } else {
                        dmTitle.setVisibility(View.GONE);
                        dmContentListView.setVisibility(View.GONE);
                        dataList = new ArrayList<DMListBean.DMList.Bean>();
                    }
                }
                // A new adapter is created for each response and set on the list, which shows the
                // new rows.
                adapter = new DMSearchListAdapter(instance,dataList);
                adapter.notifyDataSetChanged();
                dmContentListView.setAdapter(adapter);
            }
        }

        @Override
        public void onRequestError(String errorInfo) {
            // On error the request is only logged and the dialog closed, so the list keeps showing
            // the previous results.
            LogUtils.i("onRequestError:"+errorInfo);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };

    /**
     * type is the search text, sent as the dmCode query value. When no network is available, a
     * toast is shown and neither the dialog nor the request is started.
     */
    private void getDMData(String type, NetResponseStateHelper.NetState.StateListener netStateListener) {

        if (!CRVUtils.isNetworkAvailable(instance)) {
            Toast.makeText(instance, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show();
        // 包装成监听器
        NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(netStateListener) {

            // All three view getters return null, so the helper is used here only to forward the
            // outcome to netStateListener.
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
        // Uri.encode escapes the text, so characters such as spaces or '&' stay inside the dmCode
        // parameter.
        VolleyUtil.getQueue(this).add(new NetRequestExcute("https://bi-service.example:443/cn.com.britevel.cre.wjbi/getdata?measureCode=dmCode&dmCode=" + Uri.encode(type), listener));
    }

    /**
     * Mode 0 shows the date picker controls and hides the search box and results. Mode 1 shows the
     * search box and leaves the result list's visibility as the last response set it. In both
     * modes the selected tab gets choose_time_up with white text and the other gets
     * choose_time_down with main_color. Any other value changes nothing.
     */
    @SuppressLint({"NewApi", "ResourceAsColor"})
    private void showView(int i) {
        switch (i) {
            case 0:
                picker.setVisibility(View.VISIBLE);
                btnPick.setVisibility(View.VISIBLE);
                timeTxt.setVisibility(View.VISIBLE);
                chooseDMBtn.setVisibility(View.VISIBLE);
                dmTitle.setVisibility(View.GONE);
                dmContentListView.setVisibility(View.GONE);
                search.setVisibility(View.GONE);
                chooseDT.setBackground(getResources().getDrawable(R.drawable.choose_time_up));
                chooseDT.setTextColor(getResources().getColor(R.color.white));
                chooseTime.setBackground(getResources().getDrawable(R.drawable.choose_time_down));
                chooseTime.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 1:
                picker.setVisibility(View.GONE);
                btnPick.setVisibility(View.GONE);
                timeTxt.setVisibility(View.GONE);
                chooseDMBtn.setVisibility(View.GONE);
                search.setVisibility(View.VISIBLE);
                chooseTime.setBackground(getResources().getDrawable(R.drawable.choose_time_up));
                chooseTime.setTextColor(getResources().getColor(R.color.white));
                chooseDT.setBackground(getResources().getDrawable(R.drawable.choose_time_down));
                chooseDT.setTextColor(getResources().getColor(R.color.main_color));
                break;

        }
    }


    /**
     * Binds the picker, the buttons, the search box and the result list. These must be set before
     * initData and initListener use them.
     */
    protected void initView(View root) {
        picker = (DatePicker) root.findViewById(R.id.main_dp);
        btnPick = (Button) root.findViewById(R.id.main_btn);
        timeTxt = (TextView) root.findViewById(R.id.choose_time_txt);
        chooseDMBtn = (Button) root.findViewById(R.id.choose_dt_btn);
        search = (RelativeLayout) root.findViewById(R.id.search);
        searchEdt = (EditText) root.findViewById(R.id.shop_et);
        deleteBtn = (ImageButton) root.findViewById(R.id.shop_ib_cancel);

        dmTitle = (LinearLayout) root.findViewById(R.id.dm_title);

        dmContentListView = (ListView) root.findViewById(R.id.dm_content);
    }


    /**
     * instance is set first because LoadingDialog is built from it. InitDate then fills mYear and
     * mMonth, and the picker opens on the current month in single-selection mode.
     */
    private void initData() {
        instance = this;
        dialog = new LoadingDialog(instance);
        InitDate();
        picker.setDate(mYear, mMonth);
        picker.setMode(DPMode.SINGLE);
        mTManager = DPTManager.getInstance();
        btnPick.setTextColor(mTManager.colorTitle());
        dataList =new ArrayList<DMListBean.DMList.Bean>();

    }

    /**
     * Formats the current time as "yyyy-MM" and cuts it apart: characters 0 to 4 give the year and
     * characters 5 to 7 give the month. A month text of "07" parses to 7.
     */
    private void InitDate() {
        SimpleDateFormat simpleDateFormatData = new SimpleDateFormat("yyyy-MM");
        String date = simpleDateFormatData.format(new Date());
        String newYear = date.substring(0, 4);
        String newMonth = date.substring(5, 7);
        mYear = Integer.parseInt(newYear);
        mMonth = Integer.parseInt(newMonth);

    }

    /**
     * Rebuilds the picker's views on the current month and resets the label to its empty prefix.
     * It then reattaches the same reformatting handler used in initListener. times keeps the
     * previously picked value until a new date is chosen.
     */
    private void intentToady() {
        picker.removeAllViews();
        picker.getView(DMChooseActivity.this);
        picker.setDate(mYear, mMonth);
        picker.setMode(DPMode.SINGLE);
        picker.invalidate();
        timeTxt.setText("选择日期:");
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {

            @Override
            public void onDatePicked(String date) {
                times = date;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                Date dates = simpleDateFormat.parse(date,
                        new ParsePosition(0));
                SimpleDateFormat formatter2 = new SimpleDateFormat(
                        "yyyy年MM月dd日");
                String mondayString = formatter2.format(dates);
                timeTxt.setText("选择日期:" + mondayString);
            }
        });

    }


    /**
     * Starts from the base title setup, then hides the title text and menu and shows the two panel
     * buttons in their place.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        title_name_tv.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.GONE);
        chooseDT.setVisibility(View.VISIBLE);
        chooseTime.setVisibility(View.VISIBLE);
    }


}
