/*
 * Empty request body type that adds nothing to BaseResponse.
 */
package app.auth.model

import app.chat.response.BaseResponse

class EmptyRequestParams: BaseResponse()
