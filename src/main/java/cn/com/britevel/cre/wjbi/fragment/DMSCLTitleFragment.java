/*
 * Shows one page of product rows for one entry of a shared list. newInstance packs a position, a
 * list of string maps and a response object into the arguments, and onCreate restores them.
 * onCreateView inflates the layout and finds the ListView before initData runs. initData reads the
 * "id" of the map at that position and keeps every detail in the response whose bu code equals it.
 * Each match becomes an SCLBean row, shown through DMSCLListAdapter.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.DMSCLListAdapter;
import cn.com.britevel.cre.wjbi.bean.DMInfoResult;
import cn.com.britevel.cre.wjbi.bean.DetailsList;
import cn.com.britevel.cre.wjbi.utils.StringUtils;

import net.arnx.jsonic.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DMSCLTitleFragment extends Fragment {

    private ListView listview;
    private DMSCLListAdapter adapter;
    private List<HashMap<String, String>> data;
    private int position;
    private static final String ARG_POSITIONS = "position";
    private static final String ARG_DATA = "data";
    private static final String ARG_VALUES = "values";
    private Context instance;
    private DMInfoResult valuesBeans;
    private List<DetailsList> list;
    private SCLBean bean;
    private List<SCLBean> lists;

    /**
     * @return A new instance of DMSCLTitleFragment.
     */
    public static DMSCLTitleFragment newInstance(int position, List<HashMap<String, String>> datas, DMInfoResult valuesBean) {
        DMSCLTitleFragment fragment = new DMSCLTitleFragment();
        Bundle args = new Bundle();
        // Each page keeps its own copy of the list and the response in the arguments Bundle, so
        // a later call or a restored page does not change what it shows.
        args.putSerializable(ARG_DATA, datas != null ? new ArrayList<HashMap<String, String>>(datas) : null);
        if (valuesBean != null) {
            // The response is kept as a JSONIC string rather than as a Serializable, and onCreate
            // decodes it. When it is null the key is never written, so valuesBeans stays null.
            args.putString(ARG_VALUES, JSON.encode(valuesBean));
        }
        args.putInt(ARG_POSITIONS, position);
        fragment.setArguments(args);
        return fragment;
    }

    public DMSCLTitleFragment() {
        // Required empty public constructor
    }

    /**
     * Needed for the cast of the Serializable data list read back in this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index into the data list; initData needs it to be below data.size().
        position = getArguments().getInt(ARG_POSITIONS);
        data = (List<HashMap<String, String>>) getArguments().getSerializable(ARG_DATA);
        String values = getArguments().getString(ARG_VALUES);
        if (values != null) {
            valuesBeans = JSON.decode(values, DMInfoResult.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated with no parent, so the container's layout params are not applied to
        // its root.
        View view = View.inflate(getActivity(), R.layout.activity_dm_dh_list, null);
        // initView must come first, because initData attaches the adapter to the listview it
        // finds.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        listview = (ListView) view.findViewById(R.id.dm_content);
    }

    private void initData() {
        instance = getActivity();
        lists=new ArrayList<SCLBean>();
        if (data != null) {
            // The id comes from the map at this page's position. For example, position 1 with two
            // maps reads the second map's "id".
            String id=data.get(position).get("id");
            // Only an id that StringUtils.isEmptys does not reject gets an adapter. Otherwise the
            // ListView shows no rows.
            if (!StringUtils.isEmptys(id)){
                // Needs valuesBeans, so newInstance must have been given a non-null response
                // whenever the id is set.
                list = valuesBeans.getValues().getData().getSaleRate().getDetails();
                for (int  i=0;i<list.size();i++){
                    // Matching keeps the order of the details. For example, codes A, B, A with id
                    // A give two rows, the first and third details. Each bu code is dereferenced,
                    // so it must be non-null.
                    if (list.get(i).getBuCode().equals(id)){
                        // A new bean for each match keeps rows from sharing one object.
                        bean=new SCLBean();
                        bean.setName(list.get(i).getProductTypeName());
                        bean.setValuse1(list.get(i).getNetSales());
                        bean.setValuse2(list.get(i).getInventoryAmount());
                        bean.setValuse3(list.get(i).getSellThroughRate());
                        lists.add(bean);
                    }
                }
                adapter = new DMSCLListAdapter(instance, lists);
                adapter.notifyDataSetChanged();
                listview.setAdapter(adapter);
            }

        }


    }

    /**
     * One row for DMSCLListAdapter. It holds the product type name, then net sales, inventory
     * amount and sell-through rate in valuse1 to valuse3. As an inner class it is created through
     * the enclosing fragment.
     */
    public class SCLBean{
        private String name;
        private String valuse1;
        private String valuse2;
        private String valuse3;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValuse1() {
            return valuse1;
        }

        public void setValuse1(String valuse1) {
            this.valuse1 = valuse1;
        }

        public String getValuse2() {
            return valuse2;
        }

        public void setValuse2(String valuse2) {
            this.valuse2 = valuse2;
        }

        public String getValuse3() {
            return valuse3;
        }

        public void setValuse3(String valuse3) {
            this.valuse3 = valuse3;
        }
    }

}
