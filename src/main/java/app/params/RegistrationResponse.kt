/*
 * Typed reply for registration updates, adding no fields to BaseResponse.
 */
package app.params

import app.chat.response.BaseResponse

class RegistrationResponse : BaseResponse() {
}
