/*
 * Converts a density-independent size to whole pixels for the given context's screen.
 */
package cn.com.britevel.cre.wjbi.view

import android.content.Context
import android.util.TypedValue

object Utils {
    fun convertDPtoPixels(context: Context, dp: Int): Int {
        val resources = context.resources
        // toInt truncates toward zero, so 10 dp at density 2.75 gives 27.5 and returns 27.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), resources.displayMetrics
        ).toInt()
        return px
    }
}
