package app.chat.response

import v8.b_2

/**
 * Common envelope fields; subclasses add their own payload.
 */
open class BaseResponse {

    @b_2("statusCode")
    var statusCode: String? = null
        private set

    @b_2("statusDescription")
    private var statusDescription: String? = null

    @b_2("error")
    private var error: BaseResponseError? = null
}
