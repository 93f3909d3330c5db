/*
 * Builds the settings screen: it shows the signed-in user's name, job description and avatar taken
 * from Constant.AUTHLEVEL.sAuthBean, and sends row clicks to other screens, a phone call, cache
 * clearing, an update check or logout. Changing the avatar is a chain of steps: a popup, a
 * permission check, the camera or gallery, ClipImageActivity, decoding the crop, then
 * mPresenter.loadImg, whose showHomeData callback shows the bitmap. The update check parses a
 * Volley response and then posts a message code to mHandler, which shows a dialog or a toast.
 * Logout starts a progress dialog and an unregister call, and an EventBus string event then
 * finishes it in logout(). EventBus registration happens in initContentView and is undone in
 * onDestroy.
 */
package cn.com.britevel.cre.wjbi.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.support.annotation.RequiresApi
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.application.BaseApplication
import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting.ClipImageActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting.NotaficationListActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.FileUtil
import cn.com.britevel.cre.wjbi.businessreport.weight.CircleImageView
import cn.com.britevel.cre.wjbi.login.RegisterSevice
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.AppUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.LogUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.utils.UpdateUtil
import cn.com.britevel.cre.wjbi.utils.VolleyUtil
import cn.com.britevel.cre.wjbi.weight.SlideButton
import cn.com.britevel.cre.wjbi.weight.SubmitDialog

import com.britevel.crv.mc.ui.activity.BusinessSettingContract
import com.britevel.crv.mc.ui.activity.main.BusinessSettingPresenter

import de.greenrobot.event.EventBus

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class SettingActivity : BaseActivity(), View.OnClickListener,BusinessSettingContract.View {
    /**
     * Presenter callback after the avatar upload; the issue argument is ignored. It shows bitMaps,
     * decoded in the crop branch of onActivityResult, and also stores it in Constant.AUTHLEVEL.bit
     * so other code can share it; logout() sets that back to null.
     */
    override fun showHomeData(issue: LoadingImgBean?) {
        headImage1!!.setImageBitmap(bitMaps)
        Constant.AUTHLEVEL.bit=bitMaps
    }
    /**
     * updateDialog, url and version are filled by the update-check flow; the handler reads version
     * for the dialog text and url for AppUtils.startUpdate.
     */
    var updateDialog: SubmitDialog?=null
    var url:String?=null
    private var version:String?=null

    /**
     * Created on first access, which happens in the init block below, so the presenter is attached
     * while the activity is constructed and detached in onDestroy.
     */
    val mPresenter: BusinessSettingPresenter by lazy { BusinessSettingPresenter() }

    /**
     * Passed to ClipImageActivity as the "type" extra.
     */
    private val type = 1
    /**
     * Holds the decoded cropped avatar between onActivityResult and the showHomeData callback.
     */
    var bitMaps: Bitmap?=null
    init {
        mPresenter.attachView(this)
    }
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 程序正常升级更新
            if (msg.what == MSG_RESP_UPDATE) {
                // version!! relies on MSG_RESP_UPDATE being sent only by checkUpdate, which runs
                // after version has been parsed from the response.
                updateDialog = SubmitDialog(this@SettingActivity,"发现新的版本："+version!!,"升级","取消")
               updateDialog!!.setOnOkClick {   AppUtils.startUpdate(url,this@SettingActivity) }
                updateDialog!!.showSubmitDialog()
            }
            // 程序已经是最新版本
            else if (msg.what == MSG_RESP_NO_UPDATE) {
                UIUtils.showToastSafe("已经是最新版本！")
            }
            // 获取服务器端版本号出错
            else if (msg.what == MSG_RESP_UPDATE_ERROR) {
                UIUtils.showToastSafe("获取更新信息失败，请稍后重试！")
            }
        }
    }
    private var setting_tv_phone: TextView? = null
    private var quitDialog: SubmitDialog? = null
    private var cacheDialog: SubmitDialog? = null
    private var setting_slide_btn: SlideButton? = null
    private var headImage1: CircleImageView?=null
    /**
     * Registering with EventBus here is paired with the unregister in onDestroy; it lets
     * onEventMainThread receive the logout result events.
     */
    override fun initContentView(): View {
        EventBus.getDefault().register(this)
        val root = View.inflate(this, R.layout.setting_layout, null)
        setting_tv_phone = root.findViewById(R.id.setting_tv_phone) as TextView
        headImage1 = root.findViewById(R.id.avatar) as CircleImageView
        (root.findViewById(R.id.setting_call_item_layout) as RelativeLayout).setOnClickListener(this)
        (root.findViewById(R.id.setting_update_item_layout) as RelativeLayout).setOnClickListener(this)
        (root.findViewById(R.id.setting_clear_cache_item_layout) as RelativeLayout).setOnClickListener(this)
        (root.findViewById(R.id.setting_quit_item_layout) as RelativeLayout).setOnClickListener(this)
        (root.findViewById(R.id.setting_about_layout) as RelativeLayout).setOnClickListener(this)
        setting_slide_btn = root.findViewById(R.id.setting_slide_btn) as SlideButton

        (root.findViewById(R.id.setting_heLp_item_layout) as RelativeLayout).setOnClickListener(this)
        (root.findViewById(R.id.setting_gg_item_layout) as RelativeLayout).setOnClickListener(this)
        headImage1!!.setOnClickListener(this)
        // Each link of the auth-bean chain is null-checked; if any link is null, the name,
        // department and avatar keep their layout defaults.
        if (Constant.AUTHLEVEL.sAuthBean!=null&&Constant.AUTHLEVEL.sAuthBean.data!=null&&Constant.AUTHLEVEL.sAuthBean.data.user!=null){
            // The department text is set only when userName is non-null.
            if(Constant.AUTHLEVEL.sAuthBean.data.user.userName!=null){
            (root.findViewById(R.id.usernames) as TextView).text= Constant.AUTHLEVEL.sAuthBean.data.user.userName
                (root.findViewById(R.id.deparment) as TextView).text= Constant.AUTHLEVEL.sAuthBean.data.user.jobDesc
            }
            // graphic holds the avatar as a Base64 string; base64ToBitmap is called once to test
            // the result for null and again to supply the bitmap that is set.
            if (!Constant.AUTHLEVEL.sAuthBean.data.user.graphic.isNullOrEmpty()&&!Constant.AUTHLEVEL.sAuthBean.data.user.graphic.equals("")){
                val bm=Constant.AUTHLEVEL.sAuthBean.data.user.graphic
               if (FileUtil.base64ToBitmap(bm)!=null){
                   headImage1?.setImageBitmap(FileUtil.base64ToBitmap(bm))
               }

            }
        }
        // The toggle listener does nothing, and the button is set to on every time the view is
        // built; no saved state is read.
        setting_slide_btn!!.setOnToggleStateChangeListener { }
        setting_slide_btn!!.setCurrentState(true)
        return root
    }

    /**
     * Only the back button, the "设置" title and the home button stay visible; the other title-bar
     * actions are hidden.
     */
    override fun initTitle() {
        title_back_layout.visibility = View.VISIBLE
        title_finish_layout.visibility = View.GONE
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = "设置"

        title_screening_layout.visibility = View.GONE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.GONE
        title_share_layout.visibility = View.GONE
        title_menu_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
    }

    /**
     * Menu index 0 opens the collection screen and index 1 opens the message centre; any other
     * position is ignored.
     */
    override fun startMenuPop(position: Int) {
        when (position) {
            0 -> startActivity(Intent(this, MyCollectionActivity::class.java))
            1 -> startActivity(Intent(this, MessageCenterActivity::class.java))
        }
    }

    //上传头像
    private fun uploadHeadImage() {
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null)
        val btnCamera = layout.findViewById(R.id.btn_camera) as TextView
        val btnPhoto = layout.findViewById(R.id.btn_photo) as TextView
        val btnCancel = layout.findViewById(R.id.btn_cancel) as TextView
        //高度是包裹内容
        val createLayout = LayoutInflater.from(this).inflate(R.layout.setting_layout, null)
        val popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT)
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent))
        popupWindow.setOutsideTouchable(true)
        popupWindow.showAtLocation(createLayout, Gravity.BOTTOM, 0, 0)
        // Dims the activity window to 0.5 alpha while the popup is open. The dismiss listener
        // resets it to 1, and the camera, photo and cancel buttons and outside touches all dismiss
        // the popup.
        val lp = getWindow().attributes
        lp.alpha = 0.5f
        getWindow().setAttributes(lp)
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                lp.alpha = 1f
                getWindow().attributes = lp//恢复窗口不透明度
            }
        })
        // The camera path writes tempFile to external storage, so it needs WRITE_EXTERNAL_STORAGE.
        // If that is missing, it requests code 104, and onRequestPermissionsResult calls
        // gotoCamera once access is granted. The popup closes in both branches.
        btnCamera.setOnClickListener {
            //权限判断
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
            } else {
                gotoCamera()
            }
            popupWindow.dismiss()
        }

        // The gallery path needs READ_EXTERNAL_STORAGE under request code 103 and resumes at
        // gotoPhoto after a grant.
        btnPhoto.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //如果没有授予该权限，就去提示用户请求
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_STORAGE_REQUEST_CODE)
            } else {
                gotoPhoto()
            }
            popupWindow.dismiss()
        }
        btnCancel.setOnClickListener {
            //pop界面释放
            popupWindow.dismiss()
        }
    }

    //用户选择权限的回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each request asks for a single permission, so only grantResults[0] is checked. An empty
        // result, as when the request is interrupted, or a denial does nothing.
        when (requestCode) {
            WRITE_EXTERNAL_STORAGE_REQUEST_CODE ->
                //调用系统相机申请拍照权限回调
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoCamera()
                }
            READ_EXTERNAL_STORAGE_REQUEST_CODE ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoPhoto()
                }
            else -> {
            }
        }
    }

    //相册拍照
    private fun gotoPhoto() {
        Log.d("evan", "*****************打开图库********************")
        //跳转到调用系统图库
        val intent = Intent("android.intent.action.PICK",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The result comes back to onActivityResult as REQUEST_PICK (101).
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK)
    }

    /**
     * Set by gotoCamera and read when REQUEST_CAPTURE returns, to find the captured photo.
     */
    private var tempFile: File? = null

    //相机拍照
    private fun gotoCamera() {
        Log.d("evan", "*****************打开相机********************")
        //创建拍照存储的图片文件
        tempFile = File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis().toString() + ".png")

        //跳转到调用系统相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, packageName + ".fileprovider", tempFile!!))
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile))
        }
        startActivityForResult(intent, REQUEST_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CAPTURE//调用相机后返回
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A plain file Uri of tempFile is passed on to the in-app crop screen.
                    val uri = Uri.fromFile(tempFile)
                    //启动裁剪
                    gotoClipActivity(uri)
                }
            }
            REQUEST_PICK//调用相册后返回
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns a content Uri in data; a null intent gives a null Uri,
                    // which gotoClipActivity ignores.
                    val uri = data?.data
                    //启动裁剪
                    gotoClipActivity(uri)
                }
            }
            REQUEST_CROP_PHOTO//调用裁剪后返回
            -> {
                // The cropped image's Uri is resolved to a file path and decoded. The bitmap is
                // then re-encoded as Base64 and uploaded with the stored user; showHomeData later
                // displays it.
                if (resultCode == Activity.RESULT_OK) {
                    //获得图片返回显示
                    if (null == data) return
                    val uri = data.data
                    if (null != uri) {
                       bitMaps=BitmapFactory.decodeFile(FileUtil.getRealFilePathFromUri(applicationContext, uri))
                        mPresenter.loadImg(SPManager.getInstance().user, FileUtil.bitmapToBase64(bitMaps))
                    }
                }
            }
        }
    }

    /**
     * Starts the crop screen for a camera or gallery Uri; a null Uri starts nothing.
     */
    fun gotoClipActivity(uri: Uri?) {
        if (uri == null) {
            return
        }
        val intent = Intent()
        intent.setClass(this,ClipImageActivity::class.java)

        intent.putExtra("type", type)
        intent.data = uri
        startActivityForResult(intent, REQUEST_CROP_PHOTO)
    }

    /**
     * Marked for API 23 because the call branch uses the activity's own requestPermissions.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onClick(v: View) {
        when (v.id) {
           R.id.avatar->{
               uploadHeadImage()
           }
            R.id.setting_gg_item_layout -> {
                val it = Intent()
                it.setClass(this, NotaficationListActivity::class.java)
                startActivity(it)
            }
            R.id.setting_heLp_item_layout -> {
                val it = Intent()
                it.setClass(this, HelpActivity::class.java)
                startActivity(it)
            }
        //拨打客服电话
            R.id.setting_call_item_layout -> {
                // trim drops leading and trailing characters up to space, and dashes are then
                // removed: "400-123-4567" becomes "tel:4001234567".
                val phoneNum = setting_tv_phone!!.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(phoneNum)) {
                    val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum.replace("-", "")))
                    //权限判断
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent)
                    } else {
                        // Request code 1 has no branch in onRequestPermissionsResult, so after the
                        // user grants access the call starts on the next tap.
                        requestPermissions(arrayOf(android.Manifest.permission.CALL_PHONE), 1)
                    }
                }
            }

            //清除缓存
            R.id.setting_clear_cache_item_layout -> {
                cacheDialog = SubmitDialog(this, "确认清除缓存？",  "确认清除", "取消")
                cacheDialog!!.setOnOkClick { onCleanClick() }
                cacheDialog  !!.showSubmitDialog()
            }
            //检查更新
            R.id.setting_update_item_layout -> {
                // The "appInfo" field holds JSON as a string, so it is parsed a second time to
                // read "url" and "appVersion". A JSON error or a network error both post
                // MSG_RESP_UPDATE_ERROR.
                val request = StringRequest(Constant.URL.UPDATE_URL, Response.Listener<String> { response ->
                    try {
                        val appInfo = JSONObject(JSONObject(response).getString("appInfo"))
                        url = appInfo.getString("url")
                        version = appInfo.getString("appVersion")
                        checkUpdate(url!!, version!!)
                    } catch (e: JSONException) {
                        mHandler.sendEmptyMessage(MSG_RESP_UPDATE_ERROR)
                    }
                }, Response.ErrorListener { mHandler.sendEmptyMessage(MSG_RESP_UPDATE_ERROR) })
                VolleyUtil.getQueue(this).add(request)
            }
            R.id.setting_about_layout -> {
                val it = Intent()
                it.setClass(this, AboutMeActivity::class.java)
                startActivity(it)
            }
            R.id.setting_quit_item_layout -> {
                quitDialog = SubmitDialog(this, "确认退出登录？", "确认退出", "取消")
                quitDialog!!.setOnOkClick { onLogoutClick() }
               quitDialog!!.showSubmitDialog()
            }
        }
    }

    /**
     * Shown by onLogoutClick and dismissed by logout() or onDestroy.
     */
    private var pd: ProgressDialog? = null

    /**
     * The permission request codes (103, 104) and the activity result codes (100 to 102) are all
     * different, so each callback can tell its cases apart.
     */
    private val READ_EXTERNAL_STORAGE_REQUEST_CODE = 103
    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104


    private val REQUEST_CAPTURE = 100
    private val REQUEST_PICK = 101
    private val REQUEST_CROP_PHOTO = 102

    /**
     * EventBus calls this on the main thread for posted String events. A successful logout and a
     * failed unregister both lead to logout(), so the user is signed out locally either way; other
     * strings are ignored.
     */
    public fun onEventMainThread(event: String) {
        when (event) {
            "success_loginout" //退出成功
            -> logout()
            "unregister_failer" //注销失败
            -> logout()
        }
    }

    /**
     * Clears the stored CID and endpoint, closes the activities through BActivity.exitApp, drops
     * the shared avatar bitmap and opens LoginActivity.
     */
    private fun logout() {
        if (pd != null) {
            pd!!.dismiss()
        }
        UIUtils.showToastSafe("注销成功")
        SPManager.getInstance().saveAppCID("")
        SPManager.getInstance().saveAppEndPoint("")
        BActivity.exitApp()
        Constant.AUTHLEVEL.bit=null
        startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
    }



    /**
     * Besides unregistering and detaching the presenter, it dismisses any progress or confirmation
     * dialog that is still open.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mPresenter.detachView()
        super.onDestroy()
        pd?.let { if (it.isShowing) it.dismiss() }
       updateDialog?.dismissDialog()
       cacheDialog?.dismissDialog()
        quitDialog?.dismissDialog()
    }

    /**
     * Presenter error callback; shows the message as a short toast and ignores the error code.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * The progress dialog cannot be cancelled; it stays up until logout() runs from the EventBus
     * event or the activity is destroyed. An existing RegisterSevice instance is reused; otherwise
     * one is created from the stored user and password.
     */
    protected fun onLogoutClick() {
        pd = ProgressDialog(this)
        pd!!.setTitle("注销中")
        pd!!.setMessage("正在注销...")
        pd!!.setCancelable(false)
        pd!!.show()
        if (RegisterSevice.instance != null) {
            RegisterSevice.instance.unRegister()
        } else {
            RegisterSevice.getInstance(application as BaseApplication, this, SPManager
                    .getInstance().getUser(), SPManager.getInstance().getPwd()).unRegister()
        }
    }

    protected fun onCleanClick() {
        // Deletion runs on a new thread so the file work stays off the UI thread; the folder is
        // <external storage>/<package name>/cache, and true is passed as the second argument of
        // deleteFolderFile.
        val clean = object : Thread() {
            override fun run() {
                val path = Environment.getExternalStorageDirectory().toString() + "/" + getPackageName() + "/cache"
                val file = File(path)
                AppUtils.deleteFolderFile(file.getAbsolutePath(), true)
                UIUtils.showToastSafe("清除缓存成功")
            }
        }
        clean.start()
    }

    /**
     * What codes mHandler handles: 2 means an update is available, 3 means the app is up to date,
     * 4 means the check failed.
     */
    companion object {
        val MSG_RESP_UPDATE = 2
        val MSG_RESP_NO_UPDATE = 3
        val MSG_RESP_UPDATE_ERROR = 4
    }

    /**
     * UpdateUtil.checkUpdate compares the server version with the installed one; true leads to the
     * upgrade dialog, false to the up-to-date toast.
     */
    private fun checkUpdate(url: String,version: String) {
        LogUtils.e(version)
        LogUtils.e(getVersion())
        if (UpdateUtil.checkUpdate(version, getVersion())) {
            mHandler.sendEmptyMessage(MSG_RESP_UPDATE)
        } else {
            mHandler.sendEmptyMessage(MSG_RESP_NO_UPDATE)
        }
    }

    /**
     * Returns the installed versionName; if the lookup throws, "1.0.0" is returned so the
     * comparison can still go ahead.
     */
    fun getVersion(): String {
        try {
            return packageManager.getPackageInfo(packageName,
                    0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "1.0.0"
    }
}
