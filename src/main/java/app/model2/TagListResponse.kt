package app.model2

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Answer to GetTagList: the tags the report edit screen offers.
 */
class TagListResponse : BaseResponse() {
    /**
     * Null when the answer has no tagList key, so callers must allow for no list.
     */
    @SerializedName("tagList")
    val tags: List<TagItem>? = null
}
