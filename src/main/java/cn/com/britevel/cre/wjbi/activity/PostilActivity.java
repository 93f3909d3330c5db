/*
 * Lets the user draw over a saved picture and share the result. initContentView reads the color
 * and name extras, sets the stroke colour, and asks for storage write permission when it is
 * missing. It then shows the image stored as wjbi_<name>.png in external storage and sizes the
 * drawing canvas to the screen. Sharing picks a new timestamped name, passes it with the container
 * view to btnClick, and sends wjbi_<that name>.png through Share2; the names field links these two
 * steps. onActivityResult closes the screen when the share returns with a result other than OK.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.draw.DrawableView;
import cn.com.britevel.cre.wjbi.draw.DrawableViewConfig;
import cn.com.britevel.cre.wjbi.utils.UIUtils;

import com.lidroid.xutils.BitmapUtils;

import gdut.bsx.share2.FileUtil;
import gdut.bsx.share2.Share2;

import java.io.File;

public class PostilActivity extends BaseActivity {


    private DrawableView drawableView;

    /**
     * Created with the object, so setStrokeColorInBase can change it before the drawing view
     * receives it.
     */
    private DrawableViewConfig config = new DrawableViewConfig();
    private ImageView postil_iv;

    /**
     * Set in titleShareClick and read by getShareFileUri, so it must be assigned before the share
     * URI is built.
     */
    String names;
    private String uris;
    private static final int FILE_SELECT_CODE = 100;
    private static final int REQUEST_WRITE_STORAGE_PERMISSION = 121;
    private String name;
    @Override
    protected View initContentView() {
        Intent i = getIntent();
        final String color= i.getStringExtra("color");
        name= i.getStringExtra("name");
        setStrokeColorInBase(color);

       // When write permission is missing, Android M and later ask for it at run time; older
       // versions only show a toast.
       if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,}, REQUEST_WRITE_STORAGE_PERMISSION);
            } else {
                Toast.makeText(this, "缺少文件读写权限，可能会造成无法分享文件", Toast.LENGTH_SHORT).show();
            }
        }

        View v = View.inflate(this, R.layout.activity_postil, null);
        postil_iv = (ImageView) v.findViewById(R.id.postil_iv);
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        // Same naming pattern as getShareFileUri and PostilShareActivity: a name of report gives
        // wjbi_report.png at the external storage root.
        uris = Environment.getExternalStorageDirectory() + "/wjbi_" + name + ".png";
        bitmapUtils.display(postil_iv, uris);

        drawableView = (DrawableView) v.findViewById(R.id.postil_dv);
        config.setShowCanvasBounds(true);
        config.setStrokeWidth(10f);
        config.setMinZoom(1f);
        // Minimum and maximum zoom are both 1, so the canvas cannot be zoomed.
        config.setMaxZoom(1f);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The canvas takes the full display size in pixels.
        config.setCanvasHeight(dm.heightPixels);
        config.setCanvasWidth(dm.widthPixels);

        drawableView.setConfig(config);

        return v;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE_PERMISSION: {
                // A denial only shows a toast and the screen stays usable. The case then falls
                // through to default, which does nothing.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "缺少文件读写权限，可能会造成无法分享文件", Toast.LENGTH_SHORT).show();
                }
            }
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.GONE);
        title_finish_layout.setVisibility(View.VISIBLE);
        title_name_tv.setVisibility(View.GONE);

        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.VISIBLE);
        title_menu_layout.setVisibility(View.GONE);
        title_home_layout.setVisibility(View.GONE);

    }
    /**
     * Set the base stroke color of the {@link DrawableViewConfig}
     */
    @Override
    protected void setStrokeColorInBase(String color) {
        // Only red, blue and yellow change the stroke; any other value keeps the config's current
        // colour.
        switch (color){
            case "red":
                config.setStrokeColor(UIUtils.getColor(R.color.red));
                break;
            case "blue":
                config.setStrokeColor(UIUtils.getColor(R.color.blue));
                break;
            case "yellow":config.setStrokeColor(UIUtils.getColor(R.color.yellow));
                break;
            default:
                break;
        }
    }

    @Override
    protected void titleShareClick() {
        // The name is sharepic followed by the current time in milliseconds, which gives each
        // shared file a new name.
        names="sharepic"+System.currentTimeMillis();
        btnClick(container_fl,names);

        // Share2 hands the file to the system share; the outcome comes back to onActivityResult
        // under REQUEST_SHARE_FILE_CODE.
        new Share2.Builder(PostilActivity.this)
                .setContentType("image/*")

                .setShareFileUri(getShareFileUri())
                .setTitle("Share Image")
                .setOnActivityResult(REQUEST_SHARE_FILE_CODE)
                .build()
                .shareBySystem();
    }
    private static final int REQUEST_SHARE_FILE_CODE = 120;
    private Uri shareFileUrl = null ;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("DemoActivity", "requestCode=" + requestCode + " resultCode=" + resultCode);
        // An OK result keeps the returned data URI, which may be null, and leaves the screen open.
        // Any other result for the share request closes it: requestCode 120 with RESULT_CANCELED
        // calls finish.
        if (resultCode == RESULT_OK) {
            shareFileUrl = data != null ? data.getData() : null;
        } else if (requestCode == REQUEST_SHARE_FILE_CODE) {
            finish();
        }
    }
    /**
     * Builds the URI, through Share2's FileUtil with the image MIME type, for the file named from
     * names.
     */
    public Uri getShareFileUri() {
        return FileUtil.getFileUri(PostilActivity.this, "image/*", new File(Environment.getExternalStorageDirectory() + "/wjbi_"+names+".png"));
    }
}
