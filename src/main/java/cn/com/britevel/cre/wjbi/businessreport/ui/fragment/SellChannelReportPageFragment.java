/*
 * Renders one ChannelTabBean, read from the "params" argument, as a fixed, non-scrolling list
 * built through a DelegationAdapter with four tagged delegates. initView attaches the adapter
 * built in initVariables and then fills it in initData. The list has a title row, a header row and
 * one row per ChannelBody, or a placeholder row when there is no data.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelBody;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel.SellChannelReportAdapterDelegate1;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel.SellChannelReportAdapterDelegate2;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel.SellChannelReportAdapterDelegate3;
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.sellchannel.SellChannelReportAdapterDelegate4;
import cn.com.britevel.cre.wjbi.view.MeasureRecyclerView;

import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 经营报表Fragment（单个tab）
 */
public class SellChannelReportPageFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    MeasureRecyclerView recyclerView;

    private DelegationAdapter mAdapter;
    /**
     * May be null when there are no arguments; initData then shows only the placeholder row.
     */
    private ChannelTabBean data;

    @Override
    protected void initVariables() {
        Bundle bundle = getArguments();
        if (bundle != null){
            data = bundle.getParcelable("params");
        }
        // These tags must match the tags used in initData for each row to find its delegate.
        mAdapter = new DelegationAdapter();
        mAdapter.addDelegate(new SellChannelReportAdapterDelegate1(getContext()), "tab_title");
        mAdapter.addDelegate(new SellChannelReportAdapterDelegate2(getContext()), "tab_header");
        mAdapter.addDelegate(new SellChannelReportAdapterDelegate3(getContext()), "tab_item");
        mAdapter.addDelegate(new SellChannelReportAdapterDelegate4(getContext()), "tab_undefine");
    }

    @Override
    public void initView() {
        // Vertical scrolling is turned off here, so the list lays out all of its rows instead of
        // scrolling them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
        initData();
    }

    /**
     * Example: a bean with three bodies gives five rows: title, header and three items. An empty
     * or null body list gives title, header and placeholder.
     */
    private void initData(){
        List<ItemData> dataItems = new ArrayList<>();
        if (data != null){
            // The title row is bound to the channel name string only, while the header row gets
            // the whole bean.
            dataItems.add(new ItemData(data.getChannelName(), "tab_title"));
            dataItems.add(new ItemData(data, "tab_header"));
            List<ChannelBody> bodys = data.getBody();
            if (bodys != null && bodys.size() > 0){
                for (ChannelBody item: bodys) {
                    dataItems.add(new ItemData(item, "tab_item"));
                }
            }else{
                // The placeholder row is bound to the string "undefine" rather than to a bean.
                dataItems.add(new ItemData("undefine", "tab_undefine"));
            }
        }else{
            dataItems.add(new ItemData("undefine", "tab_undefine"));
        }
        mAdapter.setDataItems(dataItems);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_page;
    }
}
