package app.messaging.params

import app.chat.response.BaseResponse

/**
 * Carries no fields of its own.
 */
class EmptyResponse : BaseResponse() {
}
