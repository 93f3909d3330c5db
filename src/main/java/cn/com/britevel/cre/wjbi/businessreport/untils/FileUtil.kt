package cn.com.britevel.cre.wjbi.businessreport.untils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Avatar helpers: base64 to and from Bitmap, making a folder, and the file path behind a Uri.
 */
class FileUtil {
    companion object {

        @JvmStatic
        fun base64ToBitmap(base64: String?): Bitmap? {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        @JvmStatic
        fun bitmapToBase64(bitmap: Bitmap?): String {
            val out = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        }

        /** Creates the folder if needed and returns its path. */
        @JvmStatic
        fun checkDirPath(dirPath: String): String {
            File(dirPath).mkdirs()
            return dirPath
        }

        /** file: and scheme-less Uris give their path; content: Uris the DATA column of the row. */
        @JvmStatic
        fun getRealFilePathFromUri(context: Context, uri: Uri?): String? {
            if (uri == null) return null
            if (uri.scheme == null || ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
            var path: String? = null
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) path = it.getString(index)
                }
            }
            return path
        }
    }
}
