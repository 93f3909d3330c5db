/*
 * Shows one report tab as a fixed, non-scrolling list of report cards. initVariables reads a
 * single ChannelsKpiTabBean under "params" and a list under "paramsList", then builds a
 * DelegationAdapter with seven delegates, each registered under a string tag. initView attaches
 * that adapter, so it must run after initVariables. initData then chooses the rows: when the
 * single bean has a sixChannel value, that value picks which tagged cards show the bean; otherwise
 * the first three list entries each get their own comparison card.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate1;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate2;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate3;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate4;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate5;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate6;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.delegate.ReportAdapterDelegate7;
import cn.com.britevel.cre.wjbi.view.MeasureRecyclerView;

import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 经营报表Fragment（单个tab）
 */
public class ReportPageFragment extends BaseFragment {
    /**
     * Read from the "params" argument; when it is present with a non-empty sixChannel, it alone
     * decides the rows.
     */
    private ChannelsKpiTabBean baseData;
    /**
     * Read from the "paramsList" argument and used only when baseData is missing or has an empty
     * sixChannel; initData reads its first three entries by position.
     */
    private ArrayList<ChannelsKpiTabBean> dataItems;
    private DelegationAdapter mAdapter;

    @BindView(R.id.recycler_view)
    MeasureRecyclerView recyclerView;

    @Override
    protected void initVariables() {
        Bundle bundle = getArguments();
        if (bundle != null){
            baseData = bundle.getParcelable("params");
            dataItems = bundle.getParcelableArrayList("paramsList");
        }
        // Each tag below must match the tag given to an ItemData in initData, or that item has no
        // delegate to draw it.
        mAdapter = new DelegationAdapter();
        mAdapter.addDelegate(new ReportAdapterDelegate1(getContext()), "overallWithCompare");
        mAdapter.addDelegate(new ReportAdapterDelegate2(getContext()), "segmentOnLineWithCompare");
        mAdapter.addDelegate(new ReportAdapterDelegate3(getContext()), "segmentOnLine");
        mAdapter.addDelegate(new ReportAdapterDelegate4(getContext()), "overall");
        mAdapter.addDelegate(new ReportAdapterDelegate5(getContext()), "segmentSet");
        mAdapter.addDelegate(new ReportAdapterDelegate6(getContext()), "segmentOffLine");
        mAdapter.addDelegate(new ReportAdapterDelegate7(getContext()), "segmentOffLineWithCompare");
    }

    @Override
    public void initView() {
        // Vertical scrolling is turned off in the layout manager, so the list never scrolls by
        // itself and lays out all of its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Rows are loaded only after the adapter is attached, so setDataItems fills a list that is
        // already on screen.
        initData();
    }

    private void initData(){
        // Example: with sixChannel "RETAIL", three rows are made (overall, segmentOffLine,
        // segmentOnLine), and all three are bound to the same baseData object.
        if (baseData != null && !TextUtils.isEmpty(baseData.getSixChannel())){
            String group = baseData.getSixChannel();
            // This local list hides the field of the same name; the field is reached as
            // this.dataItems in the else branch.
            List<ItemData> dataItems = new ArrayList<>();
            switch (group) {
                case "ESTATE":
                    dataItems.add(new ItemData(baseData, "overall"));
                    dataItems.add(new ItemData(baseData, "segmentSet"));
                    break;
                case "RETAIL":
                    dataItems.add(new ItemData(baseData, "overall"));
                    dataItems.add(new ItemData(baseData, "segmentOffLine"));
                    dataItems.add(new ItemData(baseData, "segmentOnLine"));
                    break;
                // These three groups fall through to the same two rows as "ESTATE": overall and
                // segmentSet.
                case "UNITGROUP":
                case "GROUP":
                case "WHOLESALE":
                    dataItems.add(new ItemData(baseData, "overall"));
                    dataItems.add(new ItemData(baseData, "segmentSet"));
                    break;
                // The daily variants get a single comparison card and no segment rows.
                case "DAY_WHOLESALE":
                case "DAY_ESTATE":
                case "DAY_GROUP":
                case "DAY_UNITGROUP":
                    dataItems.add(new ItemData(baseData, "overallWithCompare"));
                    break;
                // An unknown group leaves the list empty, so setDataItems below shows no rows.
                default:
                    break;
            }

            mAdapter.setDataItems(dataItems);
        }else{
            // Position decides the card: entry 0 is overall, entry 1 is the online segment and
            // entry 2 is the offline segment, each with comparison.
            List<ItemData> dataItems = new ArrayList<>();
            // A null or empty list gives an empty adapter.
            if (this.dataItems != null && this.dataItems.size() > 0){
                dataItems.add(new ItemData(this.dataItems.get(0), "overallWithCompare"));
                dataItems.add(new ItemData(this.dataItems.get(1), "segmentOnLineWithCompare"));
                dataItems.add(new ItemData(this.dataItems.get(2), "segmentOffLineWithCompare"));
            }
            mAdapter.setDataItems(dataItems);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_page;
    }
}
