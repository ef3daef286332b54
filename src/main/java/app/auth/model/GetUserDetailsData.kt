/*
 * User contact details that Gson reads from the userPhoneNumber and userEmailAddress keys; both
 * may be null.
 */
package app.auth.model

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetUserDetailsData(
    @SerializedName("userPhoneNumber") val userPhoneNumber: String?,
    @SerializedName("userEmailAddress") val userEmailAddress: String?
) : BaseResponse(), Serializable
