/*
 * Maps the JSON keys statusCode, statusDescription and error onto fields that subclasses inherit;
 * only statusCode is readable outside.
 */
package app.chat.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName("statusCode")
    var statusCode: String? = null
        private set

    @SerializedName("statusDescription")
    private var statusDescription: String? = null

    @SerializedName("error")
    private var error: BaseResponseError? = null
}
