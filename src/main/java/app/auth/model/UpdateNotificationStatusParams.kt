/*
 * Holds a nullable notificationStatus flag mapped by Gson, extending BaseResponse.
 */
package app.auth.model

import app.chat.response.BaseResponse
import com.google.gson.annotations.SerializedName

data class UpdateNotificationStatusParams(
    @SerializedName("notificationStatus")
    val notificationStatus: Boolean?
): BaseResponse()
