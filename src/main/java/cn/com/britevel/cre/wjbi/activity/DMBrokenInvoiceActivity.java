/*
 * Shows the out-of-stock rows held in the static dataList as a table whose header and every row
 * scroll sideways together. initContentView inflates the layout, binds the views, then fills a
 * DMAdapter from dataList in one pass, so dataList must be set before this screen builds its
 * content. DMAdapter.getView builds or reuses a row, clears all eleven columns, then fills each
 * from the row's JSONObject. Fields with a leading minus are shown in red. Touches on the header
 * or the list are passed to the header's scroll view. Each row's scroll view registers as a
 * listener on the header and follows its horizontal offset.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DMBrokenInvoiceActivity extends BaseActivity {

    private View contentView;
    private RelativeLayout mListviewHead;
    private HorizontalScrollView mHorizontalScrollView;
    private PullToRefreshListView mListView;
    private DMAdapter mListAdapter;
    /**
     * initData iterates over this directly, so it must be non-null when the content view is built.
     * Each element is expected to be a JSONObject that becomes one table row.
     */
    public static JSONArray dataList;

    /**
     * Overwritten with the shop name of each row as getView binds it, so it ends up holding the
     * most recently bound row's value.
     */
    String shopName;

    // Forwards touches to the header's horizontal scroll view
    private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {
        // Feeding the same event to the header's scroll view makes a drag on the list move the
        // header sideways, and that movement reaches the rows through their listeners. Returning
        // false leaves the event unconsumed, so the list still scrolls vertically and handles its
        // own clicks.
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            mHorizontalScrollView.onTouchEvent(event);
            return false;
        }
    };

    /**
     * Both callbacks are empty, so registering this listener adds no behaviour to list scrolling.
     */
    private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

    };

    /**
     * initViews must run before initData, because initData reads the view fields that initViews
     * assigns.
     */
    @Override
    protected View initContentView() {
        contentView = View.inflate(this, R.layout.activity_dm_broken_invoice, null);
        initViews(contentView);
        initData();
        return contentView;
    }

    private void initData() {
        mListviewHead.setFocusable(true);
        mListviewHead.setClickable(true);
        mListviewHead.setBackgroundColor(getResources().getColor(R.color.table_header));
        mListviewHead.setOnTouchListener(mHeadListTouchLinstener);
        // The header stays hidden while the adapter is filled and is shown again just before
        // notifyDataSetChanged.
        mListviewHead.setVisibility(View.GONE);

        mListAdapter = new DMAdapter(DMBrokenInvoiceActivity.this, 10);

        // With the mode DISABLED the user cannot pull to refresh, so the labels set below only
        // take effect if the mode is changed.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载..");
        mListView.getLoadingLayoutProxy().setReleaseLabel("释放刷新");


        mListView.setOnScrollListener(mListViewScrollListener);
        ListView actualListView = mListView.getRefreshableView();
        // The touch listener is attached to the inner ListView returned by getRefreshableView, not
        // to the pull-to-refresh wrapper, so touches on rows reach the header's scroll view.
        actualListView.setOnTouchListener(mHeadListTouchLinstener);

        actualListView.setAdapter(mListAdapter);

        // Clearing first means running this again does not append a second copy of the rows.
        if (mListAdapter.getCount() > 0) {
            mListAdapter.clear();
        }
        // Rows are added in array order. An element that is not a JSONObject throws JSONException,
        // which is printed and skipped, so the remaining rows are still added.
        for (int i = 0; i < dataList.length(); i++) {
            try {
                mListAdapter.addItem(dataList.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        mListviewHead.setVisibility(View.VISIBLE);
        mListAdapter.notifyDataSetChanged();
        // Ends any refreshing state of the pull view after the new data is in place.
        mListView.onRefreshComplete();
    }

    private void initViews(View root) {
        mListviewHead = (RelativeLayout) root.findViewById(R.id.listview_head_root);
        // The lookup is made inside the header, so it returns the header's own item_scrollview
        // rather than a view with the same id in a row layout.
        mHorizontalScrollView = (HorizontalScrollView) mListviewHead.findViewById(R.id.item_scrollview);
        mListView = (PullToRefreshListView) root.findViewById(R.id.pullListView);
    }

    /**
     * Of the title bar, only the back button and the title text stay visible.
     */
    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("断货清单");
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.GONE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Binds one JSONObject per position to a row of eleven text columns inside a horizontally
     * scrolling view.
     */
    public class DMAdapter extends BaseMAdapter {

        public DMAdapter(Activity context, int maxNum) {
            super(context, maxNum);

        }

        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A row is inflated and its ViewHolder built only when there is no recycled view.
            // Reused rows take their holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(DMBrokenInvoiceActivity.this).inflate(R.layout.activity_hvscorll_dm_listview_head, null);
                viewHolder = new ViewHolder();

                viewHolder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                viewHolder.txt1 = (TextView) convertView.findViewById(R.id.textView1);
                viewHolder.txt2 = (TextView) convertView.findViewById(R.id.textView2);
                viewHolder.txt3 = (TextView) convertView.findViewById(R.id.textView3);
                viewHolder.txt4 = (TextView) convertView.findViewById(R.id.textView4);
                viewHolder.txt5 = (TextView) convertView.findViewById(R.id.textView5);
                viewHolder.txt6 = (TextView) convertView.findViewById(R.id.textView6);
                viewHolder.txt7 = (TextView) convertView.findViewById(R.id.textView7);
                viewHolder.txt8 = (TextView) convertView.findViewById(R.id.textView8);
                viewHolder.txt9 = (TextView) convertView.findViewById(R.id.textView9);
                viewHolder.txt10 = (TextView) convertView.findViewById(R.id.textView10);
                viewHolder.txt11 = (TextView) convertView.findViewById(R.id.textView11);

                ObserverHScrollView scrollView = (ObserverHScrollView) convertView.findViewById(R.id.item_scrollview);
                viewHolder.scrollView = (ObserverHScrollView) convertView.findViewById(R.id.item_scrollview);
                // Keep the row's scroll position in sync with the header
                ((ObserverHScrollView) mListviewHead.findViewById(R.id.item_scrollview)).AddOnScrollChangedListener(new OnScrollChangedListenerImp(scrollView));

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final JSONObject item = (JSONObject) getItem(position);
            // A recycled row still shows the previous item's values. Blanking every column first
            // means a field missing from this item shows as empty instead of showing stale text.
            viewHolder.txt1.setText("");
            viewHolder.txt2.setText("");
            viewHolder.txt3.setText("");
            viewHolder.txt4.setText("");
            viewHolder.txt5.setText("");
            viewHolder.txt6.setText("");
            viewHolder.txt7.setText("");
            viewHolder.txt8.setText("");
            viewHolder.txt9.setText("");
            viewHolder.txt10.setText("");
            viewHolder.txt11.setText("");
            try {

                // optString without a fallback returns an empty string for a missing key, so the
                // isEmptys check leaves the column blank in that case.
                shopName = item.optString("shopName");
                if (!StringUtils.isEmptys(shopName)) {
                    viewHolder.txt1.setText(item.optString("shopName"));
                }
                if (!StringUtils.isEmptys(item.optString("deptName", ""))) {
                    viewHolder.txt2.setText(item.optString("deptName"));
                }
                if (!StringUtils.isEmptys(item.optString("dmCode", ""))) {
                    viewHolder.txt3.setText(item.optString("dmCode"));
                }
                if (!StringUtils.isEmptys(item.optString("dmDate", ""))) {
                    viewHolder.txt4.setText(item.optString("dmDate"));
                }

                // The sign is decided from the text alone. For example, "-350" turns the column
                // red and "350" turns it black_txt. The colour is set again each time text is set,
                // because a recycled view keeps the colour from its last use.
                String saleValueStr = item.optString("saleValue","");
                if(!StringUtils.isEmptys(saleValueStr)){
                    if(saleValueStr.startsWith("-")){
                        viewHolder.txt5.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt5.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    // Sale value, out-of-stock rate and stock value pass through
                    // StringUtils.addComma. The two counts, retailRate and soldRate are shown
                    // exactly as received.
                    viewHolder.txt5.setText(StringUtils.addComma(saleValueStr));
                }

                String outOfStockRateStr = item.optString("outOfStockRate","");
                if(!StringUtils.isEmptys(outOfStockRateStr)){
                    if(outOfStockRateStr.startsWith("-")){
                        viewHolder.txt6.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt6.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    viewHolder.txt6.setText(StringUtils.addComma(outOfStockRateStr));
                }

                String outOfStockCountStr = item.optString("outOfStockCount","");
                if(!StringUtils.isEmptys(outOfStockCountStr)){
                    if(outOfStockCountStr.startsWith("-")){
                        viewHolder.txt7.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt7.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    viewHolder.txt7.setText(outOfStockCountStr);
                }
                String coverShopCountStr = item.optString("coverShopCount","");
                if(!StringUtils.isEmptys(coverShopCountStr)){
                    if(coverShopCountStr.startsWith("-")){
                        viewHolder.txt8.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt8.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    viewHolder.txt8.setText(coverShopCountStr);
                }
                String retailRateStr = item.optString("retailRate","");
                if(!StringUtils.isEmptys(retailRateStr)){
                    if(retailRateStr.startsWith("-")){
                        viewHolder.txt9.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt9.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    viewHolder.txt9.setText(retailRateStr);
                }
                String stockValueStr = item.optString("stockValue","");
                if(!StringUtils.isEmptys(stockValueStr)){
                    if(stockValueStr.startsWith("-")){
                        viewHolder.txt10.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt10.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    viewHolder.txt10.setText(StringUtils.addComma(stockValueStr));
                }
                String soldRateStr = item.optString("soldRate","");
                if(!StringUtils.isEmptys(soldRateStr)){
                    if(soldRateStr.startsWith("-")){
                        viewHolder.txt11.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.red));
                    }else{
                        viewHolder.txt11.setTextColor(DMBrokenInvoiceActivity.this.getResources().getColor(R.color.black_txt));
                    }
                    viewHolder.txt11.setText(soldRateStr);
                }
            } catch (Exception e) {
            }
            // Any exception in the block above is swallowed, so the row keeps the columns set
            // before the failure. Stripes alternate by position: positions 0, 2 and 4 are white,
            // and positions 1, 3 and 5 are white40.
            if(position%2 == 0){
                viewHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            }else{
                viewHolder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
            }
            return convertView;
        }

        /**
         * Caches the row's views so that getView skips findViewById on reuse.
         */
        private class ViewHolder {
            RelativeLayout rl_root;
            TextView txt1;
            TextView txt2;
            TextView txt3;
            TextView txt4;
            TextView txt5;
            TextView txt6;
            TextView txt7;
            TextView txt8;
            TextView txt9;
            TextView txt10;
            TextView txt11;

            HorizontalScrollView scrollView;
        }

        /**
         * Each instance is bound to one row's scroll view and copies the header's offset onto it.
         * For example, a header scrolled to x=120 smooth-scrolls that row to x=120 as well.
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
