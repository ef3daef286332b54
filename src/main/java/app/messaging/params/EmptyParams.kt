package app.messaging.params

import app.chat.response.BaseResponse

/**
 * Carries no fields of its own; the zero is passed to BaseResponse as its constructor argument.
 */
class EmptyParams : BaseResponse(0) {
}
