/* Stand-in for xUtils 2 BitmapUtils, written for this project: loads an image from a local path or an http(s) URL on a background thread and shows it in the view. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Unlike xUtils, nothing is cached and earlier loads into the same view are not cancelled:
     * each call downloads again on a new thread, and the last load to finish is shown.
     */
    public <T extends View> void display(final T container, final String uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (container instanceof ImageView) {
                            ((ImageView) container).setImageBitmap(bitmap);
                        } else {
                            container.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap load(String uri) {
        try {
            boolean web = uri.startsWith("http://") || uri.startsWith("https://");
            InputStream in = web ? new URL(uri).openStream() : new FileInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.w("BitmapUtils", "cannot load " + uri, e);
            return null;
        }
    }
}
