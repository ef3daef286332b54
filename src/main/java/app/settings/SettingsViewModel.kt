/*
 * Holds the settings screen state. statusFlow carries the result of a notification update.
 * userDetailsFlow fetches the user details again each time it is collected: it emits IN_PROGRESS,
 * then SUCCESS or FAIL, and keeps the data from a successful response in userDetails.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import settings.GetUserDetailsApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import app.auth.model.GetUserDetailsData
import app.requests.RequestHelper.ResultState

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays IN_PROGRESS until updateNotification writes a result.
     */
    val statusFlow = MutableStateFlow(ResultState.IN_PROGRESS)

    val userDetailsFlow =
        flow {
            emit(ResultState.IN_PROGRESS)
            val userDetailsApiResponse = GetUserDetailsApi().sendGetUserDetailsRequest()
            val userDetailsData= userDetailsApiResponse?.body()
            userDetailsData?.let {
                // status code "1" marks a successful request
                if (it.statusCode == "1") {
                    userDetails = it
                    emit(ResultState.SUCCESS)
                } else {
                    emit(ResultState.FAIL)
                }
            } ?: emit(ResultState.FAIL)
        }

    var isRefreshing: Boolean = false

    var userDetails :GetUserDetailsData? =null



}
