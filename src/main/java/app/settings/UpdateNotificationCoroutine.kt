/*
 * Sends the notification on/off choice to the server and records the outcome in statusFlow. It
 * writes IN_PROGRESS first, then SUCCESS only when the HTTP call succeeded and the body's
 * statusCode is "1", otherwise FAIL.
 */
package app.settings

import settings.UpdateNotificationStatusApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.auth.model.UpdateNotificationStatusParams
import app.requests.RequestHelper.ResultState

suspend fun SettingsViewModel.updateNotification(coroutineScope: CoroutineScope, isNotificationTurnOn: Boolean) {
    statusFlow.value = ResultState.IN_PROGRESS
    // The request runs in the caller's scope and is awaited at once, so this function suspends
    // until it ends; any exception thrown by the request comes back out of await.
    val deferredRequest = coroutineScope.async {
        UpdateNotificationStatusApi().sendUpdateNotificationStatusRequest(
            UpdateNotificationStatusParams(isNotificationTurnOn)
        )
    }

    val response = deferredRequest.await()

    if (response?.isSuccessful == true) {
        val body = response?.body()
        if (body?.statusCode == "1") {
            statusFlow.value = ResultState.SUCCESS
        } else {
            statusFlow.value = ResultState.FAIL
        }
    } else {
        statusFlow.value = ResultState.FAIL
    }
}
