/*
 * Shows the saved picture wjbi_<name>.png from external storage next to a text box, and a tap on
 * the share area mails the picture with the typed text. shareClick first aims the send intent at
 * one email app package. If that app is missing it falls back to the system chooser, and in both
 * cases the screen then closes.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.utils.SystemUtils;

import com.lidroid.xutils.BitmapUtils;

import java.io.File;

public class PostilShareActivity extends BaseActivity {

    private ImageView share_iv;
    private LinearLayout share_ll;
    private EditText share_et;
    /**
     * Full path of the image; it is set in initContentView and read again by shareClick.
     */
    private String uri;

    @Override
    protected View initContentView() {
        Intent i = getIntent();
        String name= i.getStringExtra("name");
         View v = View.inflate(this, R.layout.activity_postil_share, null);
        share_iv=(ImageView) v.findViewById(R.id.share_iv);
        share_et=(EditText)v.findViewById(R.id.share_et);
        share_ll=(LinearLayout) v.findViewById(R.id.share_ll);
        share_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });

        BitmapUtils bitmapUtils = new BitmapUtils(this);
        uri= Environment.getExternalStorageDirectory() + "/wjbi_"+name+".png";
        bitmapUtils.display(share_iv,uri);
        return v;
    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.GONE);
        title_finish_layout.setVisibility(View.VISIBLE);
        title_name_tv.setVisibility(View.GONE);
        title_name_tv.setText("我是标题");
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.GONE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.GONE);
    }

    /**
     * 分享到邮件
     * */
    protected void shareClick() {
        // The trimmed text is used as both subject and body; empty input gives an empty subject
        // and body.
        String text=share_et.getText().toString().trim();
        File file = new File(uri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "" + text);
        intent.putExtra(Intent.EXTRA_TEXT, "" + text);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("application/octet-stream");
        // Limiting the intent to one package makes startActivity throw ActivityNotFoundException
        // when that app is absent, which the catch below handles.
        intent.setPackage("com.android.email");

        SystemUtils.getOSVersionSDKINT();
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets any app that accepts the intent appear in the chooser.
            intent.setPackage(null);
            startActivity(Intent.createChooser(intent, null));
        }
        // Runs after either path, so the screen closes once the send screen has been started.
        finish();
    }
}
