/*
 * Builds the home navigation screen and routes the user to report screens according to permission
 * data held in the static Constant.AUTHLEVEL. initView inflates the layout, finds every view, then
 * runs initData and initListener, which both depend on those fields being set. initData sizes the
 * turntable menu and fills the greeting, job text and avatar from the shared auth bean. The
 * listeners read that same shared state on each click to either start a report activity with
 * extras or show a toast. When the auth bean is null they relaunch the app instead. The turntable
 * position decides which buttons and which background are shown, and a double back press exits the
 * app.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.BusinessUnitActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area.BusinessAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.department.BusinessDeparmentActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats.BusinessFormatsActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.MemberReportHomeActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area.MemberReportAreaActivity;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllActivity;
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils;
import cn.com.britevel.cre.wjbi.businessreport.untils.FileUtil;
import cn.com.britevel.cre.wjbi.businessreport.weight.CircleImageView;
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.SystemUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.view.DataConstant;
import cn.com.britevel.cre.wjbi.view.ETurntableMenuView;
import cn.com.britevel.cre.wjbi.view.HomeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * 类描述 首页导航
 * 
 */
public class HomeNewActivity extends BActivity {
	/**
	 * Tints the status and navigation bars; it is created only on API 19 and above, so it stays
	 * null on older systems.
	 */
	@SuppressLint("HandlerLeak")
	private SystemBarTintManager tintManager;
	private ETurntableMenuView mETurntableMenuView;
	private Button xsBtn;
	private ImageView secondBtn;
	private RelativeLayout bg;
	private Button hyBtn;
	private CircleImageView avatar;
	// 表示是否退出App
	private boolean isBackClick = false;
	/**
	 * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 makes
	 * the first press always prompt.
	 */
	private long touchTime = 0;

	private Button qgBtn;
	private Button qyBtn;
	private String dateTime;
	/**
	 * Base64 avatar string copied from the user record in initData.
	 */
	private String bit;

	@Override
	protected void initView() {
		// Everything below needs this layout inflated, since findViewById returns views from it.
		setContentView(R.layout.activity_new_home);
		if (SystemUtils.getOSVersionSDKINT() >= 19) {

			// A translucent status bar lets the layout draw behind it; the tint manager then
			// controls the bar colour.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			tintManager = new SystemBarTintManager(this);
			// enable status bar tint
			tintManager.setStatusBarTintEnabled(true);
			// enable navigation bar tint
			tintManager.setNavigationBarTintEnabled(true);

			// A fully transparent tint, so the screen background shows through both system bars.
			tintManager.setTintColor(Color.parseColor("#00000000"));
		}
		secondBtn = (ImageView)findViewById(R.id.second_btn);
		avatar = (CircleImageView) findViewById(R.id.avatar);
		qgBtn = (Button) findViewById(R.id.qgsx_btn);
		qyBtn = (Button) findViewById(R.id.qysx_btn);
		hyBtn= (Button) findViewById(R.id.hy_btn);
		xsBtn = (Button) findViewById(R.id.xssx_btn);
		mETurntableMenuView = (ETurntableMenuView) findViewById(R.id.eturnable_view);
		bg = (RelativeLayout) findViewById(R.id.bg);
		// Must run after the findViewById calls above, because both methods dereference the view
		// fields.
		initData();
		initListener();

	}

	private void initData() {
		dateTime = new SimpleDateFormat("MMdd, yyyy", Locale.ENGLISH).format(new Date());
		// The menu defaults to a square of the shorter length and is only reshaped when the longer
		// side exceeds 1.4 times the shorter. For example, with lengths 1080 and 1920 (portrait,
		// width 1080), 1512 < 1920, so the menu becomes 1080 x 810. In landscape 1920 x 1080 it
		// becomes 1512 x 1080. With lengths 1080 and 1400, 1512 is not below 1400, so it stays
		// 1080 x 1080.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(HomeUtils.getMinLenght(this), HomeUtils.getMinLenght(this));
		if (HomeUtils.getMinLenght(this) * 1.4f < HomeUtils.getMaxLenght(this)) {
			if (HomeUtils.getWidth(this) > HomeUtils.getHeigth(this)) {
				layoutParams = new RelativeLayout.LayoutParams((int) (HomeUtils.getHeigth(this) * 1.4f),
						HomeUtils.getHeigth(this));
			} else {
				layoutParams = new RelativeLayout.LayoutParams(HomeUtils.getWidth(this),
						(int) (HomeUtils.getWidth(this) * 0.75f));
			}

		}
		mETurntableMenuView.setLayoutParams(layoutParams);
		// Icons and labels for the turntable items come from DataConstant.
		mETurntableMenuView
				.setMenuItemIconsAndTexts(DataConstant.getImages(1, 3), DataConstant.getTexts(3));
		// Each level of the auth bean is checked for null before the user fields are read, so a
		// missing login leaves the default texts and avatar.
		if(Constant.AUTHLEVEL.sAuthBean != null && Constant.AUTHLEVEL.sAuthBean.getData() != null && Constant.AUTHLEVEL.sAuthBean.getData().getUser() != null) {
			// The greeting joins the time-based greeting and the user name with a comma; the job
			// text is set only in this same branch.
			if(Constant.AUTHLEVEL.sAuthBean.getData().getUser().getUserName() != null) {
				((TextView) findViewById(R.id.username)).setText(
						Constant.AUTHLEVEL.sAuthBean.getData().getUser().getTimeGreetings() + ","
								+ Constant.AUTHLEVEL.sAuthBean.getData().getUser().getUserName());
				((TextView) findViewById(R.id.deparment)).setText(Constant.AUTHLEVEL.sAuthBean.getData().getUser().getJobDesc());
			}
			if(Constant.AUTHLEVEL.sAuthBean.getData().getUser().getGraphic() != null &&
					Constant.AUTHLEVEL.sAuthBean.getData().getUser().getGraphic() != "") {
				bit = Constant.AUTHLEVEL.sAuthBean.getData().getUser().getGraphic();
				// The avatar is replaced only when the string decodes to a bitmap, otherwise the
				// layout's default image stays.
				if(FileUtil.base64ToBitmap(bit) != null) {
					avatar.setImageBitmap(FileUtil.base64ToBitmap(bit));
				}
			}

		}
	}

	private void initListener() {
		// Sales report button: a null auth bean triggers the restart path, and otherwise the
		// online-sales flag decides the extra passed to OnlineReportActivity.
		xsBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(Constant.AUTHLEVEL.sAuthBean == null) {
					// With no auth data, the app shows a toast, waits one second, then restarts
					// from its launch intent with CLEAR_TOP and closes this screen.
					Toast.makeText(HomeNewActivity.this, "数据异常,即将重新启动.",
				             Toast.LENGTH_LONG).show();
				       try {
				         Thread.sleep(1000L);
				       } catch (InterruptedException e) {
				         e.printStackTrace();
				       }
				       
				       Intent i = getPackageManager()        
				               .getLaunchIntentForPackage(getPackageName());        
				           i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				           startActivity(i);
				           finish(); 
					} else if(Constant.AUTHLEVEL.sAuthBean.getData() != null) {
						if(Constant.AUTHLEVEL.sAuthBean.getData().getO2oSaleFlag() != null) {
							// The flag is tested with contains in the order 1, 2, 3, 4, and the
							// first match wins. For example, "23" sends sale_flag "2". A flag with
							// none of these digits, a null flag or null data all end in the same
							// authorization toast.
							if (Constant.AUTHLEVEL.sAuthBean.getData().getO2oSaleFlag().contains("1")) {
								Intent intent = new Intent(HomeNewActivity.this, OnlineReportActivity.class);
								intent.putExtra("sale_flag", "1");
								startActivity(intent);
							} else if (Constant.AUTHLEVEL.sAuthBean.getData().getO2oSaleFlag().contains("2")) {
								Intent intent = new Intent(HomeNewActivity.this, OnlineReportActivity.class);
								intent.putExtra("sale_flag", "2");
								startActivity(intent);
							} else if (Constant.AUTHLEVEL.sAuthBean.getData().getO2oSaleFlag().contains("3")) {
								Intent intent = new Intent(HomeNewActivity.this, OnlineReportActivity.class);
								intent.putExtra("sale_flag", "3");
								startActivity(intent);
							} else if (Constant.AUTHLEVEL.sAuthBean.getData().getO2oSaleFlag().contains("4")) {
								Intent intent = new Intent(HomeNewActivity.this, OnlineReportActivity.class);
								intent.putExtra("sale_flag", "4");
								startActivity(intent);
							} else {
								Toast.makeText(HomeNewActivity.this,
										"请联系管理员授权", Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(HomeNewActivity.this,
									"请联系管理员授权", Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(HomeNewActivity.this,
								"请联系管理员授权", Toast.LENGTH_LONG).show();
					}
			}
		});

		// Member report button: the VIP flag must equal "1" and the VIP business-unit code must be
		// non-null. Every other case shows the no-permission toast.
		hyBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(Constant.AUTHLEVEL.sAuthBean == null) {
					Toast.makeText(HomeNewActivity.this, "数据异常,即将重新启动.",
				             Toast.LENGTH_LONG).show();
				       try {
				         Thread.sleep(1000L);
				       } catch (InterruptedException e) {
				         e.printStackTrace();
				       }
				       
				       Intent i = getPackageManager()        
				               .getLaunchIntentForPackage(getPackageName());        
				           i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				           startActivity(i);
				           finish(); 
					} else if(Constant.AUTHLEVEL.sAuthBean.getData() != null){
						if(Constant.AUTHLEVEL.sAuthBean.getData().getVipFlag() != null) {
							if(Constant.AUTHLEVEL.sAuthBean.getData().getVipFlag().equals("1")) {
								if(Constant.AUTHLEVEL.sAuthBean.getData().getVipBuCode() != null) {
									// Code "00" opens the member report home. Any other code opens
									// that unit's area report, passing the code and the previous
									// month from CommonUtils.getLastMonth.
									if(Constant.AUTHLEVEL.sAuthBean.getData().getVipBuCode().equals("00")) {
										Intent intent = new Intent(HomeNewActivity.this,MemberReportHomeActivity.class);
										startActivity(intent);
									}else {
										Intent intent = new Intent(HomeNewActivity.this, MemberReportAreaActivity.class);
										String lastmonth = CommonUtils.getLastMonth();
										intent.putExtra("bucode",Constant.AUTHLEVEL.sAuthBean.getData().getVipBuCode());
										intent.putExtra("monthDate", lastmonth);
										startActivity(intent);
									}
								}else {
									Toast.makeText(HomeNewActivity.this, "无此主题报表数据权限",Toast.LENGTH_LONG).show();
								}
							}else {
								Toast.makeText(HomeNewActivity.this, "无此主题报表数据权限",Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(HomeNewActivity.this, "无此主题报表数据权限",Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(HomeNewActivity.this, "无此主题报表数据权限",Toast.LENGTH_LONG).show();
					}
			}
		});
		qgBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the data marks the user as online-only ("1"), nationwide reports are
				// refused before any other check. "1".equals also treats a null flag as not
				// online-only.
				if(Constant.AUTHLEVEL.sAuthBean != null && Constant.AUTHLEVEL.sAuthBean.getData() != null
						&& "1".equals(Constant.AUTHLEVEL.sAuthBean.getData().isOnlyO2OFlag())) {
					Toast.makeText(HomeNewActivity.this,
							"请联系管理员授权", Toast.LENGTH_LONG).show();
					return;
				}
				if(Constant.AUTHLEVEL.sAuthBean == null) {
					Toast.makeText(HomeNewActivity.this, "数据异常,即将重新启动.",
				             Toast.LENGTH_LONG).show();
				       try {
				         Thread.sleep(1000L);
				       } catch (InterruptedException e) {
				         e.printStackTrace();
				       }
				       
				       Intent i = getPackageManager()        
				               .getLaunchIntentForPackage(getPackageName());        
				           i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				           startActivity(i);
				           finish(); 
					}else if(Constant.AUTHLEVEL.sAuthBean.getData() != null) {
						if(Constant.AUTHLEVEL.sAuthBean.getData().getCountryFlag() != null) {
							// Only a country flag of exactly "1" opens the nationwide report;
							// anything else shows the authorization toast.
							if (Constant.AUTHLEVEL.sAuthBean.getData().getCountryFlag().equals("1")) {
								Intent intent = new Intent(HomeNewActivity.this, BusinessAllActivity.class);
								startActivity(intent);
							}else {
								Toast.makeText(HomeNewActivity.this,
										"请联系管理员授权", Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(HomeNewActivity.this,
									"请联系管理员授权", Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(HomeNewActivity.this,
								"请联系管理员授权", Toast.LENGTH_LONG).show();
					}
			}
		});
		// Tapping the avatar opens the settings screen.
		avatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeNewActivity.this, SettingActivity.class);
				startActivity(intent);
			}
		});
		mETurntableMenuView.setOnMenuItemClickListener(new ETurntableMenuView.OnMenuItemClickListener() {

			@Override
			public void itemClick(View view, int postion) {
				// Uses the menu's current position rather than the postion argument. Position 1
				// shows the nationwide, regional and sales buttons. Position 2 shows the second
				// image button. Any other position shows the member button. Each position has its
				// own background.
				if (mETurntableMenuView.getCurPosition() == 1) {
					secondBtn.setVisibility(View.GONE);
					qgBtn.setVisibility(View.VISIBLE);
					qyBtn.setVisibility(View.VISIBLE);
					hyBtn.setVisibility(View.GONE);
					xsBtn.setVisibility(View.VISIBLE);
					
					bg.setBackgroundResource(R.drawable.one_bg);
				} else {
					
					if (mETurntableMenuView.getCurPosition() == 2) {
						bg.setBackgroundResource(R.drawable.three_bg);
						secondBtn.setVisibility(View.VISIBLE);
						hyBtn.setVisibility(View.GONE);
						xsBtn.setVisibility(View.GONE);
					} else {
						bg.setBackgroundResource(R.drawable.two_bg);
						hyBtn.setVisibility(View.VISIBLE);
						secondBtn.setVisibility(View.GONE);
					}
					// The nationwide, regional and sales buttons are hidden for every position
					// other than 1.
					qgBtn.setVisibility(View.GONE);
					qyBtn.setVisibility(View.GONE);
					xsBtn.setVisibility(View.GONE);
				}
			}
		});

		// Regional report button: the online-only check is repeated here, then the numeric auth
		// level CODE picks the entry screen.
		qyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Constant.AUTHLEVEL.sAuthBean != null && Constant.AUTHLEVEL.sAuthBean.getData() != null
						&& "1".equals(Constant.AUTHLEVEL.sAuthBean.getData().isOnlyO2OFlag())) {
					Toast.makeText(HomeNewActivity.this,
							"请联系管理员授权", Toast.LENGTH_LONG).show();
					return;
				}
				// The mapping is CODE 1 to the business-unit report (after resetting
				// AUTHLEVEL.type to 0), 2 to area, 3 to formats, 4 or 5 to stores, and 6 or 7 to
				// departments. The last four pass intentType 1. Any other CODE does nothing.
				if (Constant.AUTHLEVEL.CODE == 1) {
					Constant.AUTHLEVEL.type = 0;
					Intent intent = new Intent(HomeNewActivity.this, BusinessUnitActivity.class);
					startActivity(intent);
				} else if (Constant.AUTHLEVEL.CODE == 2) {
					Intent intent = new Intent(HomeNewActivity.this, BusinessAreaActivity.class);
					intent.putExtra("intentType", 1);
					startActivity(intent);

				} else if (Constant.AUTHLEVEL.CODE == 3) {
					Intent intent = new Intent(HomeNewActivity.this, BusinessFormatsActivity.class);
					intent.putExtra("intentType", 1);
					startActivity(intent);
				} else if (Constant.AUTHLEVEL.CODE == 4 || Constant.AUTHLEVEL.CODE == 5) {
					Intent intent = new Intent(HomeNewActivity.this, BusinessStoreActivity.class);
					intent.putExtra("intentType", 1);
					startActivity(intent);
				} else if (Constant.AUTHLEVEL.CODE == 6 || Constant.AUTHLEVEL.CODE == 7) {
					Intent intent = new Intent(HomeNewActivity.this, BusinessDeparmentActivity.class);
					intent.putExtra("intentType", 1);
					startActivity(intent);
				}
			}
		});
	}

	// 点击后退按钮监听 当用户点击BACK时，程序不退出，提示终端再次点击后退
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press shows a prompt and records the time. A second press within 1500 ms
		// exits. For example, presses at t and t+1000 exit, while a second press at t+2000 prompts
		// again and restarts the window. Returning true consumes the key, so this screen never
		// simply finishes on back.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - touchTime > 1500) {
				UIUtils.showToastSafe("再按一次退出应用");
				touchTime = System.currentTimeMillis();
			} else {
				isBackClick = true;
				// The shared avatar bitmap is cleared before exiting, so onResume does not pick it
				// up again.
				Constant.AUTHLEVEL.bit = null;
				BActivity.exitApp();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Marks the screen as left once the activity is destroyed.
		isBackClick = true;
	}

	@Override
	protected void onResume() {
		// A bitmap stored in the shared AUTHLEVEL.bit replaces the avatar on every resume, taking
		// precedence over whatever was set before.
		if(Constant.AUTHLEVEL.bit != null) {
			avatar.setImageBitmap(Constant.AUTHLEVEL.bit);
		}
		super.onResume();
	}
}
