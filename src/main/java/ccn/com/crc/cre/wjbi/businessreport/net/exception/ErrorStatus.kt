/*
 * Holds integer status codes for request results: zero means success, and 1002 to 1005 mark
 * unknown, server, network and interface errors.
 */
package ccn.com.crc.cre.wjbi.businessreport.net.exception

import kotlin.jvm.JvmField

object ErrorStatus {
    /**
     * 请求成功
     */
    @JvmField
    val SUCCESS = 0

    /**
     * 未知错误 1002
     */
    @JvmField
    var UNKNOWN_ERROR = 1002

    /**
     * 服务器错误 1003
     */
    @JvmField
    var SERVER_ERROR = 1003

    /**
     * 网络错误
     */
    @JvmField
    var NETWORK_ERROR = 1004

    /***
     * 接口错误
     */
    const val API_ERROR = 1005
}
