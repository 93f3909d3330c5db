/*
 * Lists the user's saved collection entries in a swipe-to-delete list with pull-to-refresh and
 * paging by 20, and opens a matching screen when an entry is tapped. On start the list is wired up
 * and refreshed, and any cached response is shown at once while a fresh page is fetched; each
 * fresh response is cached with its time. Responses arrive through two callback pairs. The pair
 * with a request code (ON_REFRESH, ON_LOADMORE) updates the shared lists field and then posts
 * message 666, which after a delay stops the indicators and redraws the adapter. The pair without
 * a code drives the empty, loading, error and list views through switchPagerView. The adapter
 * always reads the lists field, so replacing or mutating that field is what changes the rows.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.CollectionBean;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.menuListview.SwipeMenu;
import cn.com.britevel.cre.wjbi.menuListview.SwipeMenuCreator;
import cn.com.britevel.cre.wjbi.menuListview.SwipeMenuItem;
import cn.com.britevel.cre.wjbi.menuListview.SwipeMenuListView;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.weight.SubmitDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionActivity extends BaseActivity implements SwipeMenuListView.IXListViewListener {
    private SwipeMenuListView listView;
    private List<CollectionBean> lists;
    private MyCollectionAdapter mListAdapter;

    private SubmitDialog dialog;
    private static final int ON_REFRESH = 111;
    private static final int ON_LOADMORE = 222;
    /**
     * Number of the last page requested, starting at 1. It is raised before a load-more request
     * and lowered again if that request fails, so the next attempt asks for the same page.
     */
    private int page;

    /**
     * These are the states passed to switchPagerView, which compares against the bare numbers 0 to
     * 3, so the two must stay in step.
     */
    private static final int PAGER_EMPTY = 0;
    private static final int PAGER_LOADING = 1;
    private static final int PAGER_ERROR = 2;
    private static final int PAGER_SUCCEED = 3;
    /**
     * Page size sent to the server and also the threshold for load-more: onLoadMore only requests
     * another page when at least 20 rows are held.
     */
    private static final int PAGE_SIZE = 20;
    private LinearLayout collection_ll_root;

    private View pager_empty;
    private View pager_loading;
    private View pager_error;

    /**
     * Runs on the thread that creates the activity. Every message first calls switchY with whether
     * at least PAGE_SIZE rows are held. Only message 666, posted after each coded response or a
     * delete, also ends the indicators and redraws the rows, so list changes made in the callbacks
     * appear after the 400 or 1000 ms delay.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != lists && lists.size() >= PAGE_SIZE) {
                listView.switchY(true);
                listView.setPullLoadEnable(true);
            } else {
                listView.switchY(false);
                listView.setPullLoadEnable(true);
            }
            if (msg.what == 666) {
                onLoad();
                mListAdapter.notifyDataSetChanged();
            }
        };
    };

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,MyCollectionActivity.class));
    }

    @Override
    protected View initContentView() {
        View view = View.inflate(this, R.layout.activity_my_collection, null);
        collection_ll_root = (LinearLayout) view.findViewById(R.id.collection_ll_root);
        pager_empty = View.inflate(this, R.layout.pager_empty, null);
        pager_loading = View.inflate(this, R.layout.pager_loading, null);
        pager_error = View.inflate(this, R.layout.pager_error, null);

        Button error_btn_retry = (Button) pager_error.findViewById(R.id.error_btn_retry);
        error_btn_retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reTryClick();
            }
        });
        // The three state pages sit in the root beside the list, and switchPagerView shows exactly
        // one of these four views at a time.
        collection_ll_root.addView(pager_empty);
        collection_ll_root.addView(pager_loading);
        collection_ll_root.addView(pager_error);
        listView= (SwipeMenuListView) view.findViewById(R.id.homeStory_lv);
        // Needs listView assigned above, since initData configures it and starts requests.
        initData();
        return view;
    }

    /**
     * Retrying from the error page shows the loading page and fetches page 1 again.
     */
    protected void reTryClick() {
        getDateFromVolleyLoading();
    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("我的收藏");
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.GONE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Order matters: the list and adapter must exist before initListView triggers onRefresh.
     * requestDatas then shows any cached data and issues its own page-1 request without a request
     * code.
     */
    private void initData() {
        lists = new ArrayList<CollectionBean>();
        mListAdapter = new MyCollectionAdapter();
        initListView();
        requestDatas();
    }

    private void onLoad() {
        // Ends both pull indicators and shows the saved update time; if none is saved yet, one is
        // saved first and then read back.
        listView.resetHeaderHeight();
        listView.stopRefresh();
        listView.stopLoadMore();
        String time = SPManager.getInstance().getCollectionUpdateTime();
        if (TextUtils.isEmpty(time)) {
            SPManager.getInstance().saveCollectionUpdateTime();
            time = SPManager.getInstance().getCollectionUpdateTime();
        }
        listView.setRefreshTime(time);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the URL ends in &page=1&size=20, and its reply
        // replaces the list.
        page = 1;
        getDateFromVolley(Constant.URL.MY_COLLECTION + SPManager.getInstance().getUser() +"&page=" + page+ "&size="+ PAGE_SIZE, ON_REFRESH);
    }

    @Override
    public void onLoadMore() {
        // With 20 rows held, page goes from 1 to 2 and page 2 is requested; with 15 rows nothing
        // is requested.
        if(null != lists && lists.size() >= PAGE_SIZE) {
            page += 1;
            getDateFromVolley(Constant.URL.MY_COLLECTION + SPManager.getInstance().getUser() +"&page=" + page + "&size="+ PAGE_SIZE, ON_LOADMORE);
        }
    }

    @Override
    public void volleyFailed(String result, int requestCode) {
        switch (requestCode) {
            case ON_REFRESH:
                // A failed refresh empties the rows rather than keeping the old ones; message 666
                // then redraws the empty list.
                lists.clear();
                String time = SPManager.getInstance().getCollectionUpdateTime();
                if (TextUtils.isEmpty(time)) {
                    SPManager.getInstance().saveCollectionUpdateTime();
                    time = SPManager.getInstance().getCollectionUpdateTime();
                }
                listView.setRefreshTime(time);
                handler.sendEmptyMessageDelayed(666, 1000);
                break;
            case ON_LOADMORE:
                // Undoes the increment from onLoadMore so the same page is requested next time.
                page -= 1;
                handler.sendEmptyMessageDelayed(666, 1000);
                break;
        }
    }

    @Override
    public void volleySucceed(String result, int requestCode) {
        List<CollectionBean> lists;
        switch (requestCode) {
            case ON_REFRESH:
                // The local variable shadows the field. On refresh it points at the field's list,
                // which is cleared; when the reply's flag is true, processData then assigns a new
                // parsed list to the field, which the adapter reads.
                lists = this.lists;
                lists.clear();
                processData(result);
                String time = SPManager.getInstance().getCollectionUpdateTime();
                if (TextUtils.isEmpty(time)) {
                    SPManager.getInstance().saveCollectionUpdateTime();
                    time = SPManager.getInstance().getCollectionUpdateTime();
                }
                listView.setRefreshTime(time);
                handler.sendEmptyMessageDelayed(666, 1000);
                break;
            case ON_LOADMORE:
                // Load-more uses the parser that touches no views, so a failed or empty page
                // leaves the visible state page alone. A non-empty page is appended, for example
                // 20 rows plus 7 gives 27, while null or empty shows the no-more-data toast.
                lists = processData(result, requestCode);
                if(null != lists && lists.size() > 0){
                    this.lists.addAll(lists);
                }else{
                    UIUtils.showToastSafe("没有更多数据了!");
                }
                handler.sendEmptyMessageDelayed(666, 1000);
                break;
        }
    }

    private void initListView() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        // Each row gets the single delete item built by creator, so menu index 0 is delete.
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu,
                                           int index) {
                switch (index) {
                    case 0:
                        // The row is captured by reference here. Its sort value is later passed to
                        // collectionDataDelete together with the row's index at confirmation time.
                        final CollectionBean item = MyCollectionActivity.this.lists.get(position);
                        dialog = new SubmitDialog(MyCollectionActivity.this, "确定删除这个收藏吗?","确定","取消");
                        dialog.setOnOkClick(new SubmitDialog.OnOkClick() {
                            @Override
                            public void onOkClick() {
                                // The row captured when the menu was opened is located again when
                                // OK is pressed, in case the list changed meanwhile.
                                int current = MyCollectionActivity.this.lists.indexOf(item);
                                if (current < 0) {
                                    return;
                                }
                                String sort = item.sort;
                                collectionDataDelete(sort,current);
                            }
                        });
                        dialog.showSubmitDialog();
                        break;
                }
                return false;
            }
        });
        // Starts the first network refresh, coded ON_REFRESH, as soon as the list is wired.
        onRefresh();
    }

    @Override
    protected void collectionDataDeleteSucceed(int position) {
        // Removes the row at the given index, then redraws after 400 ms through message 666.
        MyCollectionActivity.this.lists.remove(position);
        handler.sendEmptyMessageDelayed(666,400);
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the delete confirmation if one was ever created.
        if(dialog!=null){
            dialog.dismissDialog();
        }
    }
    /**
     * Position is an index into lists, already shifted past the header by the click listener. The
     * first three characters of the entry's sort select the target screen. For example, a sort
     * starting with 112 opens GMZZChartActivity on sheet 1, and 212 opens FormatStatementActivity
     * with pageTag 2, title from shopValue and bu_code from key1. Those three characters must be
     * digits, and codes not listed do nothing.
     */
    protected void jumpToPage(int position) {
        if(lists!=null&&lists.size()>0){
            CollectionBean bean = lists.get(position);

            String index = bean.sort;
            // A sort shorter than three characters cannot hold a code and is ignored.
            if (index == null || index.length() < 3) {
                return;
            }
            int cons = Integer.valueOf(index!=null?index.substring(0,3):index);
            Intent intent;
            switch(cons){
                case 101:
                    startActivity(new Intent(MyCollectionActivity.this, KeyIndexActivity.class));
                    break;
                case 111:
                    intent = new Intent(this,GMZZChartActivity.class);
                    intent.putExtra("sheetIndex", 0);
                    startActivity(intent);
                    break;
                case 112:
                    intent = new Intent(this,GMZZChartActivity.class);
                    intent.putExtra("sheetIndex", 1);
                    startActivity(intent);
                    break;
                case 113:
                    intent = new Intent(this,GMZZChartActivity.class);
                    intent.putExtra("sheetIndex", 2);
                    startActivity(intent);
                    break;
                case 114:
                    intent = new Intent(this, GMZZChartActivity.class);
                    intent.putExtra("sheetIndex", 3);
                    startActivity(intent);
                    break;
                case 131:
                    intent = new Intent(this, ZCXLChartActivity.class);
                    intent.putExtra("sheetIndex", 0);
                    startActivity(intent);
                    break;
                case 132:
                    intent = new Intent(this, ZCXLChartActivity.class);
                    intent.putExtra("sheetIndex", 1);
                    startActivity(intent);
                    break;
                case 121:
                    startActivity(new Intent(this, YLTSChartActivity.class));
                    break;
                case 201:
                    intent = new Intent(this, StatementActivity.class);
                    intent.putExtra("pageTag", 1);
                    startActivity(intent);
                    break;
                case 202:
                    intent = new Intent(this, StatementActivity.class);
                    intent.putExtra("pageTag", 2);
                    startActivity(intent);
                    break;
                case 203:
                    intent = new Intent(this, StatementActivity.class);
                    intent.putExtra("pageTag", 3);
                    startActivity(intent);
                    break;
                case 211:
                    startActivity(new Intent(this, FormatStatementActivity.class).putExtra("pageTag", 1)
                            .putExtra("title", bean.shopValue).putExtra("bu_code", bean.key1));
                    break;
                case 212:
                    startActivity(new Intent(this, FormatStatementActivity.class).putExtra("pageTag", 2)
                            .putExtra("title", bean.shopValue).putExtra("bu_code", bean.key1));
                    break;
                case 213:
                    startActivity(new Intent(this, FormatStatementActivity.class).putExtra("pageTag", 3)
                            .putExtra("title", bean.shopValue).putExtra("bu_code", bean.key1));
                    break;
                case 501:
                    intent = new Intent(this, DMInfoActivity.class);
                    intent.putExtra("data", bean.key1);
                    startActivity(intent);
                    break;
                case 401:
                    startActivity(new Intent(this, ShopInfoActivity.class).putExtra("shop_code",bean.key1));
                    break;
                case 301:
                    intent = new Intent(this, ShopInstrumentPanelDetailActivity.class);
                    intent.putExtra("shop_code",bean.key1);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Parses a response whose result field holds a nested JSON string with a boolean flag. When
     * flag is true, values is parsed by Gson into CollectionBean objects and also stored in the
     * lists field, replacing what the adapter shows. When flag is false the empty page is shown,
     * and a JSON error shows the error page. Null input returns null without touching any view.
     */
    private List<CollectionBean> processData(String jsonResult) {
        if (jsonResult!=null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonResult);
                String re = jsonObj.getString("result");// 服务器响应信息
                JSONObject json = new JSONObject(re);
                if (json.getBoolean("flag")) {
                    String vs=jsonObj.getString("values");
                    if(vs!=null&&vs.replace("[", "").replace("]", "")!=null){
                        lists = new Gson().fromJson(vs,new TypeToken<List<CollectionBean>>() {}.getType());
                        return lists;
                    }else{
                        switchPagerView(PAGER_EMPTY);
                    }
                } else {
                    switchPagerView(PAGER_EMPTY);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                switchPagerView(PAGER_ERROR);
            }
        }
        return null;
    };

    /**
     * Same parsing as the one-argument version but without side effects: it neither assigns the
     * field nor switches pages, and it returns null on a false flag or a JSON error, which
     * volleySucceed treats as no more data.
     */
    private List<CollectionBean> processData(String jsonResult,int requestCode) {
        if (jsonResult!=null) {
            try {
                JSONObject jsonObj = new JSONObject(jsonResult);
                String re = jsonObj.getString("result");// 服务器响应信息
                JSONObject json = new JSONObject(re);
                if (json.getBoolean("flag")) {
                    String vs=jsonObj.getString("values");
                    if(vs!=null&&vs.replace("[", "").replace("]", "")!=null){
                        return new Gson().fromJson(vs,new TypeToken<List<CollectionBean>>() {}.getType());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    };


    private void requestDatas() {
        // Shows the stored update time, saving one first if none exists.
        String updataTime = SPManager.getInstance().getCollectionUpdateTime();
        if (TextUtils.isEmpty(updataTime)) {
            SPManager.getInstance().saveCollectionUpdateTime();
            updataTime = SPManager.getInstance().getCollectionUpdateTime();
        }
        listView.setRefreshTime(updataTime);
        String result = SPManager.getInstance().getCollection();
        // Without a cached response, the loading page is shown until the network reply arrives.
        // With one, the cache is parsed and shown immediately, and page 1 is still fetched to
        // update it.
        if (TextUtils.isEmpty(result)) {
            switchPagerView(PAGER_LOADING);
            page = 1;
            getDateFromVolley(Constant.URL.MY_COLLECTION + SPManager.getInstance().getUser() +"&page=" + page + "&size="+ PAGE_SIZE);
        } else {
            setDateToListView(processData(result));
            switchPagerView(PAGER_SUCCEED);
            page = 1;
            getDateFromVolley(Constant.URL.MY_COLLECTION + SPManager.getInstance().getUser() +"&page=" + page + "&size="+ PAGE_SIZE);
        }
    }

    public void getDateFromVolleyLoading() {
        switchPagerView(PAGER_LOADING);
        page = 1;
        getDateFromVolley(Constant.URL.MY_COLLECTION + SPManager.getInstance().getUser() +"&page=" + page + "&size="+ PAGE_SIZE);
    }

    @Override
    public void volleyFailed(String result) {
        // Shows the error page, whose retry button calls getDateFromVolleyLoading.
        super.volleyFailed(result);
        switchPagerView(PAGER_ERROR);

    };

    @Override
    public void volleySucceed(String result) {
        super.volleySucceed(result);
        // The raw response and its time are cached for the next launch, then parsed into the field
        // and displayed.
        SPManager.getInstance().saveCollection(result);
        SPManager.getInstance().saveCollectionUpdateTime();
        setDateToListView(processData(result));
    };

    /**
     * Expects the list already stored in the field by processData; the argument only decides
     * between the list view and the empty page. The adapter is attached and the click listener set
     * again on every non-empty result.
     */
    public void setDateToListView(List<CollectionBean> lists) {
        if(lists != null && lists.size() > 0) {
            switchPagerView(PAGER_SUCCEED);
            if (null != this.lists && this.lists.size() >= PAGE_SIZE) {
                listView.switchY(true);
                listView.setPullLoadEnable(true);
            } else {
                listView.switchY(false);
                listView.setPullLoadEnable(true);
            }
            mListAdapter.notifyDataSetChanged();
            listView.setAdapter(mListAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // 第一项是下拉刷新头部
                    if (position >= 1) {
                        jumpToPage(position - 1);
                    }
                }
            });
        } else {
            switchPagerView(PAGER_EMPTY);
        }
    }

    public void switchPagerView(int STATE) {
        // Shows exactly one view: for example, PAGER_ERROR (2) makes only pager_error visible and
        // hides the list.
        listView.setVisibility(STATE == 3? View.VISIBLE: View.GONE);
        pager_empty.setVisibility(STATE == 0 ? View.VISIBLE : View.GONE);
        pager_loading.setVisibility(STATE == 1 ? View.VISIBLE : View.GONE);
        pager_error.setVisibility(STATE == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one 90 dp red delete item per row; it becomes index 0 in onMenuItemClick.
     */
    private SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
            openItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x00, 0x00)));
            openItem.setWidth(dp2px(90));
            openItem.setTitle("删除");
            openItem.setTitleSize(18);
            openItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(openItem);
        }
    };

    /**
     * Converts density-independent pixels to pixels for this screen; for example, 90 dp at density
     * 2.0 gives 180.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Reads the activity's lists field on every call, so the rows follow whichever list that field
     * currently holds.
     */
    class MyCollectionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lists.size();
        }
        @Override
        public CollectionBean getItem(int position) {
            return lists.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public int getViewTypeCount() {
            return 3;
        }
        @Override
        public int getItemViewType(int position) {
            return position % 3;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view gets a ViewHolder that sets itself as the view's tag, so recycled
            // views already carry one.
            if (convertView == null) {
                convertView = View.inflate(
                        getApplicationContext(),
                        R.layout.adapter_my_collection,
                        null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            CollectionBean bean = lists.get(position);
            // Each row shows only key2, or blank text when key2 is empty, so a recycled view never
            // keeps an earlier row's text.
            if(!StringUtils.isEmpty(bean.key2)){
                holder.mTime.setText(bean.key2);
            } else {
                holder.mTime.setText("");
            }
            return convertView;
        }
        class ViewHolder {
            private TextView mTime = null;
            public ViewHolder (View view) {
                mTime = (TextView) view.findViewById(R.id.time);
                view.setTag(this);
            }
        }
    }
}
