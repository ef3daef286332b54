package app.signup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.auth.model.GetUserDetailsData
import app.auth.model.UpdateUserDetailsParams
import app.params.UpdateRegistrationParams
import app.prefs.SessionStore
import app.requests.RequestHelper
import app.requests.login.UpdateRegistrationApi
import app.requests.login.UpdateRegistrationApi.RegistrationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import settings.UpdateUserDetailsApi

/**
 * ViewModel that holds the sign-up details and exposes the registration and
 * user-details update requests as flows of status changes.
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {

  // ── Identity-claim envelope (sent to the server) ──────────────
  lateinit var repository: GetUserDetailsData
  var email:    String? = null
  var userId:   String? = null
  var phone:    String? = null
  var username: String? = null
  var entryPoint: Origin? = Origin.auth

  /**
   * Where in the app the SignUp was launched from.
   */
  enum class Origin(val type: Int) {
    auth(0), // onboarding
    settingsAuth(1),         // Sign up from Settings
    settingsUpdate(2);       // Update details from Settings

    companion object {
      /**
       * Throws NoSuchElementException when no constant has the given type.
       */
      fun fromType(type: Int): Origin = values().first { it.type == type }
    }
  }

  /**
   * rxjava like pipe that can emit status changes over the lifetime of a signup request.
   */
  val registrationFlow: Flow<RegistrationStatus> = flow {
    // The flow is cold: every collection sends a new request and reads the fields as they are at
    // collect time.
    emit(RegistrationStatus.UPDATE_REGISTRATION_IN_PROGRESS)

    val response = UpdateRegistrationApi().sendUpdateRegistrationRequest(
      UpdateRegistrationParams(
        UserID = userId,
        UserFullName = username?.trim(),
        UserEmailAddress = email,
        UserPhoneNumber = phone,
      ),
    )

    // Success needs both a successful response and statusCode "1". The already-exists code is
    // checked in the body on success and in the parsed response otherwise.
    if (response?.isSuccessful() == true) {
      if (response.body()?.statusCode == "1") {
        persistDeviceIdentity()
        emit(RegistrationStatus.UPDATE_REGISTRATION_SUCCESS)
      } else if (response.body()?.statusCode == RegistrationStatus.UPDATE_REGISTRATION_ID_ALREADY_EXIST.messageErrorCode) {
        emit(RegistrationStatus.UPDATE_REGISTRATION_ID_ALREADY_EXIST)
      } else {
        emit(RegistrationStatus.UPDATE_REGISTRATION_GENERAL_ERROR)
      }
    } else if(RequestHelper.parseResponse(response).statusCode == RegistrationStatus.UPDATE_REGISTRATION_ID_ALREADY_EXIST.messageErrorCode) {
      emit(RegistrationStatus.UPDATE_REGISTRATION_ID_ALREADY_EXIST)
    } else {
      emit(RegistrationStatus.UPDATE_REGISTRATION_GENERAL_ERROR)
    }
  }

  val detailsFlow: Flow<RequestHelper.ResultState> = flow {
    emit(RequestHelper.ResultState.IN_PROGRESS)

    val response = UpdateUserDetailsApi().sendUpdateUserDetailsRequest(
      UpdateUserDetailsParams(
        userFullName = username?.trim(),
        userEmailAddress = email,
        userPhoneNumber = phone,
      ),
    )

    // As with registration, a successful response alone is not enough without statusCode "1".
    if (response?.isSuccessful() == true && response.body()?.statusCode == "1") {
      emit(RequestHelper.ResultState.SUCCESS)
    } else {
      emit(RequestHelper.ResultState.FAIL)
    }
  }

  /**
   * Persists the userId and the trimmed name to the [SessionStore] preferences
   * and sets the "open sign-in completion site" flag when the user came from
   * auth-onboarding.
   */
  fun persistDeviceIdentity() {
    // Each value is written only when non-null, so a null field leaves the stored one unchanged.
    userId?.let {
      val editor = SessionStore.prefs.edit()
      editor.putString("DeviceUSERID", it)
      editor.apply()
    }
    username?.let {
      // Trimmed the same way as the name sent to the server.
      val name = it.trim()
      val editor = SessionStore.prefs.edit()
      editor.putString("DeviceUSERNAME", name)
      editor.apply()
    }
    // A null entryPoint counts as not auth, so no flag is set.
    if (entryPoint == Origin.auth) {
      SessionStore.saveFlag("OPEN_SIGN_IN_COMPLETION_SITE", true)
    }
  }
}
