/*
 * Builds a filter screen with a title bar, OK and reset buttons and two grids. initView sets the
 * layout, adjusts the title bar and wires the two buttons and the back area to this activity's
 * onClick. It fills the business-unit grid from ScreeningBUAdapter. onClick tells the three
 * controls apart by view id, and the back area closes the screen.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.ScreeningBUAdapter;
import cn.com.britevel.cre.wjbi.weight.NewGridview;

/**
 * 筛选(事业部选择)
 */
public class ScreeningActivity extends BActivity implements View.OnClickListener {

	@Override
	protected void initView() {
		setContentView(R.layout.screening_layout);
		// Runs after setContentView, since it looks up views in that layout.
		initTitle();
		Button screeningOKBtn = (Button) findViewById(R.id.screening_ok_btn);
		screeningOKBtn.setOnClickListener(this);
		Button screeningRestBtn = (Button) findViewById(R.id.screening_reset_btn);
		screeningRestBtn.setOnClickListener(this);
		NewGridview buGridview = (NewGridview) this.$(R.id.screening_bu_gridview);
		NewGridview ytGridview = (NewGridview) this.$(R.id.screening_yt_gridview);
		// Only the business-unit grid gets an adapter here.
		buGridview.setAdapter(new ScreeningBUAdapter(this));

	}

	/**
	 * 初始化标题(设置标题)
	 */
	private void initTitle() {
		TextView titleName = (TextView) findViewById(R.id.title_name_tv);
		titleName.setText("筛选");
		LinearLayout title_screen = (LinearLayout) findViewById(R.id.title_screening_layout);
		// Screening, collection, comment and menu areas are hidden; the back area stays and is
		// wired to onClick.
		title_screen.setVisibility(View.GONE);
		LinearLayout title_collection = (LinearLayout) findViewById(R.id.title_collection_layout);
		title_collection.setVisibility(View.GONE);
		LinearLayout title_comment = (LinearLayout) findViewById(R.id.title_comment_layout);
		title_comment.setVisibility(View.GONE);
		RelativeLayout title_back = (RelativeLayout) findViewById(R.id.title_back_layout);
		title_back.setOnClickListener(this);
		LinearLayout title_menu = (LinearLayout) findViewById(R.id.title_menu_layout);
		title_menu.setVisibility(View.GONE);

	}

	@Override
	public void onClick(View v) {
		// The controls are told apart by view id; only the back case calls finish.
		switch (v.getId()) {
		case R.id.title_back_layout:
			finish();
			break;
		case R.id.screening_ok_btn:
			break;
		case R.id.screening_reset_btn:
			break;
		default:
			break;
		}

	}
}
