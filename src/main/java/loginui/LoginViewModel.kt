/*
 * Runs network calls made around login: a cold flow reporting the first-run update, a
 * fire-and-forget app-details update and a token fetch. Each collection of firstRunFlow sends a
 * fresh request and emits IN_PROGRESS, then SUCCESS or FAIL. sendGetTokens stores whichever tokens
 * the reply carries and then invokes its callback.
 */
package loginui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.params.UpdateFirstRunParams
import app.prefs.DateUtils
import app.prefs.SessionStore
import app.requests.RequestHelper
import app.requests.login.UpdateAppDetailsApi
import app.requests.login.UpdateFirstRunApi
import com.pridalor.SLApplication
import com.pridalor.elroDor.ElroDor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import tokenrequest.TokenRequestApi
import java.util.Calendar

class LoginViewModel (application: Application) : AndroidViewModel(application) {

    val firstRunFlow: Flow<RequestHelper.ResultState> = flow {
        emit(RequestHelper.ResultState.IN_PROGRESS)
        // Offline builds send no device id; all other builds send the stored UUID.
        val deviceId = if (SLApplication.isOfflineBuild()) {
            null
        } else {
            SessionStore.deviceUuid
        }
        // The current time is sent as year-month-day, a literal 'T', then 24-hour time, with no
        // time zone.
        val response = UpdateFirstRunApi().sendUpdateFirstRunRequest(
            UpdateFirstRunParams(deviceId, DateUtils.DateFormatter.format(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss")) )
        // SUCCESS needs both an HTTP success and statusCode "1"; a null response, an HTTP error or
        // any other status code gives FAIL.
        if(response?.isSuccessful() == true){
            if(response.body()?.statusCode == "1"){
                emit(RequestHelper.ResultState.SUCCESS)
            }else{
                emit(RequestHelper.ResultState.FAIL)
            }
        }else{
            emit(RequestHelper.ResultState.FAIL)
        }
    }

    fun sendUpdateAppDetailsRequest() {
        // Not viewModelScope: the launcher finishes right after this call, which would cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            UpdateAppDetailsApi().sendUpdateAppDetailsRequest()
        }
    }
    companion object {
        suspend fun sendGetTokens(onComplete: () -> Unit) {
            coroutineScope {
                val response = async { TokenRequestApi().sendTokenRequest() }.await()
                val body = response?.body()
                // Each token is saved only when present, so a reply that lacks one does not
                // overwrite it.
                if (response?.isSuccessful() == true && body != null) {
                    body.accessToken?.let { SessionStore.saveAccessToken(it) }
                    body.refreshToken?.let { SessionStore.saveRefreshToken(it) }
                    ElroDor.Logger.log("GetTokenApi", "success", ElroDor.LogType.RequestResponse)
                } else {
                    ElroDor.Logger.log("GetTokenApi", "fail", ElroDor.LogType.RequestResponse)
                }
                // Runs after either branch, so callers continue whether or not tokens were
                // obtained.
                onComplete()
            }
        }
    }
}
