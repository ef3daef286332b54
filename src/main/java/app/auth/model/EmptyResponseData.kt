/*
 * Empty, Serializable response type that adds nothing to BaseResponse.
 */
package app.auth.model

import app.chat.response.BaseResponse
import java.io.Serializable

class EmptyResponseData: BaseResponse(), Serializable
