/*
 * Sets up the app's Retrofit and OkHttp stack: createRetrofit adds Gson conversion at the
 * configured base URL and reuses the single client that createClient keeps on appCache. In normal
 * builds, calls pass through HeaderInterceptor for credentials and TokenErrorInterceptor for 401
 * retries, while CacheControlInterceptor decides per request whether the disk cache may keep a
 * reply. Offline builds are answered from asset files instead. hasAnnotation lets the interceptors
 * read annotations on the Retrofit method behind a request.
 */
package app.requests

import app.chat.response.BaseResponse
import app.prefs.SessionStore.Session
import com.google.gson.Gson
import com.pridalor.BuildConfig
import com.pridalor.SLApplication
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object RequestHelper {
    enum class ResultState {
        SUCCESS, FAIL, IN_PROGRESS
    }

    /**
     * Builds one shared client and stores it on appCache, so later calls reuse it, including
     * its cache and interceptors.
     */
    fun createClient(isVoiceCommandClient: Boolean = false): OkHttpClient {
        val appCache = SLApplication.appCache
        val client = appCache.client
        if (client == null || isVoiceCommandClient) {
            if (isVoiceCommandClient) {
                // The voice command client has no cache, interceptors or custom timeouts and is
                // never stored, so each such call returns a new instance.
                return OkHttpClient.Builder().build()
            }
            // Offline builds get no disk cache or timeouts, and MockAssetInterceptor never calls
            // proceed, so requests never reach the network.
            val okBuilder = if (SLApplication.isOfflineBuild()) {
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(RequestLogInterceptor())
                builder.addInterceptor(MockAssetInterceptor())
                builder
            } else {
                // 10 * 1024 * 1024 gives a limit of 10,485,760 bytes for the cache in
                // cacheDir/okHttpCache.
                val clientCache = Cache(
                    File(SLApplication.appContext.cacheDir, "okHttpCache"),
                    maxSize = 10 * 1024 * 1024.toLong()
                )
                val builder = OkHttpClient.Builder()
                builder.cache(clientCache)
                // As a network interceptor it runs between the cache and the network, so the
                // headers it rewrites are the ones the cache then stores.
                builder.addNetworkInterceptor(CacheControlInterceptor())
                // Application interceptors run in the order they are added: cache logging sees the
                // final response, and HeaderInterceptor adds credentials before
                // TokenErrorInterceptor sees any 401.
                builder.addInterceptor(CacheLogInterceptor())
                builder.addInterceptor(HeaderInterceptor())
                builder.addInterceptor(TokenErrorInterceptor())
                builder.addInterceptor(RequestLogInterceptor())
                builder.connectTimeout(30, TimeUnit.SECONDS)
                builder.writeTimeout(30, TimeUnit.SECONDS)
                builder.readTimeout(30, TimeUnit.SECONDS)
                builder
            }

            appCache.client = okBuilder.build()
            appCache.client?.cache?.flush()
        }

        return appCache.client!!
    }

    @Throws(IOException::class)
    fun parseResponse(response: retrofit2.Response<*>?): BaseResponse {
        val gson = Gson()
        val string = response?.errorBody()?.string().let { jsonString ->
            if (jsonString.isNullOrEmpty()) "{}" else jsonString
        }

        return gson.fromJson(string, BaseResponse::class.java)
    }

    fun createRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(BuildConfig.BASE_URL)
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        // Every Retrofit instance built here shares one client, and so one cache and one
        // interceptor stack.
        builder.client(createClient())
        return builder.build()
    }

    fun <T : Annotation> hasAnnotation(request: Request, clazz: Class<T>): Boolean {
        // Retrofit tags each request it builds with an Invocation naming the interface method; a
        // request without that tag gives false.
        val invocation: Invocation? = request.tag(Invocation::class.java)
        return invocation?.method()?.isAnnotationPresent(clazz) ?: false
    }

    /**
     * Answers requests from bundled asset files named after the last path segment.
     */
    class MockAssetInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // For example, the path /api/v1/getUser maps to the asset getUser.txt; the query
            // string is not part of the path.
            val mockUrl = originalRequest.url.toUri().path.substringAfterLast("/")
            val responseString = try {
                val stream = SLApplication.appContext.assets.open("$mockUrl.txt")
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                stream.close()
                String(buffer)
            } catch (exception: IOException) {
                // A missing or unreadable asset still yields code 200, with the exception's text
                // as both the message and the JSON body.
                exception.printStackTrace()
                exception.toString()
            }

            return Response.Builder()
                    .code(200)
                    .message(responseString)
                    .request(originalRequest)
                    .protocol(Protocol.HTTP_1_0)
                    .body(
                            responseString.toByteArray().toResponseBody(
                                    "application/json".toMediaTypeOrNull()))
                    .addHeader("content-type", "application/json")
                    .build()
        }
    }

    class HeaderInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            val original: Request = chain.request()
            // Keeps the method, body and original headers, then adds uuid, an optional bearer
            // token and an optional userID. add appends rather than replaces.
            return original.newBuilder()

                    .method(original.method, original.body)
                    .headers(original.headers.newBuilder().run {

                        // Adding Default headers
                        add("uuid", Session.getDeviceUuid())

                        // add auth token if available and not skipped.
                        if (!hasAnnotation(original, SkipAuthHeader::class.java)) {
                            Session.getAccessToken()?.also {
                                add("Authorization", "Bearer $it")
                            }
                        }
                        // add user id if available
                        Session.getDeviceUserId()?.let {
                            add("userID", it)
                        }

                        build()
                    })
                    .build()
                    .let { request ->
                        return chain.proceed(request)
                    }

        }
    }

    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // Cacheable methods get max-age=600 (ten minutes) on both request and response. The
            // response header replaces whatever the server sent, so the cache keeps the reply for
            // ten minutes.
            if (RequestHelper.hasAnnotation(originalRequest, Cacheable::class.java)) {
                val modifiedRequest = originalRequest.newBuilder()
                        .header("Cache-Control", "max-age=" + 10 * 60)
                        .build()
                val originalResponse = chain.proceed(modifiedRequest)
                return originalResponse.newBuilder()
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "max-age=" + 10 * 60)
                        .build()
            } else {
                // All other requests are marked no-store on both request and response, so the disk
                // cache never keeps them.
                val modifiedRequest = originalRequest.newBuilder()
                        .header("Cache-Control", "no-store")
                        .build()
                val originalResponse = chain.proceed(modifiedRequest)
                return originalResponse.newBuilder()
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "no-store")
                        .build()
            }
        }

    }
}
