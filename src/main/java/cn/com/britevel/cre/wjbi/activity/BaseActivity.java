/*
 * Base screen that inflates a shared layout with a title bar, puts the subclass's view from
 * initContentView into container_fl, and sends each title-bar tap to an overridable hook. Starts
 * and finishes use slide animations. The annotate button runs a chain: a pen-colour popup stores
 * the colour and requests storage permissions, then onRequestPermissionsResult screenshots
 * container_fl and opens PostilActivity. Volley helpers send GET requests with the same two auth
 * headers from SPManager and report back through the volleySucceed/volleyFailed hooks. Requests
 * tagged with the activity are cancelled in onDestroy.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.MenuItem;
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.SearchActivity;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.SystemUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.MenuPopup;
import cn.com.britevel.cre.wjbi.weight.SubmitDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement initContentView and may override any title*Click hook or initTitle to
 * change which title buttons are shown.
 */
public abstract class BaseActivity extends BActivity {
	/**
	 * All view fields here are assigned in initView, so they stay null until it has run.
	 */
	protected LinearLayout title_menu_layout,title_screening_layout,title_collection_layout,
	title_comment_layout,title_share_layout,title_home_layout;
	protected FrameLayout container_fl;
	/**
	 * Only created on API 19 and above; on older devices it stays null.
	 */
	protected SystemBarTintManager tintManager;
	
	protected RelativeLayout title_back_layout;
	protected RelativeLayout title_finish_layout;
	protected RelativeLayout rl_title_root;
	protected TextView title_name_tv;
	/**
	 * chooseTime is bound to title_screening_layout2 and chooseDT to title_collection_layout2.
	 */
	protected TextView chooseTime;
	protected TextView chooseDT;
	public TextView rightOkBtn;
	
	protected LinearLayout title_btn;
	protected TextView title_sqpg_btn;
	protected TextView title_ys_btn;
	protected TextView title_djsc_btn;
	protected TextView title_more_btn;
	
	protected LinearLayout title_search_layout;
    /**
     * Assigned only on API 19 and above, where it receives the status bar padding.
     */
    private RelativeLayout ll_root;
    
    /**
     * Shared by collectionData and collectionDataDelete: each call replaces it, so the response
     * listeners dismiss whichever dialog was created last.
     */
    private LoadingDialog mLoadingDialog;
   
    /**
     * Pen colour picked in the annotate popup ("red", "yellow" or "blue"), sent to PostilActivity
     * as the "color" extra.
     */
    String colors="";
    /**
     * 标题栏批注菜单
     */
    private MenuPopup menuPopup;
    /**
     * Binds every title view before initTitle and the click wiring use them, and adds the subclass
     * content last.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_base);
        // With a translucent status bar the window draws under it, so the root is padded by the
        // status bar height and the bar is tinted with main_color.
        if(SystemUtils.getOSVersionSDKINT()>=19){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			tintManager = new SystemBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(true);
			tintManager.setTintColor(UIUtils.getColor(R.color.main_color));
			rl_title_root=(RelativeLayout)findViewById(R.id.rl_title_root);
			rl_title_root.setVisibility(View.VISIBLE);
			ll_root=(RelativeLayout)findViewById(R.id.ll_root);
			int statusbarHeight = getStatusBarHeight();
			ll_root.setPadding(0, statusbarHeight, 0, 0);
			
		}

        title_back_layout=(RelativeLayout)findViewById(R.id.title_back_layout);
        title_finish_layout=(RelativeLayout)findViewById(R.id.title_finish_layout);
        title_name_tv=(TextView)findViewById(R.id.title_name_tv);
        title_screening_layout=(LinearLayout)findViewById(R.id.title_screening_layout);
        title_collection_layout=(LinearLayout)findViewById(R.id.title_collection_layout);
        title_comment_layout=(LinearLayout)findViewById(R.id.title_comment_layout);
        title_share_layout=(LinearLayout)findViewById(R.id.title_share_layout);
        title_menu_layout=(LinearLayout)findViewById(R.id.title_menu_layout);
        title_home_layout=(LinearLayout)findViewById(R.id.title_home_layout);
        title_search_layout=(LinearLayout)findViewById(R.id.title_search_layout);
        chooseDT=(TextView)findViewById(R.id.title_collection_layout2);
        chooseTime=(TextView)findViewById(R.id.title_screening_layout2);
        rightOkBtn=(TextView)findViewById(R.id.right_ok);
        
		title_btn=(LinearLayout)findViewById(R.id.title_btn);
		title_djsc_btn=(TextView)findViewById(R.id.title_djsc_btn);
		title_sqpg_btn=(TextView)findViewById(R.id.title_sqpg_btn);
		title_ys_btn=(TextView)findViewById(R.id.title_ys_btn);
		title_more_btn=(TextView)findViewById(R.id.title_more_btn);
        // Must run after all the findViewById calls above, because it sets the visibility of those
        // views.
        initTitle();
        title_search_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleSearchClick();
			}
		});
        title_home_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleHomeClick();
			}
		});
        title_back_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleBackClick();
			}
		});
        // Tapping the title text acts the same as the back button.
        title_name_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleBackClick();
			}
		});
        title_finish_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleFinishClick();
			}
		});
        title_screening_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleScreeningClick();
			}
		});
        title_collection_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleCollectionClick();
			}
		});
        title_comment_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleCommentClick(v);
			}
		});
        title_share_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleShareClick();
			}
		});
        title_menu_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleMenuClick(v);
			}
		});
        container_fl=(FrameLayout)findViewById(R.id.container_fl);
        // initContentView is called once per initView, and the returned view must not already have
        // a parent, or addView throws.
        container_fl.addView(initContentView());
    }
    
    /**
     * By default the menu button opens settings; subclasses can override it, for example to show a
     * popup that calls startMenuPop.
     */
    protected void titleMenuClick(View v){
    	startActivity(new Intent(this,SettingActivity.class));
    }
	
    /**
     * Positions 0, 1 and 2 open collection, message centre and settings; any other position does
     * nothing.
     */
    protected void startMenuPop(int position){
		switch (position) {
		case 0:
			startActivity(new Intent(this,MyCollectionActivity.class));
			break;
		case 1:
			startActivity(new Intent(this,MessageCenterActivity.class));
			break;
		case 2:
			startActivity(new Intent(this,SettingActivity.class));
			break;
		}
	}
    /**
     * Starts the home screen, then finishes this one so it is not left on the back stack.
     */
    protected void titleHomeClick(){
    	startActivity(new Intent(this,HomeNewActivity.class));
    	finish();
    }
    
    protected void titleSearchClick(){
    	startActivity(new Intent(this,SearchActivity.class));
    }
    
    /**
     * Empty hooks, so the share and screening buttons do nothing unless a subclass overrides them.
     */
    protected void titleShareClick(){
    	
    }
    
    protected void titleScreeningClick(){
    	
    }
    
    /**
     * A new popup is built on each tap. Item order sets the position, so positions 0, 1 and 2 map
     * to red, yellow and blue.
     */
    protected void titleCommentClick(View v){
    	menuPopup = new MenuPopup(this, 0, 0);
		menuPopup.addAction(new MenuItem(this, "红笔批注", R.drawable.comment_red,true));
		menuPopup.addAction(new MenuItem(this, "黄笔批注", R.drawable.comment_yellow,true));
		menuPopup.addAction(new MenuItem(this, "蓝笔批注", R.drawable.comment_blue,true));
		menuPopup.setItemOnClickListener(new MenuPopup.OnItemOnClickListener() {
			@Override
			public void onItemClick(MenuItem item, int position) {
				switch (position) {
				case 0:
					setStrokeColorInBase("red");
					break;
				case 1:
					setStrokeColorInBase("yellow");
					break;
				case 2:
					setStrokeColorInBase("blue");
					break;
				}
			}
		});
		//设置箭头显示
		menuPopup.setShowRightPoint(false);
		menuPopup.show(v);
    }
    protected void titleCollectionClick(){
    	// Only the confirm button calls titleCollection, which is empty here, so a subclass must
    	// override it to save anything.
    	final SubmitDialog dialog=new SubmitDialog(this, "确认收藏此报表？", "确认收藏", "取消");
		dialog.setOnOkClick(new SubmitDialog.OnOkClick() {
			@Override
			public void onOkClick() {
				titleCollection();
			}
		});
		dialog.showSubmitDialog();	
    }
    
    protected void titleCollection(){
    	
    }
    
    /**
     * Finish and back both close the screen with the reverse slide animation.
     */
    protected void titleFinishClick(){
    	animFinish();
    }
    
    protected void titleBackClick(){
    	animFinish();
    }
    
    protected abstract View initContentView();
    
    /**
     * Default title bar: back, title and search shown, everything else hidden; subclasses override
     * this to reveal their buttons.
     */
    protected void initTitle(){
    	title_back_layout.setVisibility(View.VISIBLE);
    	title_name_tv.setVisibility(View.VISIBLE);
    	title_menu_layout.setVisibility(View.GONE);
    	title_home_layout.setVisibility(View.GONE);
    	title_screening_layout.setVisibility(View.GONE);
    	title_collection_layout.setVisibility(View.GONE);
    	title_comment_layout.setVisibility(View.GONE);
    	title_share_layout.setVisibility(View.GONE);
    	chooseDT.setVisibility(View.GONE);
    	chooseTime.setVisibility(View.GONE);
    	rightOkBtn.setVisibility(View.GONE);
    	title_finish_layout.setVisibility(View.GONE);
    	title_search_layout.setVisibility(View.VISIBLE);
    	title_btn.setVisibility(View.GONE);
    }

    /**
     * 启动新界面并播放进入动画
     */
   @Override
   public void startActivity(Intent intent){
       // overridePendingTransition must follow the start call directly to replace the default
       // transition, so every startActivity in this class slides in from the right.
       super.startActivity(intent);
       overridePendingTransition(R.anim.slide_in_right,
               R.anim.slide_out_left);
   }
   /**
    *  startActivityForResult
    * */
   @Override
   public void startActivityForResult(Intent intent,int code){
       super.startActivityForResult(intent,code);
       overridePendingTransition(R.anim.slide_in_right,
               R.anim.slide_out_left);
   }

   /**
    * Activity关闭时播放退出动画
    */
   public void animFinish(){
       scrollToFinishActivity();
   }
   
   /**
    * 关闭当前窗口并播放滑出动画
    */
   public void scrollToFinishActivity() {
       // Uses the left-in/right-out pair, the mirror of the start animation, so closing looks like
       // sliding back.
       finish();
       overridePendingTransition(R.anim.slide_in_left,
               R.anim.slide_out_right);  
   }
   
   /**
    * 截图保存到外部存储
	 */
	protected void btnClick(View view,String name) {
		// Writes a PNG of the view's drawing cache to the storage root as wjbi_<name>.png. For
		// example, name "img1700000000000" gives wjbi_img1700000000000.png. Exceptions are printed
		// and any partial file is removed, so the caller can check whether the file exists.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd_HH-mm-ss", Locale.US);
		// The PNG itself goes to the storage root, not into this directory, so its path only
		// depends on name.
		String upload_dir_path = Environment.getExternalStorageDirectory()
				+ "/wjbi";
		String upload_file_path = Environment.getExternalStorageDirectory()
				+ "/wjbi_"+name+".png";
		File upload_dir = new File(upload_dir_path);
		if (!upload_dir.exists()) {
			try {
				upload_dir.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The drawing cache must be built before getDrawingCache can return the rendered view.
		view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        
        int barHeight = 0;
        // Reads the internal status_bar_height resource id by reflection; if any step throws, the
        // stack trace is printed and barHeight stays 0.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            barHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        
        Bitmap cache = view.getDrawingCache();
        // The cache is copied before destroyDrawingCache releases it; a null cache, for example
        // from a view with no size, means no file is written.
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        view.destroyDrawingCache();
		if (bitmap != null) {
			LogUtils.e("bitmap got!");
			try {
				// 输出到文件
				FileOutputStream out = new FileOutputStream(upload_file_path);
				// PNG is lossless, so the quality value 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				LogUtils.e("file"+upload_file_path+" output done.");
			} catch (Exception e) {
				e.printStackTrace();
				new File(upload_file_path).delete();
			}
		} else {
			LogUtils.e("bitmap is NULL!");
		}
	}
	
	/**
	 * The permission result arrives later through onRequestPermissionsResult, which reads colors,
	 * so it holds the new colour by the time it is used.
	 */
	protected void setStrokeColorInBase(String color){
    	requestPermission();
    	colors=color;
    }

	/**
	 * Lets onRequestPermissionsResult ignore results for requests made elsewhere.
	 */
	private static final int MY_PERMISSION_REQUEST_CODE = 10000;

	/**
	 * Storage access is needed because the screenshot is written to external storage before the
	 * annotate screen opens.
	 */
	private void requestPermission() {

		/**
		 * 第 1 步: 检查是否有相应的权限
		 */
		checkPermissionAllGranted(
				new String[] {
						"android.permission.READ_EXTERNAL_STORAGE",
						"android.permission.WRITE_EXTERNAL_STORAGE"});

		/**
		 * 第 2 步: 请求权限
		 */
		// 一次请求多个权限, 如果其他有权限是已经授予的将会自动忽略掉
		ActivityCompat.requestPermissions(
				this,
				new String[] {
						"android.permission.READ_EXTERNAL_STORAGE",
						"android.permission.WRITE_EXTERNAL_STORAGE"
				},
				MY_PERMISSION_REQUEST_CODE
		);
	}
	/**
	 * 检查是否拥有指定的所有权限
	 */
	private boolean checkPermissionAllGranted(String[] permissions) {
		// Returns false as soon as one permission is missing; an empty array gives true.
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				// 只要有一个权限没有被授予, 则直接返回 false
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions,
			int[] grantResults) {
		// The super call keeps results reaching fragments or other handlers up the chain.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// An empty grantResults array counts as not granted.
		if (requestCode == MY_PERMISSION_REQUEST_CODE) {
			// Example: grantResults {GRANTED, DENIED} turns the flag false at the second entry, so
			// the settings dialog opens instead of the screenshot.
			boolean isAllGranted = grantResults.length > 0;

			// 判断是否所有的权限都已经授予了
			for (int grant : grantResults) {
				if (grant != PackageManager.PERMISSION_GRANTED) {
					isAllGranted = false;
					break;
				}
			}

			if (isAllGranted) {
				// 如果所有的权限都授予了, 则截图并打开批注界面
				String name="img"+System.currentTimeMillis();
				btnClick(container_fl,name);
				// This path must match the one btnClick builds, since btnClick reports failure
				// only by leaving no file.
				if (!new File(Environment.getExternalStorageDirectory() + "/wjbi_" + name + ".png").exists()) {
					Toast.makeText(this, "截图保存失败", Toast.LENGTH_SHORT).show();
					return;
				}
				// Only the colour and base name are passed; the screenshot file stays on storage
				// under that name.
				Intent sb =new Intent(this,PostilActivity.class);
				sb.putExtra("color", colors);
				sb.putExtra("name", name);
				startActivity(sb);
			} else {
				// 弹出对话框告诉用户需要权限的原因, 并引导用户去应用权限管理中手动打开权限按钮
				openAppDetails();
			}
		}
	}
	
	/**
	 * 打开 APP 的详情设置
	 */
	private void openAppDetails() {
		// Shown when any storage permission is denied; its positive button opens this app's system
		// details page, where permissions can be granted by hand.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("备份通讯录需要访问 “通讯录” 和 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
		builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("package:" + getPackageName()));
				// Opens settings as a separate task that is kept out of history and recents, so
				// returning lands back here.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				BaseActivity.this.startActivity(intent);
			}
		});
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	/**
	 * 利用volley框架，解析。
	 * @param urlString
	 */
	public void getDateFromVolley(final String urlString){
		// Without a network the user gets a toast, no request is queued, and neither volley hook
		// is called.
		if (!CRVUtils.isNetworkAvailable(this)){
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();// 提示
			return ;
		}
		// This constructor sends a GET; the response string goes to volleySucceed and the error
		// message to volleyFailed.
		StringRequest sr = new StringRequest(urlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtils.e(""+response);
				BaseActivity.this.volleySucceed(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				LogUtils.e(volleyError.getMessage());
				BaseActivity.this.volleyFailed(volleyError.getMessage());
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("X-SMP-APPCID", SPManager.getInstance().getAppCID());
				map.put("Authorization", SPManager.getInstance().getBase());
				return map;
			}
		};
		// Tagging with the activity lets onDestroy cancel exactly this screen's requests.
		sr.setTag(this);
		// 20000 ms timeout, one retry, multiplier 1.0: the retry's timeout becomes 20000 + 20000 ×
		// 1.0 = 40000 ms.
		sr.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		VolleyUtil.getQueue(this).add(sr);
	}

	/**
	 * Volley获取数据成功时,调用此方法.
	 * @param result
	 */
	public void volleySucceed(String result){

	}
	
	/**
	 * Volley获取数据失败时,调用此方法.
	 * @param message
	 */
	public void volleyFailed(String message){
		
	}
	/**
	 * 利用volley框架，解析。
	 * @param urlString
	 */
	public void getDateFromVolley(final String urlString, final int what){
		if (!CRVUtils.isNetworkAvailable(this)){
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();// 提示
			return ;
		}
		StringRequest sr = new StringRequest(urlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtils.e(""+response);
				BaseActivity.this.volleySucceed(response,what);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				LogUtils.e(volleyError.getMessage());
				BaseActivity.this.volleyFailed(volleyError.getMessage(),what);
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("X-SMP-APPCID", SPManager.getInstance().getAppCID());
				map.put("Authorization", SPManager.getInstance().getBase());
				return map;
			}
		};
		sr.setTag(this);
		sr.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		VolleyUtil.getQueue(this).add(sr);
	}

	/**
	 * Volley获取数据失败时,调用此方法.
	 * @param message
	 * @param what
	 */
	public void volleyFailed(String message, int what){

	}

	/**
	 * Volley获取数据成功时,调用此方法.
	 * @param result
	 * @param what
	 */
	public void volleySucceed(String result, int what){

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops the listeners of activity-tagged requests from running after
		// destruction; the "insert" and "delete" requests use string tags and are not covered
		// here.
		VolleyUtil.getQueue(this).cancelAll(this);
	}

	/**
	 * 收藏动作
	 * @param type
	 * @param systemID
	 * @param period
	 * @param shopValue
	 */
	public void collectionData(String type, String systemID, String period, String shopValue) {
		try {
			// Only shopValue and period are URL-encoded, for example "a b" becomes "a+b"; type and
			// systemID go into the URL as given.
			shopValue = URLEncoder.encode(shopValue, "UTF-8");
			period = URLEncoder.encode(period, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();// 提示
			return;
		}
		// The dialog is shown before the request is queued, and cancelling it cancels every queued
		// request tagged "insert".
		mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.show();
		String urlString = "https://bi.example:443/cn.com.britevel.cre.wjbi/user?method=insert&userId="
				+ SPManager.getInstance().getUser() + "&sort=" + type +
				"&shopValue=" + shopValue +
				"&key1=" + systemID +
				"&key2=" + period;
		StringRequest sr = new StringRequest(urlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtils.e(""+response);
				if (mLoadingDialog != null) {
					mLoadingDialog.dismiss();
				}
				// Expects a "result" string that is itself JSON with a boolean "flag"; on a parse
				// error the stack trace is printed and no toast appears.
				try {
					JSONObject jsonObject = new JSONObject(response);
					String str = jsonObject.getString("result");
					JSONObject jsonObject2 = new JSONObject(str);
					boolean status = jsonObject2.getBoolean("flag");
					if (status) {
						UIUtils.showToastSafe("收藏成功");
					} else {
						UIUtils.showToastSafe("收藏失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e(error.getMessage());
				if (mLoadingDialog != null) {
					mLoadingDialog.dismiss();
				}
				UIUtils.showToastSafe("收藏失败");
			}
		}
		){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("X-SMP-APPCID", SPManager.getInstance().getAppCID());
				map.put("Authorization", SPManager.getInstance().getBase());
				return map;
			}
		};
		// A string tag, so cancelling the dialog cancels every "insert" request in the shared
		// queue, not just this one.
		sr.setTag("insert");
		mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				VolleyUtil.getQueue(BaseActivity.this).cancelAll("insert");
			}
		});
		sr.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		VolleyUtil.getQueue(this).add(sr);
	}

	/**
	 * Deletes the user's collected entry for systemID; on success it calls
	 * collectionDataDeleteSucceed with position so a subclass can update its list.
	 */
	public void collectionDataDelete(String systemID, final int position) {
		if (!CRVUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();// 提示
			return;
		}
		mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.show();
		// Sends systemID as the sort parameter without URL encoding.
		String urlString = "https://bi.example:443/cn.com.britevel.cre.wjbi/user?method=delete&userId="
				+ SPManager.getInstance().getUser() +
				"&sort=" + systemID;
		StringRequest sr = new StringRequest(urlString, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtils.e(""+response);
				if (mLoadingDialog != null) {
					mLoadingDialog.dismiss();
				}
				try {
					JSONObject jsonObject = new JSONObject(response);
					String str = jsonObject.getString("result");
					JSONObject jsonObject2 = new JSONObject(str);
					boolean status = jsonObject2.getBoolean("flag");
					// collectionDataDeleteSucceed is called only when flag is true, not on a
					// failed flag, a parse error or a network error.
					if (status) {
						UIUtils.showToastSafe("删除成功");
						collectionDataDeleteSucceed(position);
					} else {
						UIUtils.showToastSafe("删除失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e(error.getMessage());
				if (mLoadingDialog != null) {
					mLoadingDialog.dismiss();
				}
				UIUtils.showToastSafe("删除失败");
			}
		}
		){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("X-SMP-APPCID", SPManager.getInstance().getAppCID());
				map.put("Authorization", SPManager.getInstance().getBase());
				return map;
			}
		};
		sr.setTag("delete");
		mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				VolleyUtil.getQueue(BaseActivity.this).cancelAll("delete");
			}
		});
		sr.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		VolleyUtil.getQueue(this).add(sr);
	}

	/**
	 * Empty hook, called on the main thread after a confirmed delete with the position the caller
	 * passed.
	 */
	protected void collectionDataDeleteSucceed(int position){

	}
}
