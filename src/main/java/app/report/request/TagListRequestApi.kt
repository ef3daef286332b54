/*
 * Fetches the tag list with a parameterless GET through a lazily created Retrofit service and
 * returns the raw Response.
 */
package app.report.request

import app.model2.TagListResponse
import app.requests.RequestHelper
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.GET

class TagListRequestApi
{
    interface TagListService
    {
        @GET("services/tags/GetTagList")
        suspend fun fetchTagList(): Response<TagListResponse>

        companion object {
            val service: TagListService by lazy {
                RequestHelper.createRetrofit().create(TagListService::class.java)
            }
        }
    }

    // Returns null only when an IOException or HttpException is thrown. Any other exception,
    // cancellation included, propagates to the caller.
    suspend fun sendTagListRequest(): Response<TagListResponse>?
    {
        return try {
            TagListService.service.fetchTagList()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: HttpException) {
           e.printStackTrace()
            null
        }
    }
}
