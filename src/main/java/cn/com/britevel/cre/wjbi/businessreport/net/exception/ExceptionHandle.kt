/*
 * Sorts a request Throwable into network, parsing, HTTP or unknown cases and picks the message
 * text, keeping the latest outcome in two shared companion fields.
 */
package cn.com.britevel.cre.wjbi.businessreport.net.exception

import ccn.com.crc.cre.wjbi.businessreport.net.exception.ErrorStatus
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 请求异常 -> 提示文字; handleException sets errorCode (ErrorStatus) before it returns the text.
 */
class ExceptionHandle {

    companion object {
        /**
         * Both fields are shared by all callers and every call overwrites them, so they reflect
         * only the most recently handled error.
         */
        var errorCode = ErrorStatus.UNKNOWN_ERROR
        var errorMsg = "请求失败，请稍后重试"

        /**
         * For example, a SocketTimeoutException yields NETWORK_ERROR with the connection message,
         * and an HttpException of any status yields SERVER_ERROR.
         */
        fun handleException(e: Throwable): String {
            e.printStackTrace()
            when (e) {
                is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                    errorMsg = "网络连接异常，请检查网络"
                    errorCode = ErrorStatus.NETWORK_ERROR
                }
                is JsonParseException, is JSONException, is android.net.ParseException -> {
                    errorMsg = "数据解析异常"
                    errorCode = ErrorStatus.SERVER_ERROR
                }
                is HttpException -> {
                    errorMsg = "服务器异常，请稍后重试"
                    errorCode = ErrorStatus.SERVER_ERROR
                }
                else -> {
                    errorMsg = "未知错误，请稍后重试"
                    errorCode = ErrorStatus.UNKNOWN_ERROR
                }
            }
            return errorMsg
        }
    }
}
