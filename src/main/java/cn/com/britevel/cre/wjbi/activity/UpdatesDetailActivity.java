/*
 * Shows the details of a data-update notice taken entirely from three Intent extras, with no
 * network call. The "discrepancy" extra is the title and the first 10 characters of
 * "notificationDate" are the time. "dataUpdateTime" is cut into year, month and day to build the
 * single content sentence, and the other two content lines are hidden.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

/**
 * Description : 数据更新详情页面
 *
 */
public class UpdatesDetailActivity extends BaseActivity {

	private LoadingDialog dialog;
	private TextView activity_kpi_warn_detail_title;
	private TextView activity_kpi_warn_detail_time;
	private TextView activity_kpi_warn_detail_content_one;
	private TextView activity_kpi_warn_detail_content_two;
	private TextView activity_kpi_warn_detail_content_three;

	@Override
	protected View initContentView() {
		View view = View.inflate(this, R.layout.activity_kpi_warn_detail, null);
		dialog = new LoadingDialog(this);
		activity_kpi_warn_detail_title = (TextView) $(view,R.id.activity_kpi_warn_detail_title);
		activity_kpi_warn_detail_time = (TextView) $(view,R.id.activity_kpi_warn_detail_time);
		activity_kpi_warn_detail_content_one = (TextView) $(view,R.id.activity_kpi_warn_detail_content_one);
		activity_kpi_warn_detail_content_two = (TextView) $(view,R.id.activity_kpi_warn_detail_content_two);
		activity_kpi_warn_detail_content_three = (TextView) $(view,R.id.activity_kpi_warn_detail_content_three);
		// The dialog is shown and then dismissed inside initData within the same call, so it is
		// already closed when the view is returned.
		dialog.show();
		initData();
		return view;
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The extras are read as strings; notificationDate and dataUpdateTime are cut at fixed
		// positions.
		Intent intent = getIntent();
		String discrepancy = intent.getStringExtra("discrepancy");
		String dataUpdateTime = intent.getStringExtra("dataUpdateTime");
		String notificationDate = intent.getStringExtra("notificationDate");

		activity_kpi_warn_detail_title.setText(discrepancy);
		activity_kpi_warn_detail_time.setText(notificationDate.substring(0, 10));
		// The fields are cut by position: for a value shaped YYYY-MM-DD, characters 0–3 give the
		// year, 5–6 the month and 8 onward the day, skipping the separators at 4 and 7.
		String year = dataUpdateTime.substring(0, 4);
		String month = dataUpdateTime.substring(5, 7);
		String day = dataUpdateTime.substring(8, dataUpdateTime.length());
		activity_kpi_warn_detail_content_one.setText(year+"年"+month+"月"+day+"号"+discrepancy);
		// Only the first content line is used on this screen.
		activity_kpi_warn_detail_content_two.setVisibility(View.GONE);
		activity_kpi_warn_detail_content_three.setVisibility(View.GONE);
		dialog.dismiss();
	}

	/**
	 * The title bar shows only the back button and the screen name.
	 */
	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);//把返回键显示出来
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("更新数据详情");
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.GONE);
		title_comment_layout.setVisibility(View.GONE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.GONE);
	}
}
