/*
 * Downloads an APK from the URL given as the first execute argument into download/crv.apk under
 * external storage, then asks the system to open it for installation. onPreExecute shows a spinner
 * dialog on the UI thread before the download starts. doInBackground streams the file and records
 * its path in apkPath. onPostExecute closes the dialog and either shows a failure toast or
 * launches the install view, so the dialog and path fields are only valid in that call order.
 */
package cn.com.britevel.cre.wjbi.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class VerUpdateTask extends AsyncTask<String, String, Boolean> {

    /**
     * Used for the dialog, the toast, the FileProvider lookup and starting the installer, so it
     * must be able to show a dialog.
     */
    private Context context;
    private ProgressDialog progressDialog;
    private String apkPath;

    public VerUpdateTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        String urlPath = strings[0];
        // Fixed target path; each run overwrites the file from the previous download.
        apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/crv.apk";
        InputStream input = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(urlPath);
            File file = new File(apkPath);
            // Creates the download folder if needed so the FileOutputStream below can open the
            // file.
            file.getParentFile().mkdirs();
            URLConnection downloadCon = url.openConnection();
            input = downloadCon.getInputStream();
            downloadCon.getContentLength();
            fos = new FileOutputStream(file);
            byte[] buff = new byte[4096];
            int len = -1;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((len = input.read(buff)) != -1) {
                fos.write(buff, 0, len);
                // Cancellation is checked after each chunk, so a cancelled task stops within one
                // chunk and leaves a partial file on disk.
                if (isCancelled()) {
                    fos.close();
                    input.close();
                    return false;
                }
            }
            fos.flush();
            fos.close();
            input.close();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including an exception thrown before a stream opened, which is
            // why closeQuietly accepts null; closing streams that were already closed is harmless.
            closeQuietly(fos);
            closeQuietly(input);
        }
        return true;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // The dialog created in onPreExecute is dismissed whether the download succeeded or not.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (isCancelled()) {
            return;
        }
        if (!success) {
            Toast.makeText(context, "下载失败。", Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // From Android N a file URI cannot be handed to another app, so a content URI from the
            // FileProvider with this authority is used together with a read grant for the
            // installer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, "cn.com.britevel.cre.wjbi.fileprovider", new File(apkPath));
                i.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.fromFile(new File(apkPath)),
                        "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("更新中...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming every key, including back, keeps the user from closing the dialog with
                // keys even though it is marked cancelable.
                return true;

            }
        });
        progressDialog.show();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        progressDialog.setMessage("更新中... " + values[0]);
    }

}
