/*
 * Drives the login screen: it restores saved credentials, checks a remote app catalog for a newer
 * version, and signs the user in through a presenter that reports back through the View callbacks.
 * On the login button, the trimmed name and password are saved, validated and passed to
 * BusinessLoginPresenter.Login, and a push binding request goes out alongside whenever the push
 * SDK has a client id. A successful login arrives in showHomeData, which asks the presenter for
 * user info; showUserInfo then maps the returned AuthBean into the static Constant.AUTHLEVEL
 * fields and opens HomeNewActivity. The update check starts from initView on a Volley queue, and
 * its result reaches mHandler as a message that may open an upgrade dialog. The presenter is
 * attached in initView, and in onDestroy it is detached while tagged requests and handler messages
 * are cleared.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.bean.LoadingImgBean;
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant;
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AuthBean;
import cn.com.britevel.cre.wjbi.login.CRVLogonCoreListener;
import cn.com.britevel.cre.wjbi.login.RegisterSevice;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager;
import cn.com.britevel.cre.wjbi.utils.AppUtils;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.SystemUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.UpdateUtil;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.SubmitDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.britevel.crv.mc.ui.activity.BusinessLoginaContract;
import com.britevel.crv.mc.ui.activity.main.BusinessLoginPresenter;
import com.igexin.sdk.PushManager;

import net.arnx.jsonic.JSON;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登入界面
 */
public class LoginActivity extends BActivity implements CRVLogonCoreListener, BusinessLoginaContract.View {

    /**
     * Message codes posted to mHandler by the update check. Only MSG_RESP_UPDATE has a case in
     * handleMessage, so the no-update and error codes fall to default and change nothing.
     */
    private static final int MSG_RESP_NO_UPDATE = 330;

    // 检查是否需要升级
    private static final int MSG_RESP_UPDATE = 220;
    private static final int MSG_RESP_UPDATE_ERROR = 440;
    /**
     * Input fields bound in initView; noTokenLogin fills them from saved values and doLoginOnClick
     * reads them.
     */
    private EditText login_username_et;
    private EditText login_pwd_et;
    private SystemBarTintManager tintManager;
    private Context instance;
    private String username;
    private String password;
    private String access_pwd;
    private String bisHint;
    /**
     * Non-cancelable dialog shown while login is in flight; it is dismissed in showHomeData,
     * showError and the error branches of showUserInfo.
     */
    private ProgressDialog pd;
    private Intent data;
    private RegisterSevice registerSevice;

    private BaseApplication mApplication;
    private final int TOAST_SHOW_TIME = 1000;
    private String pwd;
    /**
     * Presenter created with the activity. attachView in initView must run before Login is called,
     * and detachView in onDestroy pairs with it.
     */
    private BusinessLoginPresenter logins = new BusinessLoginPresenter();

    @Override
    protected void initView() {
        // Stores the guide marker as true each time this screen starts.
        SPManager.getInstance().saveGuideMarker(true);
        data = getIntent();
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.activity_login_page);
        instance = this;
        logins.attachView(this);
        // A translucent status bar needs API 19 or higher; on older versions the window keeps its
        // default bars.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            // KitKat 4.4 开始就可以使用透明的状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager manager = new SystemBarTintManager(this);
            manager.setStatusBarTintEnabled(true);
            // enable navigation bar tint
            manager.setNavigationBarTintEnabled(true);
            // A fully transparent tint lets the layout show through both system bars.
            manager.setTintColor(Color.parseColor("#00000000"));
        }

        login_username_et = (EditText) findViewById(R.id.login_username_et);
        login_pwd_et = (EditText) findViewById(R.id.login_pwd_et);
        // The update check runs on the network queue and reports through mHandler, so it does not
        // depend on the progress dialog created below.
        onCheckUpdateClick();
        pd = new ProgressDialog(LoginActivity.this);
        pd.setTitle("登录中");
        pd.setMessage("正在验证...");
        pd.setCancelable(false);
        noTokenLogin();
    }

    /**
     * 未获取token时的登录
     */
    protected void noTokenLogin() {

        // Saved values come from the last login attempt, because doLoginOnClick stores them before
        // validating. Empty values leave the fields blank.
        String name = SPManager.getInstance().getUser();
        String pwd = SPManager.getInstance().getPwd();
        if (!TextUtils.isEmpty(name)) {
            login_username_et.setText(name);
        }
        if (!TextUtils.isEmpty(pwd)) {
            login_pwd_et.setText(pwd);
        }
        // Clearing the user name also clears the password field, so a different user starts with
        // an empty password. Only the fully empty case acts; partial edits keep the password.
        login_username_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    login_pwd_et.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ((Button) findViewById(R.id.login_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLoginOnClick();
            }
        });
    }

    protected void doLoginOnClick() {
        // Inputs are trimmed, so a name made only of spaces counts as empty in the check below.
        username = login_username_et.getText().toString().trim();
        pwd = login_pwd_et.getText().toString().trim();
        // Values are saved even when validation then fails, and noTokenLogin restores them on the
        // next start.
        SPManager.getInstance().saveUser(username);
        SPManager.getInstance().savePwd(pwd);
        // The client id may be null or empty before the push SDK has registered, in which case no
        // push binding is sent.
        String clientid = PushManager.getInstance().getClientid(LoginActivity.this);
        // The empty-field check runs before the network check. Either failure returns with a toast
        // and does not show the dialog.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "用户名或密码不能为空", 1000).show();
            return;
        } else if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
            return;
        } else {//登录
            // Shows the dialog only if it is not already visible.
            if (!pd.isShowing()) {
                pd.show();
            }
            // Push binding runs alongside login and does not wait for it.
            if (clientid != null && !"".equals(clientid))
                bindPush(username, clientid, requestDataListeners);
            // The result comes back through showHomeData on success or showError on failure.
            logins.Login(username, pwd);
        }
    }

    /**
     * Listener handed to bindPush. Every callback is empty, so the binding outcome has no effect
     * on the login flow.
     */
    private NetResponseStateHelper.NetState.StateListener requestDataListeners =
            new NetResponseStateHelper.NetState.StateListener() {

                @Override
                public void onLoading() {
                }

                @Override
                public void onRequestSuccess(String response) {

                }

                @Override
                public void onRequestError(String msg) {
                }
            };
    private NetResponseStateHelper.NetState.StateListener roleLevelListeners =
            new NetResponseStateHelper.NetState.StateListener() {

                @Override
                public void onLoading() {
                }

                @Override
                public void onRequestSuccess(String response) {
                    try {
                        if (!StringUtils.isEmptys(response)) {
                            Log.e("新授权接口：", response);
                            AuthBean mAuthBean = JSON.decode(response, AuthBean.class);
                            if (mAuthBean != null) {
                                if (mAuthBean.getCode() == 0) {
                                    if (mAuthBean.getData() != null) {
                                        if (!StringUtils.isEmptys(mAuthBean.getData().getPageAuth().getCode())) {
                                            if (mAuthBean.getData().getPageAuth().getCode().equals("PAGE_NEW_SHOP")) {
                                                Constant.AUTHLEVEL.CODE = 5;
                                            } else if (mAuthBean.getData().getPageAuth().getCode().equals("PAGE_SHOP")) {
                                                Constant.AUTHLEVEL.CODE = 4;
                                                Constant.AUTHLEVEL.type = 7;
                                            } else if (mAuthBean.getData().getNewBuList().size() > 0) {
                                                Constant.AUTHLEVEL.CODE = 1;
                                            } else if (mAuthBean.getData().getPageAuth().getCode().equals("PAGE_BU")) {
                                                Constant.AUTHLEVEL.CODE = 1;
                                            } else if (mAuthBean.getData().getNewBuAuth().getAreaList().size() > 0 && mAuthBean.getData().getNewBuAuth().getBizList().size() == 0 && mAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() == 0) {
                                                Constant.AUTHLEVEL.CODE = 2;
                                                Constant.AUTHLEVEL.type = 5;
                                            } else if (mAuthBean.getData().getNewBuAuth().getAreaList().size() == 0 && mAuthBean.getData().getNewBuAuth().getBizList().size() > 0 && mAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() == 0) {
                                                Constant.AUTHLEVEL.CODE = 3;
                                                Constant.AUTHLEVEL.type = 6;
                                            } else if (mAuthBean.getData().getNewBuAuth().getAreaList().size() > 0 && mAuthBean.getData().getNewBuAuth().getBizList().size() > 0 && mAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() == 0) {
                                                if (mAuthBean.getData().getPageAuth().getCode().equals("PAGE_AREA")) {
                                                    Constant.AUTHLEVEL.CODE = 2;
                                                    Constant.AUTHLEVEL.type = 5;
                                                } else if (mAuthBean.getData().getPageAuth().getCode().equals("PAGE_BIZ")) {
                                                    Constant.AUTHLEVEL.CODE = 3;
                                                    Constant.AUTHLEVEL.type = 6;
                                                } else {
                                                    Constant.AUTHLEVEL.CODE = 0;
                                                }
                                            } else if (mAuthBean.getData().getNewBuAuth().getAreaList().size() == 0 && mAuthBean.getData().getNewBuAuth().getBizList().size() == 0 && mAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() > 0 && mAuthBean.getData().getPageAuth().getCode().equals("PAGE_GOODS_LV1")) {
                                                Constant.AUTHLEVEL.CODE = 6;
                                            } else if (mAuthBean.getData().getNewBuAuth().getAreaList().size() == 0 && mAuthBean.getData().getNewBuAuth().getBizList().size() == 0 && mAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() > 0 && mAuthBean.getData().getPageAuth().getCode().equals("PAGE_GOODS_BU") && mAuthBean.getData().getNewBuAuth().getBuList().size() > 0) {
                                                Constant.AUTHLEVEL.CODE = 7;
                                            } else {
                                                Constant.AUTHLEVEL.CODE = 0;
                                            }
                                        }
                                        Constant.AUTHLEVEL.sAuthBean = mAuthBean;
                                    }
                                    startActivity(new Intent(LoginActivity.this, HomeNewActivity.class));
                                    LoginActivity.this.finish();
                                } else {
                                    Constant.AUTHLEVEL.CODE = 0;
                                    if (pd != null)
                                        pd.dismiss();
                                    Toast.makeText(LoginActivity.this, "权限设置出现异常", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Constant.AUTHLEVEL.CODE = 0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onRequestError(String msg) {
                    Toast.makeText(LoginActivity.this, "很抱歉,程序出现异常,即将重新启动.", Toast.LENGTH_SHORT)
                            .show();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Intent i = getPackageManager()
                            .getLaunchIntentForPackage(getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            };

    /**
     * Queues a push binding request on the shared Volley queue. Each view getter of the state
     * helper returns null, so no view is produced for loading, success or error.
     */
    private void bindPush(String ldap, String cId, NetResponseStateHelper.NetState.StateListener listeners) {
        NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(listeners) {

            @Override
            public View getSuccessView() {
                Log.e("bindPushSuccess", "bindPushSuccess");
                return null;
            }

            @Override
            public View getErrorView() {
                return null;
            }

            @Override
            public View getLoadingView() {
                return null;
            }

        });
        // The query carries the user name as ldap, the push client id and a fixed phone type,
        // appended to the base URL from UrlConstant.
        VolleyUtil.getQueue(this).add(new NetRequestExcute(UrlConstant.getBASE_URL() + "api/app_push/binding?ldap=" + ldap + "&cID=" + cId + "&phoneType=ANDROID", listener));
    }

    /**
     * 请求权限等级
     */
    private void getRoleLevel(String url, NetResponseStateHelper.NetState.StateListener listeners) {
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {

            NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(listeners) {

                @Override
                public View getSuccessView() {
                    return null;
                }

                @Override
                public View getErrorView() {
                    return null;
                }

                @Override
                public View getLoadingView() {
                    return null;
                }
            });
            VolleyUtil.getQueue(this).add(new NetRequestExcute(UrlConstant.getBASE_URL() + "api/auth?ldap=" + url, listener));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels queued requests tagged with this activity, such as the update check tagged in
        // onCheckUpdateClick, so their responses are not delivered to a destroyed screen.
        VolleyUtil.getQueue(this).cancelAll(this);
        // A null token removes every pending message, so no update dialog can be shown after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        logins.detachView();
        super.onDestroy();
    }

    /**
     * 是否更新弹窗
     */
    private SubmitDialog updateDialog;
    /**
     * Holds the update query URL until a response arrives, then the download URL parsed from it,
     * which the upgrade button passes to AppUtils.startUpdate.
     */
    private String url;
    private String version;
    /**
     * isUpdating blocks overlapping update checks and is cleared on both response and error;
     * isBackClick, when true, suppresses the upgrade dialog.
     */
    private boolean isUpdating = false;
    private boolean isBackClick = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RESP_UPDATE:

                    if (!isBackClick) {

                        // The version text comes from the field set in the Volley response before
                        // this message was sent.
                        updateDialog = new SubmitDialog(LoginActivity.this, "发现新的版本：" + version, "升级", "取消");
                        updateDialog.setOnOkClick(new SubmitDialog.OnOkClick() {

                            @Override
                            public void onOkClick() {
                                // Starts the update from url, which by now holds the download
                                // address parsed from appInfo.
                                AppUtils.startUpdate(url, LoginActivity.this);
                            }
                        });
                        updateDialog.showSubmitDialog_nocancle();
                    }
                    break;

                default:
                    break;
            }
        }

        ;
    };


    /**
     * 检查版本
     */
    private void onCheckUpdateClick() {
        // With no network there is no check and no later message to mHandler.
        if (!CRVUtils.isNetworkAvailable(this)) {
            UIUtils.showToastSafe("网络不可用！请检查你的网络设置。");
            return;
        }

        // The flag is set before the request is queued, so a second call while one is in flight
        // returns at once.
        if (isUpdating) {
            return;
        }
        isUpdating = true;


        url = "https://appstore.example/MDM_SERVICE/appInfoDetail/getAppInfo?appPackageName=cn.com.britevel.cre.wjbi&devicefamily=a";

        // Volley delivers both listeners on the main thread, so they may touch fields and post to
        // mHandler directly.
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtils.e("" + response);
                isUpdating = false;
                try {
                    // Expects a JSON object whose appInfo value parses as an object with url and
                    // appVersion. A response without appInfo is ignored and sends no message.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("appInfo")) {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("appInfo"));
                        url = jsonObject1.getString("url");
                        version = jsonObject1.getString("appVersion");
                        // A missing key or malformed JSON throws JSONException, and the catch
                        // posts MSG_RESP_UPDATE_ERROR instead.
                        checkUpdate(jsonObject1.getString("url"), jsonObject1.getString("appVersion"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(MSG_RESP_UPDATE_ERROR);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.e(volleyError.getMessage());
                // Clearing the flag lets a later call retry; no message is posted on a network
                // error.
                isUpdating = false;
            }
        }) {
        };
        // The tag lets onDestroy cancel this request by activity.
        stringRequest.setTag(this);
        VolleyUtil.getQueue(this).add(stringRequest);
    }

    /**
     * Posts MSG_RESP_UPDATE when UpdateUtil.checkUpdate returns true for the remote version and
     * the installed version, and MSG_RESP_NO_UPDATE otherwise; only the first leads to a dialog.
     */
    private void checkUpdate(String urls, String version) {
        LogUtils.e(version);
        LogUtils.e(getVersion());
        if (UpdateUtil.checkUpdate(version, getVersion())) {
            mHandler.sendEmptyMessage(MSG_RESP_UPDATE);
        } else {
            mHandler.sendEmptyMessage(MSG_RESP_NO_UPDATE);
        }
    }

    /**
     * Returns the installed versionName, or 1.0.0 if the package lookup throws.
     */
    public String getVersion() {
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return pinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }

    /**
     * Logon core callbacks; this screen takes no action on them.
     */
    @Override
    public void applicationSettingsUpdated() {
    }

    @Override
    public void backendPasswordChanged(boolean configurationChangeSucceed) {

    }

    @Override
    public void traceUploaded() {

    }

    private String AppId;

    /**
     * Called by the presenter after a successful Login. It dismisses the dialog and requests role
     * data for the user name that doLoginOnClick saved just before logging in; the answer arrives
     * in showUserInfo.
     */
    @Override
    public void showHomeData(@Nullable LoadingImgBean imgBeans) {
        if (pd != null)
            pd.dismiss();
        logins.userInfo(SPManager.getInstance().getUser());
    }

    /**
     * Shows the presenter's message and dismisses the dialog, leaving the user on this screen to
     * retry.
     */
    @Override
    public void showError(@NotNull String errorInfo, int flag) {
        Toast.makeText(LoginActivity.this, errorInfo, Toast.LENGTH_LONG).show();
        if (pd != null)
            pd.dismiss();
    }

    /**
     * Maps the role data into static Constant.AUTHLEVEL fields, then opens HomeNewActivity and
     * closes login. A nonzero server code shows an error toast and stays on this screen; a null
     * bean only sets CODE to 0.
     */
    @Override
    public void showUserInfo(@Nullable AuthBean sAuthBean) {
        try {
            if (sAuthBean != null) {
                if (sAuthBean.getCode() == 0) {
                    if (sAuthBean.getData() != null) {
                        // Both fields are reset first, so a page code that is empty or matches no
                        // branch leaves CODE and type at 0 instead of values from an earlier
                        // login.
                        Constant.AUTHLEVEL.CODE = 0;
                        Constant.AUTHLEVEL.type = 0;
                        if (!StringUtils.isEmptys(sAuthBean.getData().getPageAuth().getCode())) {
                            // Branches are tested in order and the first match wins. PAGE_NEW_SHOP
                            // and PAGE_SHOP come first, then any entry in newBuList gives CODE 1
                            // whatever the page code. For example, an areaList of 2, a bizList of
                            // 3 and an empty goods list with PAGE_BIZ reach the mixed branch and
                            // give CODE 3 and type 6.
                            if (sAuthBean.getData().getPageAuth().getCode().equals("PAGE_NEW_SHOP")) {
                                Constant.AUTHLEVEL.CODE = 5;
                            } else if (sAuthBean.getData().getPageAuth().getCode().equals("PAGE_SHOP")) {
                                Constant.AUTHLEVEL.CODE = 4;
                                Constant.AUTHLEVEL.type = 7;
                            } else if (sAuthBean.getData().getNewBuList().size() > 0) {
                                Constant.AUTHLEVEL.CODE = 1;
                            } else if (sAuthBean.getData().getPageAuth().getCode().equals("PAGE_BU")) {
                                Constant.AUTHLEVEL.CODE = 1;
                            } else if (sAuthBean.getData().getNewBuAuth().getAreaList().size() > 0 && sAuthBean.getData().getNewBuAuth().getBizList().size() == 0 && sAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() == 0) {
                                Constant.AUTHLEVEL.CODE = 2;
                                Constant.AUTHLEVEL.type = 5;
                            } else if (sAuthBean.getData().getNewBuAuth().getAreaList().size() == 0 && sAuthBean.getData().getNewBuAuth().getBizList().size() > 0 && sAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() == 0) {
                                Constant.AUTHLEVEL.CODE = 3;
                                Constant.AUTHLEVEL.type = 6;
                            } else if (sAuthBean.getData().getNewBuAuth().getAreaList().size() > 0 && sAuthBean.getData().getNewBuAuth().getBizList().size() > 0 && sAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() == 0) {
                                if (sAuthBean.getData().getPageAuth().getCode().equals("PAGE_AREA")) {
                                    Constant.AUTHLEVEL.CODE = 2;
                                    Constant.AUTHLEVEL.type = 5;
                                } else if (sAuthBean.getData().getPageAuth().getCode().equals("PAGE_BIZ")) {
                                    Constant.AUTHLEVEL.CODE = 3;
                                    Constant.AUTHLEVEL.type = 6;
                                } else {
                                    Constant.AUTHLEVEL.CODE = 0;
                                }
                            } else if (sAuthBean.getData().getNewBuAuth().getAreaList().size() == 0 && sAuthBean.getData().getNewBuAuth().getBizList().size() == 0 && sAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() > 0 && sAuthBean.getData().getPageAuth().getCode().equals("PAGE_GOODS_LV1")) {
                                Constant.AUTHLEVEL.CODE = 6;
                            } else if (sAuthBean.getData().getNewBuAuth().getAreaList().size() == 0 && sAuthBean.getData().getNewBuAuth().getBizList().size() == 0 && sAuthBean.getData().getNewBuAuth().getGoods_LV1List().size() > 0 && sAuthBean.getData().getPageAuth().getCode().equals("PAGE_GOODS_BU") && sAuthBean.getData().getNewBuAuth().getBuList().size() > 0) {
                                Constant.AUTHLEVEL.CODE = 7;
                            } else {
                                Constant.AUTHLEVEL.CODE = 0;
                            }
                            // Flags 1 to 4 map to the same ONLINECODE. Any other value, or an
                            // empty page code that skips this block, leaves ONLINECODE as it was,
                            // because it is not reset above. A null flag throws and lands in the
                            // catch.
                            if (sAuthBean.getData().getO2oSaleFlag().equals("1")) {
                                Constant.AUTHLEVEL.ONLINECODE = 1;
                            } else if (sAuthBean.getData().getO2oSaleFlag().equals("2")) {
                                Constant.AUTHLEVEL.ONLINECODE = 2;
                            } else if (sAuthBean.getData().getO2oSaleFlag().equals("3")) {
                                Constant.AUTHLEVEL.ONLINECODE = 3;
                            } else if (sAuthBean.getData().getO2oSaleFlag().equals("4")) {
                                Constant.AUTHLEVEL.ONLINECODE = 4;
                            }
                        }
                        // The full bean is kept in Constant.AUTHLEVEL.sAuthBean whenever data is
                        // present, even when no branch matched.
                        Constant.AUTHLEVEL.sAuthBean = sAuthBean;
                    }
                    // Navigation also happens for code 0 when data is null, in which case CODE and
                    // type keep their earlier values.
                    startActivity(new Intent(LoginActivity.this, HomeNewActivity.class));
                    LoginActivity.this.finish();
                } else {
                    // A nonzero server code resets CODE, dismisses the dialog and keeps the user
                    // on this screen.
                    Constant.AUTHLEVEL.CODE = 0;
                    if (pd != null)
                        pd.dismiss();
                    Toast.makeText(LoginActivity.this, "权限设置出现异常", Toast.LENGTH_LONG).show();
                }
            } else {
                Constant.AUTHLEVEL.CODE = 0;
            }
        } catch (Exception e) {
            // Any exception, such as a null pageAuth, newBuAuth or list, dismisses the dialog and
            // shows the same error toast.
            e.printStackTrace();
            if (pd != null)
                pd.dismiss();
            Toast.makeText(LoginActivity.this, "权限设置出现异常", Toast.LENGTH_LONG).show();
        }

    }
}
