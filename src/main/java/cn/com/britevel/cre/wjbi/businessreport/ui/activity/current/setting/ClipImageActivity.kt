/*
 * Builds a crop screen in which an ImageView lies under a ClipView inside a FrameLayout.
 * initContentView decodes the picture and posts fitToClip. A single Matrix is then shared by
 * fitToClip, the pinch detector and the drag handling in onTouch. saveClip draws the bitmap
 * through that same matrix, so the saved square matches what is on screen.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.weight.ClipView
import java.io.File
import java.io.FileOutputStream

/**
 * Avatar crop screen started by SettingActivity.gotoClipActivity with the picture's Uri as data.
 * The picture lies under a ClipView and can be moved and pinch-zoomed; "确定" saves the square
 * inside the clip frame as a PNG file and returns RESULT_OK with that file's Uri as data.
 */
class ClipImageActivity : BaseActivity(), View.OnTouchListener {

    private lateinit var imageView: ImageView
    private lateinit var clipView: ClipView
    private var bitmap: Bitmap? = null
    /**
     * The picture's only transform. Fitting, pinching and dragging all change it in place.
     */
    private val matrix = Matrix()
    /**
     * The last point of the dragging finger, so each move pans only by the change since the
     * previous event.
     */
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Each scale step multiplies the matrix around the pinch focus, so the point under the fingers
     * stays put.
     */
    private val scaleDetector by lazy {
        ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                matrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                imageView.imageMatrix = matrix
                return true
            }
        })
    }

    override fun initContentView(): View {
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        imageView = ImageView(this)
        // MATRIX makes the ImageView draw through imageMatrix, which every gesture sets.
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.setOnTouchListener(this)
        clipView = ClipView(this)
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Added second, so the clip frame draws over the picture.
        root.addView(clipView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // This is null when there is no data Uri, and then fitToClip and saveClip return early.
        bitmap = decode(intent.data)
        imageView.setImageBitmap(bitmap)
        // Runs after the first layout, when the clip frame has its size.
        clipView.post { fitToClip() }
        return root
    }

    override fun initTitle() {
        super.initTitle()
        title_name_tv.text = "裁剪头像"
        title_search_layout.visibility = View.GONE
        rightOkBtn.visibility = View.VISIBLE
        rightOkBtn.setOnClickListener { saveClip() }
    }

    /** Decodes the picture, halving its size while both sides stay at least the screen width. */
    private fun decode(uri: Uri?): Bitmap? {
        if (uri == null) return null
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        options.inJustDecodeBounds = true
        // This first pass only fills outWidth and outHeight. The stream is opened again below for
        // the real decode.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        val screenWidth = ClipView.getScreenWidth(this)
        // For example, a 4000x3000 picture on a 1080 screen: 2000 and 1500 are both at least 1080,
        // so the sample becomes 2. Then 1000 is below 1080, so the loop stops and the picture
        // decodes at 2000x1500.
        while (options.outWidth / (options.inSampleSize * 2) >= screenWidth && options.outHeight / (options.inSampleSize * 2) >= screenWidth) {
            options.inSampleSize *= 2
        }
        options.inJustDecodeBounds = false
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    /** Scales the picture to cover the clip square and centres it there. */
    private fun fitToClip() {
        val bm = bitmap ?: return
        val clip = clipView.clipRect
        // max makes the picture cover the frame. For example, 2000x1500 into an 800 square gives
        // max(0.4, 0.533), so the picture becomes about 1067x800 and is then centred.
        val scale = Math.max(clip.width().toFloat() / bm.width, clip.height().toFloat() / bm.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(clip.exactCenterX() - bm.width * scale / 2, clip.exactCenterY() - bm.height * scale / 2)
        imageView.imageMatrix = matrix
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every event reaches the scale detector first, so a pinch is tracked even while the cases
        // below handle drags.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // The finger that stays down carries on the drag.
            MotionEvent.ACTION_POINTER_UP -> {
                // actionIndex is the finger being lifted. Re-anchoring to the other of the first
                // two fingers stops the next move from jumping.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            // A drag pans only with one finger and no pinch under way, so a zoom does not also
            // pan.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                matrix.postTranslate(event.x - lastX, event.y - lastY)
                imageView.imageMatrix = matrix
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    private fun saveClip() {
        val bm = bitmap ?: return
        val clip = clipView.clipRect
        val clipped = Bitmap.createBitmap(clip.width(), clip.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(clipped)
        // Shifting by the frame's top-left corner puts that corner at (0,0), so only the part
        // under the frame lands in the new bitmap.
        canvas.translate(-clip.left.toFloat(), -clip.top.toFloat())
        canvas.drawBitmap(bm, matrix, null)
        // The fixed name means each save overwrites the last crop in cacheDir.
        val file = File(cacheDir, "clip_avatar.png")
        FileOutputStream(file).use { clipped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        animFinish()
    }
}
