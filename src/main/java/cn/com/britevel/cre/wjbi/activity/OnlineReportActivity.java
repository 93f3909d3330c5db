/*
 * Hosts a web page bundled in the app assets and gives it a small Java bridge. initView sets the
 * layout and the status bar colour, reads the sale_flag extra, configures the WebView with
 * JavaScript on and the MethodChannel object registered, and then loads the page. Through the
 * bridge the page can fetch the current auth data as JSON or ask the activity to close. The
 * hardware back key first walks back through the web history.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.utils.Constant;

import com.google.gson.Gson;

public class OnlineReportActivity extends BActivity {
    private WebView webView;
    private String saleFlag;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_online_report);
        setStatusBar();
        initVariables();

        initWebView();
        loadUrl();

    }

    private void initVariables() {
        Intent intent = getIntent();
        // Read from the launching intent; it is null if the extra was not given.
        saleFlag=intent.getStringExtra("sale_flag");
    }

    private void loadUrl() {
        webView.loadUrl("file:///android_asset/www/index.html");
    }

    private void initWebView() {
        //表单
        webView = (WebView) findViewById(R.id.web_view);
        // Registered under the name MethodChannel before the page loads, so the script can reach
        // it on the first load.
        webView.addJavascriptInterface(new MethodChannel(), "MethodChannel");//添加js监听

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setAllowFileAccessFromFileURLs(true);
    }

    public void setStatusBar() {
        Window window = getWindow();
        //设置状态栏背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the web history first; only when none is left is the key passed
            // on, which ends the activity.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                // 结束Activity
                webView.removeAllViews();
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public class MethodChannel {
        @JavascriptInterface
        public String getAuthInfo(String json) {
            // Returns the auth bean serialised by Gson, or null when none is set; the json
            // argument is not read.
            if (Constant.AUTHLEVEL.sAuthBean != null) {
                Gson gson=new Gson();
                return gson.toJson(Constant.AUTHLEVEL.sAuthBean);
            }
            return null;
        }


        @JavascriptInterface
        public void back(String msg) {
            // Lets the page close this screen; msg is not read.
            OnlineReportActivity.this.finish();
        }

    }

}
