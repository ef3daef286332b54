/*
 * Sends the messaging token to the server and logs the outcome under the notification log type.
 * Success is logged only when a response comes back, is successful and carries a body whose
 * statusCode is "1". Any other outcome logs the same fail message.
 */
package app.notifications

import app.messaging.params.UpdateFirebaseTokenParams
import app.notifications2.UpdateFirebaseTokenApi
import com.pridalor.elroDor.ElroDor

suspend fun sendUpdateFirebaseToken(token: String) {
        val result = UpdateFirebaseTokenApi().sendUpdateFirebaseTokenRequest(UpdateFirebaseTokenParams(token))
        if(result != null && result.isSuccessful){
            val data = result.body()
            // A null body makes this comparison false, so it is logged as a failure.
            if(data?.statusCode == "1") {
                ElroDor.Logger.log(
                    tag = "FCMNotificationsService",
                    message = "sendUpdateFirebaseTokenRequest - success",
                    logType = ElroDor.LogType.Notification
                )
            }else{
                ElroDor.Logger.log(
                    tag = "FCMNotificationsService",
                    message = "sendUpdateFirebaseTokenRequest - fail",
                    logType = ElroDor.LogType.Notification
                )
            }
        } else {
            // Reached when no response came back or the HTTP call was not successful.
            ElroDor.Logger.log(
                tag = "FCMNotificationsService",
                message = "sendUpdateFirebaseTokenRequest - fail",
                logType = ElroDor.LogType.Notification
            )
        }
    }
