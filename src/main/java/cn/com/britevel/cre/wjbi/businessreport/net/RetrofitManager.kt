package cn.com.britevel.cre.wjbi.businessreport.net

import cn.com.britevel.cre.wjbi.businessreport.api.ApiService
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 的 ApiService: service 连报表服务 (UrlConstant.BASE_URL), services 连登录服务
 * (UrlConstant.LOGIN_URL_FORMAL, 只用于 api/login).
 * When the system property [BACKEND_PROPERTY] holds a base URL (the report back-end stand-in),
 * both use that base instead. It is read on every access, so a new stand-in is picked up.
 */
object RetrofitManager {

    /** System property with the base URL of the report back-end stand-in, e.g. http://127.0.0.1:PORT/ */
    const val BACKEND_PROPERTY = "wjbi.backend"

    private val client: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    private val byBaseUrl = HashMap<String, ApiService>()

    val service: ApiService
        get() = create(UrlConstant.BASE_URL)

    val services: ApiService
        get() = create(UrlConstant.LOGIN_URL_FORMAL)

    @Synchronized
    private fun create(url: String): ApiService {
        val baseUrl = System.getProperty(BACKEND_PROPERTY)?.takeIf { it.isNotEmpty() } ?: url
        return byBaseUrl.getOrPut(baseUrl) {
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
        }
    }
}
