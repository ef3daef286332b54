package loginui

import android.content.Intent
import app.prefs.SessionStore
import app.requests.RequestHelper.ResultState
import app.ui.dialog.ErrorPopupDialog
import com.pridalor.ui.login.SLTermsOfServiceActivity
import com.pridalor.ui.login.onBoarding.OnBoardingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the terms acceptance (UpdateFirstRun) and, once the server confirms it, stores it and moves
 * on to onboarding; a refusal leaves the user on the terms with an error popup.
 */
class TermsOfServiceJob(
    private val activity: SLTermsOfServiceActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the scope is cancelled; IN_PROGRESS and other
        // states change nothing.
        activity.viewModel.firstRunFlow.collect { state ->
            when (state) {
                ResultState.SUCCESS -> {
                    // Acceptance is stored before onboarding starts, so it is kept even if
                    // onboarding is left.
                    SessionStore.saveFlag("ACCEPTED_TERMS", true)
                    activity.startActivity(Intent(activity, OnBoardingActivity::class.java))
                    // Finishing means back from onboarding does not return to the terms.
                    activity.finish()
                }
                ResultState.FAIL -> {
                    activity.binding.loadingView.hideProgress()
                    // false: dismissing the popup keeps the terms screen open
                    ErrorPopupDialog(false).show(activity.supportFragmentManager, "updateFirstRunRequestFlow")
                }
                else -> {}
            }
        }
    }
}
