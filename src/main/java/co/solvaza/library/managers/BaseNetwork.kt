/*
 * Builds a Retrofit service over a newly configured OkHttp client on every getService call.
 * Connect, read and write timeouts all use the same number of seconds. When caching is on, a disk
 * cache and an interceptor that turns the per-request "AppCached" header into max-stale are added
 * first. The caller's interceptors, debug-build body logging and optional Chucker capture are
 * added after it, and OkHttp runs interceptors in the order they were added.
 */
package co.solvaza.library.managers

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import co.solvaza.library.extension.gsonInstance
import co.solvaza.library.extension.isNetworkConnected
import com.chuckerteam.chucker.api.ChuckerInterceptor
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BaseNetwork(
    val app: Application,
    val url: String,
    val timeout: Int,
    val useCache: Boolean,
    val showDebugNotification: Boolean,
    val interceptors: List<(Interceptor.Chain.() -> Response)> = listOf(),
    val cacheSize: Long = 5 * 1024 * 1024L //5MB
) {

    /**
     * Usage: val retrofitService: RetrofitService = BaseNetwork(app, url, timeOut, useCache, showDebugNotification).getService()
     *
     * Retrofit service must be an interface.
     */
    inline fun <reified T> getService(): T {
        // cacheSize is in bytes, so the default 5 * 1024 * 1024 is 5,242,880.
        val cache = Cache(app.cacheDir, cacheSize)

        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)


        if (useCache) {
            okHttpClientBuilder.cache(cache)

            val cacheInterceptor: Interceptor = object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    var request = chain.request()
                    val cacheControlBuilder = CacheControl.Builder()
                    // The "AppCached" header carries the allowed staleness in seconds
                    if (app.isNetworkConnected()) {
                        // A missing or blank header leaves the CacheControl empty. "60" allows a
                        // cached response up to 60 seconds stale, and a non-numeric value such as
                        // "abc" falls back to 5 seconds. When offline, no max-stale is set at all.
                        request.header("AppCached")?.trim()?.takeIf { it.isNotEmpty() }?.let {
                            cacheControlBuilder.maxStale(it.toIntOrNull() ?: 5, TimeUnit.SECONDS)
                        }
                    }

                    // The marker header is stripped so it never reaches the server, and an empty
                    // CacheControl removes any existing Cache-Control header from the request.
                    request = request.newBuilder()
                        .cacheControl(cacheControlBuilder.build())
                        .removeHeader("AppCached")
                        .build()

                    return chain.proceed(request)
                }
            }
            okHttpClientBuilder.addInterceptor(cacheInterceptor)
        }

        // Each lambda runs with the chain as its receiver and must call proceed itself. It is
        // wrapped as an OkHttp Interceptor and runs after the cache interceptor.
        interceptors.forEach { intercept ->
            okHttpClientBuilder.addInterceptor(
                Interceptor { chain -> chain.intercept() }
            )
        }

        val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Log.d("BaseNetwork", message)
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY)
        // Body logging writes full requests and responses to logcat, so it is added only when the
        // app is debuggable.
        if ((app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            okHttpClientBuilder.addInterceptor(logging)
        }
        if (showDebugNotification) {
            val chuckInterceptor = ChuckerInterceptor(app)
            okHttpClientBuilder.addInterceptor(chuckInterceptor)
        }

        // Scalars comes before Gson, so String and primitive bodies stay plain text, and Gson with
        // the shared gsonInstance handles everything else.
        val retrofit = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(url)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonInstance))
            .build()

        // The reified T supplies the interface class to create.
        return retrofit.create(T::class.java)
    }

}
