package cn.com.britevel.cre.wjbi.businessreport.untils

import android.content.Context

class ResourceUtil {
    companion object {
        /** Id of the drawable with this name, 0 when there is none. */
        @JvmStatic
        fun getDrawableId(context: Context, name: String?): Int {
            return context.resources.getIdentifier(name, "drawable", context.packageName)
        }
    }
}
