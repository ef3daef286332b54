/*
 * Application interceptor that passes each request on unchanged. When OkHttp served or validated
 * the response from its cache, it writes a cache log entry with the trimmed URL.
 */
package app.requests

import com.pridalor.elroDor.ElroDor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        if (response.cacheResponse != null) {
            val url: String = request.url.toString()
            val stringBuilder = StringBuilder()

            // log the url without its last path segment
            var urlPrefix = url
            val index: Int = url.lastIndexOf("/")
            if (index != -1) {
                urlPrefix = url.substring(0, index)
            }
            stringBuilder.append(urlPrefix)
                    .append("\n")
                    .append("response from cache")
            ElroDor.Logger.log("cache", stringBuilder.toString(), ElroDor.LogType.Cache)
        }
        return response
    }
}
