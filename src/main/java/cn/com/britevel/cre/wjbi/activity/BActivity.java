package cn.com.britevel.cre.wjbi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen. onCreate hides the window title and calls initView, where the screen sets
 * its content. Every live instance is kept in a list so that exitApp can close them all.
 */
public abstract class BActivity extends FragmentActivity {

    private static final List<Activity> activities = new ArrayList<Activity>();

    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activities.add(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        closeProgressDialog();
        activities.remove(this);
        super.onDestroy();
    }

    /**
     * 初始化界面: sets the content view and finds the views.
     */
    protected abstract void initView();

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * Height of the status bar in pixels, 0 when the platform has no "status_bar_height".
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 退出应用: finishes every open screen.
     */
    public static void exitApp() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Shows this screen's loading dialog. */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Closes this screen's loading dialog if it is showing. */
    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
