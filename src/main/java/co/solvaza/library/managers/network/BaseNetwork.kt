package co.solvaza.library.managers.network

import android.app.Application
import co.solvaza.library.extension.getGsonInstance
import co.solvaza.library.extension.isNetworkConnected
import com.chuckerteam.chucker.api.ChuckerInterceptor
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * A helper class to create [Retrofit] instance.
 * @property app The [Application] object of project.
 * @property url The base url for all request.
 * @property timeout The timeout for a request, in seconds.
 * @property useCache Whether cached all data received from server.
 * @property showDebugNotification Whether show the Chucker debug notification.
 * @property interceptors The chain interceptors for API request.
 * @property listConvertFactory The list factory convert all data from retrofit.
 * @property listAdapterFactory The list retrofit call adapter factory.
 * @property cacheSize The size of cache.
 * @property retry Whether retry on connection failure.
 * @property dispatcher The optional custom dispatcher.
 */
class BaseNetwork(
    val app: Application,
    val url: String,
    val timeout: Int,
    val useCache: Boolean,
    val showDebugNotification: Boolean,
    val interceptors: List<(Interceptor.Chain) -> Response> = listOf(),
    val listConvertFactory: Set<Converter.Factory> = setOf(
        ScalarsConverterFactory.create(),
        GsonConverterFactory.create(getGsonInstance())
    ),
    val listAdapterFactory: Set<CallAdapter.Factory> =
        setOf(RxJava3CallAdapterFactory.create()),
    val cacheSize: Long = 5120 * 1024L, // 5MB
    val retry: Boolean = false,
    val dispatcher: Dispatcher? = null
) {

    @PublishedApi
    internal val cache: Cache by lazy { Cache(app.cacheDir, cacheSize) }

    /**
     * Provide API instance.
     * @returns The result
     */
    inline fun <reified T> getService(): T {
        // Every call builds a new OkHttpClient and Retrofit, so services from separate
        // calls share no connection pool or dispatcher, but they all share one Cache for the
        // cache directory.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .retryOnConnectionFailure(retry)

        // use custom dispatcher if provided
        if (dispatcher != null) {
            okHttpClientBuilder.dispatcher(dispatcher)
        }

        // add global interceptor for cache data
        if (useCache) {
            // The cache is attached only when useCache is true, so without it the AppCached header
            // is never stripped and goes to the server as is.
            okHttpClientBuilder
                .cache(cache)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val cacheControl = CacheControl.Builder()
                        // Offline, the control stays empty, so the request carries no max-stale
                        // from AppCached and the cache applies its usual freshness rules.
                        if (app.isNetworkConnected()) {
                            // check client request for caching data, if defined in
                            // client request, we will use its cache time
                            val time = request.header("AppCached")?.trim()
                            // A non-numeric AppCached falls back to 5 seconds; "60" lets a stored
                            // response up to 60 seconds stale be used.
                            if (!time.isNullOrEmpty()) {
                                // user request cache with custom time
                                cacheControl.maxStale(
                                    time.toIntOrNull() ?: 5,
                                    TimeUnit.SECONDS
                                )
                            }
                        }

                        // remove user custom header
                        val mNewRequest = request.newBuilder()
                            .cacheControl(cacheControl.build())
                            .removeHeader("AppCached")
                            .build()

                        // The AppCached header is always removed before proceeding, whether or not
                        // a max-stale was applied.
                        return chain.proceed(mNewRequest)
                    }
                })
        }

        // add list interceptor
        for (interceptor in interceptors) {
            // Caller interceptors run after the cache interceptor, in list order, so they see the
            // request with AppCached already removed.
            okHttpClientBuilder.addInterceptor(
                Interceptor { chain -> interceptor(chain) }
            )
        }

        // add debug notification interceptor if needed
        if (showDebugNotification) {
            // Chucker is added last among application interceptors, so it records the request
            // after every earlier interceptor has changed it.
            okHttpClientBuilder
                .addInterceptor(
                    ChuckerInterceptor.Builder(app)
                        .build()
                )
        }

        // define retrofit base url
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClientBuilder.build())
            .baseUrl(url)

        // define call adapter
        for (adapter in listAdapterFactory) {
            // Retrofit asks adapter factories in insertion order; a Set keeps that order only if
            // its implementation does, as the default setOf does.
            retrofitBuilder.addCallAdapterFactory(adapter)
        }

        // define convert factory
        for (converter in listConvertFactory) {
            // Scalars comes before Gson in the default set because Retrofit uses the first
            // converter that accepts a type, so String bodies stay raw text.
            retrofitBuilder.addConverterFactory(converter)
        }

        // Provide retrofit instance
        val retrofit = retrofitBuilder.build()

        // Create service instance
        return retrofit.create(T::class.java)
    }
}
