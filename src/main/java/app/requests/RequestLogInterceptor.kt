package app.requests

import com.pridalor.elroDor.ElroDor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Writes each request and its answer to the shake log.
 */
class RequestLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        ElroDor.Logger.log("request", "${request.method} ${request.url}", ElroDor.LogType.RequestSend)
        // If proceed throws, only the request line is logged and the exception reaches the caller.
        val response = chain.proceed(request)
        // isSuccessful is true only for codes 200 to 299, so a 3xx answer is logged as an error.
        val type = if (response.isSuccessful) ElroDor.LogType.RequestResponse else ElroDor.LogType.RequestResponseError
        ElroDor.Logger.log("response", "${response.code} ${request.url}", type)
        return response
    }
}
