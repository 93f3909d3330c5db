package cn.com.britevel.cre.wjbi.businessreport.untils

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

class IOUtils {
    companion object {
        /** Reads the whole stream in the given charset and closes it. */
        @JvmStatic
        @Throws(IOException::class)
        fun inputStreamTOString(input: InputStream, charset: String): String {
            return input.use { String(it.readBytes(), Charset.forName(charset)) }
        }
    }
}
