/*
 * Lets the user pick a shop and opens ShopInfoActivity with its shop code, by one of four routes:
 * eight fixed quick-pick labels, a per-user history list, live search results, or the typed text
 * itself on the keyboard's search action. Typing non-empty text swaps the history panel for the
 * results panel and sends a request; the response comes back through volleySucceed or
 * volleyFailed, is flattened by processData and shown by setSearchData. Clicking a result opens
 * the details and records it through saveSearchRecord, which rewrites one delimited string per
 * user in shared preferences that getSearchRecord parses back. The layout also holds a two-page
 * ViewPager with a tab strip.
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
 * @类描述：门店详情-搜索
 */
public class ShopInfoSearchActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TITLE = "实时数据";
    private RelativeLayout shop_rl_root;
    private EditText shop_et;
    private ImageButton shop_ib_cancel;
    private LinearLayout shop_ll_common;
    private LinearLayout shop_ll_result;
    private ListView shop_lv_collection, shop_lv_result;

    private TextView shop_common1;
    private TextView shop_common2;
    private TextView shop_common3;
    private TextView shop_common4;
    private TextView shop_common5;
    private TextView shop_common6;
    private TextView shop_common7;
    private TextView shop_common8;

    /**
     * Parallel arrays: label i is shown on shop_common(i+1) and opens commonShopCodes[i], so both
     * must keep the same order and length of eight.
     */
    private static final String[] commonShopNames = {"上海光新店", "金牛万达店", "廉江大道店", "上海静安嘉里OLE店", "北京分钟寺店", "长沙星沙店", "长春南湖店", "东莞堂厦迎宾店"};
    private static final String[] commonShopCodes = {"204313", "200930", "204092", "204294", "201565", "204241", "202105", "204120"};
    /**
     * Mode values passed to ShopInstrumentPanelAdapter to tell the history list from the results
     * list.
     */
    private static final int INDEX_COMMON = 0;
    private static final int INDEX_RESULT = 1;
    private ShopInstrumentPanelAdapter adapter_common;//收藏/常用adapter
    private ShopInstrumentPanelAdapter adapter_result;//结果adapter
    /**
     * The history list's click handler indexes into this list, so it must stay the same list that
     * was given to adapter_common.
     */
    private List<Shop> list_common;//收藏/常用数据集合

    private PagerSlidingTabStrip mTabPageIndicator;
    private ViewPager mViewPager;
    private ShopPanelAdapter mAdapter;
    private List<ShopPanelFragment> fragmentList;
    private FragmentManager mFragmentManager;


    /**
     * Views are bound and both adapters created before initData runs, because initData fills
     * adapter_common and wires listeners on these views; initFragment must run before
     * initIndicator because initViewPager hands fragmentList to the pager adapter. The history
     * panel starts visible and the results panel hidden.
     */
    @Override
    protected View initContentView() {
        View view = View.inflate(this,R.layout.activity_shopinstrument_panel, null);

        shop_rl_root = (RelativeLayout) view.findViewById(R.id.shop_rl_root);
        shop_et = (EditText) view.findViewById(R.id.shop_et);
        shop_ll_common = (LinearLayout) view.findViewById(R.id.shop_ll_common);
        shop_ll_result = (LinearLayout) view.findViewById(R.id.shop_ll_result);
        shop_lv_collection = (ListView) view.findViewById(R.id.shop_lv_collection);
        shop_lv_result = (ListView) view.findViewById(R.id.shop_lv_result);
        shop_ll_common.setVisibility(View.VISIBLE);
        shop_ll_result.setVisibility(View.GONE);
        adapter_common = new ShopInstrumentPanelAdapter(ShopInfoSearchActivity.this, INDEX_COMMON);
        adapter_result = new ShopInstrumentPanelAdapter(ShopInfoSearchActivity.this, INDEX_RESULT);
        shop_lv_result.setAdapter(adapter_result);
        shop_lv_collection.setAdapter(adapter_common);

        shop_ib_cancel = (ImageButton) view.findViewById(R.id.shop_ib_cancel);
        shop_common1 = (TextView) view.findViewById(R.id.shop_common1);
        shop_common2 = (TextView) view.findViewById(R.id.shop_common2);
        shop_common3 = (TextView) view.findViewById(R.id.shop_common3);
        shop_common4 = (TextView) view.findViewById(R.id.shop_common4);
        shop_common5 = (TextView) view.findViewById(R.id.shop_common5);
        shop_common6 = (TextView) view.findViewById(R.id.shop_common6);
        shop_common7 = (TextView) view.findViewById(R.id.shop_common7);
        shop_common8 = (TextView) view.findViewById(R.id.shop_common8);

        mTabPageIndicator = (PagerSlidingTabStrip) view.findViewById(R.id.shop_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.shop_viewpager);

        initData();
        initFragment();
        initIndicator();

        return view;
    }
    /**
     * Shows the back button, the title text and the menu, and hides the other title-bar controls;
     * the title_* views are inherited from BaseActivity.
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
     * Clearing first keeps the list at exactly two ShopPanelFragment pages even if this runs
     * again.
     */
    private void initFragment() {
        if(fragmentList == null){
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        fragmentList.add(new ShopPanelFragment());
        fragmentList.add(new ShopPanelFragment());
    }

    /**
     * Styles the tab strip, then binds the pager, so the strip is configured before it first draws
     * its tabs.
     */
    private void initIndicator() {
        mTabPageIndicator.setShouldExpand(true);
        mTabPageIndicator.setTabWeightOne(true);
        mTabPageIndicator.setIndicatorHeight(6);
        mTabPageIndicator.setIndicatorColor(this.getResources().getColor(R.color.main_color));
        mTabPageIndicator.setDividerColor(this.getResources().getColor(R.color.transparent));
        mTabPageIndicator.setTextSize(UIUtils.getDimens(R.dimen.sp14));
        mTabPageIndicator.setTextColor(this.getResources().getColorStateList(R.color.vpi__dark_theme));
        initViewPager();
    }

    /**
     * The pager gets its adapter before the strip is bound to it, and page events reach this
     * activity through the strip's listener rather than the pager's.
     */
    private void initViewPager() {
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
     * Sorts numeric strings in place in descending numeric order by swapping whenever a later
     * value is larger. Example ["3","10","7"]: i=0 swaps 3 and 10 giving ["10","3","7"]; i=1 swaps
     * 3 and 7 giving ["10","7","3"]. A non-numeric entry makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static void bubbleSort(String[] numbers) {
        String temp;
        int size = numbers.length;
        for (int i = 0; i < size - 1; i++) {
            for (int j = i + 1; j < size; j++) {
                if (Integer.valueOf(numbers[i]) < Integer.valueOf(numbers[j])) {        //交换两数的位置
                    temp = numbers[i];
                    numbers[i] = numbers[j];
                    numbers[j] = temp;
                }
            }
        }
    }

    private void initData() {
        //查询常用/收藏--显示
        list_common = getSearchRecord();
        // saveSearchRecord appends new records at the end, so reversing shows newer new entries
        // first; an entry whose count is raised keeps its old place.
        Collections.reverse(list_common);
        adapter_common.setDataList(list_common);
        adapter_common.notifyDataSetChanged();

        shop_lv_collection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click on the last row erases this user's stored history and hides the list;
                // the in-memory list_common is left as it was. Any other row opens details for
                // that record.
                if (list_common.size() - 1 == position) {
                    SharePreferencesUtils.getInstance().save(UIUtils.getContext(), SPManager.getInstance().getUser(), "shopInfoSearchRecord", "");
                    shop_lv_collection.setVisibility(View.INVISIBLE);
                } else {
                    // History names are built in setSearchData as "name(code)ABCDEcode", so
                    // split[1] is the code. Example "X(204313)ABCDE204313" splits into
                    // ["X(204313)", "204313"].
                    String[] split = list_common.get(position).shop_name.split("ABCDE");
                    Intent intent = new Intent(ShopInfoSearchActivity.this, ShopInfoActivity.class);
                    intent.putExtra("shop_code",split[1]);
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
        shop_common1.setText(commonShopNames[0]);
        shop_common2.setText(commonShopNames[1]);
        shop_common3.setText(commonShopNames[2]);
        shop_common4.setText(commonShopNames[3]);
        shop_common5.setText(commonShopNames[4]);
        shop_common6.setText(commonShopNames[5]);
        shop_common7.setText(commonShopNames[6]);
        shop_common8.setText(commonShopNames[7]);

        shop_et.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Panel visibility follows the text length: any text shows the clear button and
                // results, empty text shows the history panel.
                if (s.length() > 0) {
                    shop_ib_cancel.setVisibility(View.VISIBLE);
                    shop_ll_common.setVisibility(View.GONE);
                    shop_ll_result.setVisibility(View.VISIBLE);
                } else {
                    shop_ib_cancel.setVisibility(View.GONE);
                    shop_ll_common.setVisibility(View.VISIBLE);
                    shop_ll_result.setVisibility(View.GONE);
                }
                // Every keystroke with non-empty text sends a new search. Empty text hides the
                // results, shows the history panel and sends nothing.
                String userInput = shop_et.getText().toString();
                if (!TextUtils.isEmpty(userInput)) {
                    getDataFromNet(userInput);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
        shop_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH is the soft keyboard's search key and IME_NULL the Enter key;
                // either one hides the keyboard and opens details with the trimmed text used
                // directly as the shop code, without a lookup and without writing a history
                // record.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    InputMethodManager imm = (InputMethodManager) shop_et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String shopCode = shop_et.getText().toString().trim();
                    Intent intent = new Intent(ShopInfoSearchActivity.this, ShopInfoActivity.class);
                    intent.putExtra("shop_code",shopCode);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_ib_cancel:
                shop_ib_cancel.setVisibility(View.GONE);
                // Clearing the text fires the TextWatcher, which hides the results and shows the
                // history panel.
                shop_et.setText("");
                break;
            case R.id.shop_rl_root:
                // The decor view's window token lets the keyboard be hidden whichever child
                // currently holds focus, so a tap anywhere on the root dismisses it.
                View view = getWindow().peekDecorView();//自EditText的父控件或更高
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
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
        }
    }

    /**
     * Shared route to the detail screen for the quick-pick labels; the detail screen reads the
     * code from the "shop_code" extra.
     */
    public void startShopDetailActivity(String shopCode){
        Intent intent = new Intent(ShopInfoSearchActivity.this, ShopInfoActivity.class);
        intent.putExtra("shop_code", shopCode);
        startActivity(intent);
    }

    /**
     * A failed request clears the results list by passing null, which setSearchData treats as no
     * results.
     */
    @Override
    public void volleyFailed(String tag) {
        super.volleyFailed(tag);
        setSearchData(null);
    }
    @Override
    public void volleySucceed(String response) {
        super.volleySucceed(response);
        List<Shop> list = processData(response);
        setSearchData(list);
    }
    /**
     * Requests in the shared queue tagged with this activity are cancelled before the new one is
     * queued. The input is URL-encoded, so "ab c" is sent as "ab+c"; UTF-8 is always supported, so
     * the catch does not run in practice.
     */
    protected void getDataFromNet(String s) {
        adapter_result.notifyDataSetChanged();
        VolleyUtil.getQueue(this).cancelAll(this);
        try {
            String url = "https://bi.example:443/cn.com.britevel.cre.wjbi/cascade?shop=true&search=" + URLEncoder.encode(s, "UTF-8");
            getDateFromVolley(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty body, a server error text, flag false or a JSON error, and
     * otherwise the shops of every "bu" entry in one list. Expected shape:
     * {"result":{"flag":true},"data":{"bu":[{"shop":[...]}, ...]}}.
     */
    private List<Shop> processData(String response) {
        List<Shop> shopList = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            LogUtils.i("数据为空");
            return null;
        }
        // The server error body is checked as plain text before parsing, because it is not the
        // JSON shape parsed below.
        if (response.contains("SQL拼接错误") && response.contains("ERROR")) {
            UIUtils.showToastSafe("网络错误");
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // "result" and "data" are read as strings and parsed again; getString returns a nested
            // object's JSON text, so this works whether the server sends objects or JSON-encoded
            // strings.
            String result = jsonObject.getString("result");
            JSONObject object = new JSONObject(result);
            boolean flag = object.getBoolean("flag");
            if (flag) {
                String data_s = jsonObject.getString("data");
                JSONObject data_j = new JSONObject(data_s);
                String bu_j = data_j.getString("bu");
                Gson gson = new Gson();
                List<ShopInstrumentPanelBean> ShopInstrumentPanelBeans = gson.fromJson(bu_j, new TypeToken<List<ShopInstrumentPanelBean>>() {}.getType());
                // Flattens each entry's shop list in order, skipping null or empty ones. Example
                // bu [{shop:[A,B]}, {shop:[]}, {shop:[C]}] gives [A,B,C].
                if(ShopInstrumentPanelBeans != null && ShopInstrumentPanelBeans.size()>0){
                     for (int i = 0; i < ShopInstrumentPanelBeans.size(); i++) {
                         if(ShopInstrumentPanelBeans.get(i).shop != null && ShopInstrumentPanelBeans.get(i).shop.size()>0){
                             shopList.addAll(ShopInstrumentPanelBeans.get(i).shop);
                         }
                     }
                }
                // With flag true and no shops this is an empty list, which setSearchData handles
                // the same way as null.
                return shopList;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    //展示搜索结果adapter
    protected void setSearchData(List<Shop> list) {
        // Non-empty input replaces the adapter's data and sets the click listener; null or empty
        // input shows an empty list.
        if(list != null && list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                TextView textView = new TextView(this);
                textView.setTextSize(16);
                textView.setPadding(3, 3, 3, 3);
                textView.setSingleLine();
                textView.setScrollbarFadingEnabled(true);
                adapter_result.setDataList(list);
                adapter_result.notifyDataSetChanged();
                // The listener reads from the list captured at this call, so click positions match
                // the list just given to adapter_result.
                shop_lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ShopInfoSearchActivity.this, ShopInfoActivity.class);
                                intent.putExtra("shop_code", list.get(position).shop_code);
                                startActivity(intent);
                                // Builds the history name; shop_name "X" with code "204313" gives
                                // keyword "X(204313)" and record "X(204313)ABCDE204313", the form
                                // the history click handler splits on "ABCDE".
                                String keyword = list.get(position).shop_name + "(" + list.get(position).shop_code + ")";
                                String record = keyword + "ABCDE" +  list.get(position).shop_code;
                                if (!TextUtils.isEmpty(record)) {
                                    saveSearchRecord(record);
                                }
                    }
                });
            }
        } else {
            adapter_result.setDataList(new ArrayList<Shop>());
            adapter_result.notifyDataSetChanged();
        }
    }

    /**
     * Reads the stored history, raises the count of a matching record or appends a new one, caps
     * the list at ten and writes it back as one string under the current user.
     */
    public void saveSearchRecord(String keyword) {
        List<Shop> shopList = getSearchRecord();
        if (shopList != null && shopList.size() > 0) {
            boolean b = true;
            for (int i = 0; i < shopList.size(); i++) {
                Shop shop = shopList.get(i);
                if (shop != null) {
                    String keyword_param = keyword + "";
                    // Matches on the whole record string; a match is replaced at the same index
                    // with count+1, so the order is unchanged and nothing is appended.
                    if (keyword_param.equals(shop.shop_name)) {
                        Shop bean = new Shop();
                        bean.shop_name = keyword;
                        bean.count = shop.count + 1;
                        shopList.remove(i);
                        shopList.add(i, bean);
                        b=false;
                    }
                }
            }
            if(b){
                Shop bean = new Shop();
                bean.shop_name = keyword;
                bean.count = 1;
                shopList.add(bean);
            }
        } else {
            shopList = new ArrayList<>();
            Shop bean = new Shop();
            bean.shop_name = keyword;
            bean.count = 1;
            shopList.add(bean);
        }

        String record = "";
        // At most one entry is added per call, so the size is at most 11 here; removing index 0
        // drops the oldest appended entry and leaves ten.
        if (shopList.size() > 10) {//最多保留十条搜索记录
            shopList.remove(0);
        }
        // Serialized as name "==count==" count, with "=haha=" between entries. Example: A with
        // count 1 and B with count 3 give "A==count==1=haha=B==count==3".
        if (shopList != null && shopList.size() > 0) {
            for (int i = 0; i < shopList.size(); i++) {
                Shop shop = shopList.get(i);
                if (i == 0) {
                    record += shop.shop_name + "==count==" + shop.count;
                } else {
                    record += "=haha=" + shop.shop_name + "==count==" + shop.count;
                }
            }
        }
        SharePreferencesUtils.getInstance().save(UIUtils.getContext(), SPManager.getInstance().getUser(), "shopInfoSearchRecord", record);
    }

    /**
     * Parses the string written by saveSearchRecord back into Shop objects in stored order; an
     * empty or missing value gives an empty list, not null.
     */
    public List<Shop> getSearchRecord() {
        String shopInfoSearchRecord = SharePreferencesUtils.getInstance().getStringValue(UIUtils.getContext(), SPManager.getInstance().getUser(), "shopInfoSearchRecord");
        List<Shop> shopList = new ArrayList<>();
        if (!TextUtils.isEmpty(shopInfoSearchRecord)) {
            // A single record contains no "=haha=", so that case is parsed on its own below.
            if (shopInfoSearchRecord.contains("=haha=")) {
                String[] split = shopInfoSearchRecord.split("=haha=");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].contains("==count==")) {
                        String[] split1 = split[i].split("==count==");
                        Shop shop = new Shop();
                        shop.shop_name = split1[0];
                        // A piece without "==count==" is skipped; a count part that is not a
                        // number makes Integer.valueOf throw NumberFormatException.
                        shop.count = Integer.valueOf(split1[1]);
                        shopList.add(shop);
                    }
                }
            } else {
                if (shopInfoSearchRecord.contains("==count==")) {
                    String[] split1 = shopInfoSearchRecord.split("==count==");
                    Shop shop = new Shop();
                    shop.shop_name = split1[0];
                    shop.count = Integer.valueOf(split1[1]);
                    shopList.add(shop);
                }
            }
        }
        return shopList;
    }

    /**
     * These page callbacks are registered through the tab strip in initViewPager; all three have
     * empty bodies, so page changes trigger nothing here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
