/*
 * Activity screen that finds a shop and opens its instrument-panel detail screen, reached from
 * eight fixed shortcut shops, a stored search history, live search results, or a code typed and
 * submitted from the keyboard. Each change to the search box swaps the shortcut/history panel for
 * the result panel and sends a network search. The response is parsed by processData and shown
 * through setSearchData. Clicking a result opens its detail and adds it to a per-user history
 * string in shared preferences, which saveSearchRecord writes and getSearchRecord reads back. The
 * layout also holds a two-page tab strip over a ViewPager.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.ShopInstrumentPanelAdapter;
import cn.com.britevel.cre.wjbi.adapter.ShopPanelAdapter;
import cn.com.britevel.cre.wjbi.bean.Shop;
import cn.com.britevel.cre.wjbi.bean.ShopInstrumentPanelBean;
import cn.com.britevel.cre.wjbi.fragment.ShopPanelFragment;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.PagerSlidingTabStrip;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店仪表盘
 */
public class ShopInstrumentPanelActivity extends BaseActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener {
    //门店仪表盘
    private static final String TITLE = "门店仪表盘";
    private RelativeLayout shop_rl_root;// 外层布局
    private EditText shop_et;// 搜索输入框
    /**
     * Shown only while the search box is empty; shop_ll_result is shown only while it has text, as
     * switched in onTextChanged.
     */
    private LinearLayout shop_ll_common;//门店搜索结果
    private LinearLayout shop_ll_result;//条件搜索结果
    private ImageButton shop_ib_cancel;// 搜索输入框对应的删除图标

    private PagerSlidingTabStrip mTabPageIndicator;
    private ViewPager mViewPager;
    private ShopPanelAdapter mAdapter;
    private FragmentManager mFragmentManager;
    private List<ShopPanelFragment> fragmentList;
    /**
     * Mode values given to the two ShopInstrumentPanelAdapter instances, one driving the history
     * list and one the result list.
     */
    private static final int INDEX_COMMON = 0;
    private static final int INDEX_RESULT = 1;
    private TextView shop_common1;//第一个门店
    private TextView shop_common2;//第二个门店
    private TextView shop_common3;//第三个门店
    private TextView shop_common4;//第四个门店
    private TextView shop_common5;//第五个门店
    private TextView shop_common6;//第六个门店
    private TextView shop_common7;//第七个门店
    private TextView shop_common8;//第八个门店

    /**
     * adapter_common shows list_common, and the history click handler indexes list_common by row
     * position, so both must hold the same list.
     */
    private ShopInstrumentPanelAdapter adapter_common;//搜索历史
    private ShopInstrumentPanelAdapter adapter_result;//条件搜索结果
    private List<Shop> list_common;
    private ListView shop_lv_collection;
    private ListView shop_lv_result;
    /**
     * Parallel with commonShopCodes: entry i of each belongs to view shop_commonN with N = i + 1,
     * and both must keep eight entries because initData and onClick index 0 to 7.
     */
    private static final String[] commonShopNames = {"上海光新店", "金牛万达店", "廉江大道店", "上海静安嘉里OLE店", "北京分钟寺店", "长沙星沙店",
            "长春南湖店", "东莞塘厦迎宾店"};
    private static final String[] commonShopCodes = {"204313", "200930", "204092", "204294", "201565", "204241",
            "202105", "204120"};

    /**
     * Every view is found before initData runs, since initData reads and wires them; initFragment
     * must run before initIndicator because initViewPager hands fragmentList to the pager adapter.
     */
    @Override
    protected View initContentView() {
        View mRootView = View.inflate(this, R.layout.activity_shopinstrument_panel, null);
        shop_rl_root = (RelativeLayout) mRootView.findViewById(R.id.shop_rl_root);
        shop_et = (EditText) mRootView.findViewById(R.id.shop_et);
        shop_ll_common = (LinearLayout) mRootView.findViewById(R.id.shop_ll_common);
        shop_ll_result = (LinearLayout) mRootView.findViewById(R.id.shop_ll_result);
        shop_lv_collection = (ListView) mRootView.findViewById(R.id.shop_lv_collection);
        shop_lv_result = (ListView) mRootView.findViewById(R.id.shop_lv_result);
        // Starts on the shortcut/history panel; the text watcher swaps the two panels once typing
        // begins.
        shop_ll_common.setVisibility(View.VISIBLE);
        shop_ll_result.setVisibility(View.GONE);
        adapter_common = new ShopInstrumentPanelAdapter(this, INDEX_COMMON);
        adapter_result = new ShopInstrumentPanelAdapter(this, INDEX_RESULT);
        shop_lv_result.setAdapter(adapter_result);
        shop_lv_collection.setAdapter(adapter_common);
        shop_ib_cancel = (ImageButton) mRootView
                .findViewById(R.id.shop_ib_cancel);
        shop_common1 = (TextView) mRootView.findViewById(R.id.shop_common1);
        shop_common2 = (TextView) mRootView.findViewById(R.id.shop_common2);
        shop_common3 = (TextView) mRootView.findViewById(R.id.shop_common3);
        shop_common4 = (TextView) mRootView.findViewById(R.id.shop_common4);
        shop_common5 = (TextView) mRootView.findViewById(R.id.shop_common5);
        shop_common6 = (TextView) mRootView.findViewById(R.id.shop_common6);
        shop_common7 = (TextView) mRootView.findViewById(R.id.shop_common7);
        shop_common8 = (TextView) mRootView.findViewById(R.id.shop_common8);
        mTabPageIndicator = (PagerSlidingTabStrip) mRootView.findViewById(R.id.shop_indicator);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.shop_viewpager);

        initData();
        initFragment();
        initIndicator();
        return mRootView;
    }

    /**
     * Title views come from BaseActivity; this screen shows the back button, the title text and
     * the menu, and hides the other title actions.
     */
    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText(TITLE);
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.GONE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds exactly two pages of the same fragment class; clearing first keeps a repeated call
     * from adding pages beyond two.
     */
    private void initFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        ShopPanelFragment newsFragment = new ShopPanelFragment();
        fragmentList.add(newsFragment);
        ShopPanelFragment highlightFragment = new ShopPanelFragment();
        fragmentList.add(highlightFragment);
    }

    private void initIndicator() {
        mTabPageIndicator.setShouldExpand(true);
        mTabPageIndicator.setTabWeightOne(true);
        mTabPageIndicator.setIndicatorHeight(6);
        mTabPageIndicator.setIndicatorColor(getResources().getColor(R.color.main_color));
        mTabPageIndicator.setDividerColor(getResources().getColor(R.color.transparent));
        mTabPageIndicator.setTextSize(UIUtils.getDimens(R.dimen.sp14));
        mTabPageIndicator.setTextColor(getResources().getColorStateList(R.color.vpi__dark_theme));
        initViewPager();
    }

    /**
     * 初始化ViewPager，设置到Indicator
     */
    private void initViewPager() {
        // The fragment manager is fetched once and reused; the tab strip is given the pager only
        // after the pager has its adapter, then registers this activity for page events.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mAdapter = new ShopPanelAdapter(mFragmentManager, fragmentList);
        mViewPager.setAdapter(mAdapter);
        mTabPageIndicator.setViewPager(mViewPager);
        mTabPageIndicator.setOnPageChangeListener(this);
        mTabPageIndicator.notifyDataSetChanged();
    }


    /**
     * 冒泡排序
     *
     * @param arr
     */
    public static void bubbleSort(String[] arr) {
        // Sorts in place into descending numeric order: after outer pass i, position i holds the
        // largest remaining value. Example ["3","10","2"]: i=0 swaps 3 and 10 giving
        // ["10","3","2"], and no later comparison swaps. Values compare as ints, so "10" ranks
        // above "3"; an element that does not parse makes Integer.valueOf throw
        // NumberFormatException.
        int len = arr.length;
        for (int i = 0; i < len - 1; i++) {
            for (int j = i + 1; j < len; j++) {
                if (Integer.valueOf(arr[i]) < Integer.valueOf(arr[j])) {
                    String temp = arr[i];
                    arr[i] = arr[j];
                    arr[j] = temp;
                }
            }
        }
    }


    private void initData() {
        // saveSearchRecord appends new entries at the end, so the stored list is oldest first;
        // reversing it puts the newest at the top.
        list_common = getSearchRecord();
        Collections.reverse(list_common);
        adapter_common.setDataList(list_common);
        adapter_common.notifyDataSetChanged();
        shop_lv_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row of list_common acts as the clear action: it erases the stored
                // history string for the current user and hides the list instead of opening a
                // shop.
                if ((list_common.size() - 1) == position) {//点击清空按钮
                    SharePreferencesUtils.getInstance().save(UIUtils.getContext(), SPManager.getInstance().getUser(), "searchRecord", "");
                    shop_lv_collection.setVisibility(View.INVISIBLE);
                } else {//点击历史项
                    // History names are saved as "name(code)ABCDE code", so splitting on "ABCDE"
                    // leaves the code in element 1; e.g. "X(204313)ABCDE204313" gives "204313".
                    String shop_data = list_common.get(position).shop_name;
                    String[] str_array = shop_data.split("ABCDE");
                    Intent intent = new Intent(ShopInstrumentPanelActivity.this, ShopInstrumentPanelDetailActivity.class);
                    intent.putExtra("shop_code", str_array[1]);
                    startActivity(intent);
                }
            }
        });
        shop_rl_root.setOnClickListener(this);
        shop_ib_cancel.setOnClickListener(this);
        shop_common1.setOnClickListener(this);
        shop_common2.setOnClickListener(this);
        shop_common3.setOnClickListener(this);
        shop_common4.setOnClickListener(this);
        shop_common5.setOnClickListener(this);
        shop_common6.setOnClickListener(this);
        shop_common7.setOnClickListener(this);
        shop_common8.setOnClickListener(this);

        // Shortcut labels come from commonShopNames; onClick maps each view to the code at the
        // same index.
        shop_common1.setText(commonShopNames[0]);
        shop_common2.setText(commonShopNames[1]);
        shop_common3.setText(commonShopNames[2]);
        shop_common4.setText(commonShopNames[3]);
        shop_common5.setText(commonShopNames[4]);
        shop_common6.setText(commonShopNames[5]);
        shop_common7.setText(commonShopNames[6]);
        shop_common8.setText(commonShopNames[7]);

        /**
         * 设置输入框文本变化监听事件
         */
        shop_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the common-shops panel again and hides the result panel.
                if (s.length() > 0) {
                    shop_ib_cancel.setVisibility(View.VISIBLE);
                    shop_ll_common.setVisibility(View.GONE);
                    shop_ll_result.setVisibility(View.VISIBLE);
                } else {
                    shop_ib_cancel.setVisibility(View.GONE);
                    shop_ll_common.setVisibility(View.VISIBLE);
                    shop_ll_result.setVisibility(View.GONE);
                }

                // Any nonempty text, even one character, sends a request, so each keystroke
                // queries the server.
                String content = shop_et.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    getDataFromNet(content);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * 设置键盘键入事件监听
         */
        shop_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On a search action or an unspecified action id, hides the keyboard and opens the
                // detail screen with the trimmed text used directly as shop_code, without waiting
                // for search results; returning true consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
                    // 这里直接开始搜索

                    InputMethodManager imm = (InputMethodManager) shop_et
                            .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(ShopInstrumentPanelActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String kyes = shop_et.getText().toString().trim();
                    Intent intent = new Intent(ShopInstrumentPanelActivity.this, ShopInstrumentPanelDetailActivity.class);
                    intent.putExtra("shop_code", kyes);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Tapping the root layout hides the keyboard; peekDecorView returns null while the window
        // has no decor view yet, and hiding is then skipped.
        switch (v.getId()) {
            case R.id.shop_rl_root:
                // 点击空白
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                break;
            // Hides the clear icon straight away; the setText below then triggers the text
            // watcher.
            case R.id.shop_ib_cancel:
                // 删除搜索框图标
                shop_ib_cancel.setVisibility(View.GONE);
                // Clearing the text fires onTextChanged with empty text, which shows the common
                // panel, hides the result panel and sends no request.
                shop_et.setText("");
                break;
            // Each shortcut passes the code at the same index in commonShopCodes; e.g.
            // shop_common1 opens code "204313".
            case R.id.shop_common1:
                startShopDetailActivity(commonShopCodes[0]);
                break;
            case R.id.shop_common2:
                startShopDetailActivity(commonShopCodes[1]);
                break;
            case R.id.shop_common3:
                startShopDetailActivity(commonShopCodes[2]);
                break;
            case R.id.shop_common4:
                startShopDetailActivity(commonShopCodes[3]);
                break;
            case R.id.shop_common5:
                startShopDetailActivity(commonShopCodes[4]);
                break;
            case R.id.shop_common6:
                startShopDetailActivity(commonShopCodes[5]);
                break;
            case R.id.shop_common7:
                startShopDetailActivity(commonShopCodes[6]);
                break;
            case R.id.shop_common8:
                startShopDetailActivity(commonShopCodes[7]);
                break;
            default:
                break;
        }
    }

    //常用门店详情
    public void startShopDetailActivity(String shopcode) {
        // Every launch path in this class passes the shop under the extra key "shop_code".
        Intent intent = new Intent(this, ShopInstrumentPanelDetailActivity.class);
        intent.putExtra("shop_code", shopcode);
        startActivity(intent);
    }

    @Override
    public void volleyFailed(String error) {
        // A failed request clears the result list by passing null to setSearchData.
        super.volleyFailed(error);
        setSearchData(null);
    }

    @Override
    public void volleySucceed(String responseInfo) {
        super.volleySucceed(responseInfo);
        // processData returns null or a possibly empty list; setSearchData handles both as no
        // results.
        List<Shop> shops = processData(responseInfo);
        setSearchData(shops);
    }

    protected void getDataFromNet(String query) {
        adapter_result.notifyDataSetChanged();
        // Cancels queued requests tagged with this activity before issuing the request for the
        // newest text.
        VolleyUtil.getQueue(this).cancelAll(this);
        try {//特殊字符处理
            // The query is URL-encoded as UTF-8 so spaces and non-ASCII characters survive in the
            // search parameter; UTF-8 is a charset every Java platform supports, so the catch
            // branch does not run.
            getDateFromVolley("https://mv.example:443/cn.com.britevel.cre.wjbi/cascade?shop=true&search=" + URLEncoder.encode(query, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    /**
     * 解析搜索结果数据
     *
     * @param jsonData
     * @return
     */
    private List<Shop> processData(String jsonData) {
        // Expected shape: an object whose "result" value is JSON with a boolean "flag", and whose
        // "data" value is JSON with a "bu" array of beans, each holding a "shop" list; all those
        // lists are flattened into one list in array order.
        List<Shop> list = new ArrayList<>();
        if (TextUtils.isEmpty(jsonData)) {
            LogUtils.i("数据为空");
            return null;
        } else {
            // A body containing both markers is treated as a server error: a toast is shown and
            // nothing is parsed.
            if (jsonData.contains("SQL拼接错误") && jsonData.contains("ERROR")) {
                UIUtils.showToastSafe("网络错误");
                return null;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // getString followed by new JSONObject accepts the value whether it arrives as
                    // a nested object or as a JSON-encoded string.
                    String resultString = jsonObject.getString("result");
                    JSONObject resultJsonObject = new JSONObject(resultString);
                    boolean flag = resultJsonObject.getBoolean("flag");
                    if (flag) {
                        String dataString = jsonObject.getString("data");
                        JSONObject dataJsonObject = new JSONObject(dataString);
                        String moduleString = dataJsonObject.getString("bu");
                        Gson gson = new Gson();
                        List<ShopInstrumentPanelBean> mModuleInfos = gson.fromJson(moduleString,
                                new TypeToken<List<ShopInstrumentPanelBean>>() {
                                }.getType());
                        // A null bean list or a bean whose shop list is null or empty adds
                        // nothing, so this branch can still return an empty list.
                        if (mModuleInfos != null && mModuleInfos.size() > 0) {
                            for (int indexModule = 0; indexModule < mModuleInfos.size(); indexModule++) {
                                if (mModuleInfos.get(indexModule).shop != null && mModuleInfos.get(indexModule).shop.size() > 0) {
                                    list.addAll(mModuleInfos.get(indexModule).shop);
                                }
                            }
                        }
                    } else {
                        return null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }


        }
        // null means empty body, error text, flag false or bad JSON. An empty list means no shops.
        // setSearchData clears the shown results for both.
        return list;
    }

    protected void setSearchData(final List<Shop> shops) {
        // The listener captures this shops list, so a click position indexes the same list the
        // adapter was given.
        if (shops != null && shops.size() > 0) {
            for (int i = 0; i < shops.size(); i++) {
                TextView textview = new TextView(this);
                textview.setTextSize(16f);
                textview.setPadding(3, 3, 3, 3);
                textview.setSingleLine();
                textview.setScrollbarFadingEnabled(true);
                adapter_result.setDataList(shops);
                adapter_result.notifyDataSetChanged();
                shop_lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ShopInstrumentPanelActivity.this, ShopInstrumentPanelDetailActivity.class);
                        intent.putExtra("shop_code", shops.get(position).shop_code);
                        startActivity(intent);

                        // Builds the history entry "name(code)ABCDE code"; e.g. name X and code
                        // 204313 give "X(204313)ABCDE204313", which the history click handler
                        // splits back on "ABCDE".
                        String shop_name = shops.get(position).shop_name + "(" + shops.get(position).shop_code + ")";
                        String shop_record = shop_name + "ABCDE" + shops.get(position).shop_code;
                        if (!TextUtils.isEmpty(shop_record)) {
                            saveSearchRecord(shop_record);
                        }
                    }
                });

            }
        } else {
            // Null or empty input replaces the results with an empty list, clearing rows from the
            // previous query.
            adapter_result.setDataList(new ArrayList<Shop>());
            adapter_result.notifyDataSetChanged();
        }

    }

    public void saveSearchRecord(String shop_name) {
        // Reads the stored list, raises the count of the entry whose name equals shop_name, or
        // appends a new entry with count 1, then writes everything back. Example: stored
        // "A==count==1" and saving "A" gives "A==count==2"; saving "B" instead gives
        // "A==count==1=haha=B==count==1".
        List<Shop> arrayList = getSearchRecord();
        if (arrayList != null && arrayList.size() > 0) {
            boolean isHas = false;
            for (int i = 0; i < arrayList.size(); i++) {
                Shop shop = arrayList.get(i);
                if (shop != null) {
                    // Replacing at index i keeps the entry's place, so a repeated shop does not
                    // move to the newest end; the replacement carries only name and count.
                    if (("" + shop_name).equals(shop.shop_name)) {
                        Shop shopNew = new Shop();
                        shopNew.shop_name = shop_name;
                        shopNew.count = shop.count + 1;

                        arrayList.remove(i);
                        arrayList.add(i, shopNew);
                        isHas = true;
                    }
                }
            }
            if (!isHas) {
                Shop shop = new Shop();
                shop.shop_name = shop_name;
                shop.count = 1;
                arrayList.add(shop);
            }
        } else {
            arrayList = new ArrayList<>();
            Shop shop = new Shop();
            shop.shop_name = shop_name;
            shop.count = 1;
            arrayList.add(shop);
        }
        String save = "";
        // Caps the history at ten entries: with eleven, the first and oldest is dropped. Each call
        // adds at most one entry, so one removal is enough when the stored list held ten or fewer.
        if (arrayList.size() > 10) {
            arrayList.remove(0);
        }
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                Shop shop = arrayList.get(i);
                if (i == 0) {
                    // Each entry is written as name, "==count==", count, and entries are joined
                    // with "=haha="; names must not contain either marker for getSearchRecord to
                    // split them back.
                    save += shop.shop_name + "==count==" + shop.count;
                } else {
                    save += "=haha=" + shop.shop_name + "==count==" + shop.count;
                }
            }
        }
        // Stored per user under the key "searchRecord", the same key the history clear action
        // empties.
        SharePreferencesUtils.getInstance().save(UIUtils.getContext(), SPManager.getInstance().getUser(), "searchRecord", save);
    }

    public List<Shop> getSearchRecord() {
        // An empty or missing value yields an empty list, never null. A single entry has no
        // "=haha=", so the else branch parses it alone. Pieces without "==count==" are skipped,
        // and a count that is not an int makes Integer.valueOf throw.
        String value = SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), SPManager.getInstance().getUser(), "searchRecord");
        List<Shop> arrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("=haha=")) {
                String[] arrayString = value.split("=haha=");
                for (int i = 0; i < arrayString.length; i++) {
                    if (arrayString[i].contains("==count==")) {
                        String[] arrayString_ = arrayString[i].split("==count==");
                        Shop shop = new Shop();
                        shop.shop_name = arrayString_[0];
                        shop.count = Integer.valueOf(arrayString_[1]);
                        arrayList.add(shop);
                    }
                }
            } else {
                if (value.contains("==count==")) {
                    String[] arrayString_ = value.split("==count==");
                    Shop shop = new Shop();
                    shop.shop_name = arrayString_[0];
                    shop.count = Integer.valueOf(arrayString_[1]);
                    arrayList.add(shop);
                }
            }
        }
        return arrayList;
    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Page-change callbacks take no action; this activity is registered for them in initViewPager.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Scroll progress is ignored as well.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
