/*
 * After 250 ms, seeks the player to the stored seek position, or else disables the save button.
 */
package app.valtatro

import com.pridalor.ui.dashboard.reports.completion.SLVideoSteamFragment
import kotlinx.coroutines.delay

suspend fun setPickReportStartModeCoroutine(fragment: SLVideoSteamFragment) {
    delay(250)
    // If the player is null, the let also yields null, so the save button is disabled then too.
    fragment.viewModel.seekPosition
        ?.let { fragment.player?.seekTo(it) }
        ?: run {
            fragment.saveButton?.setButtonEnabled(false)
        }
}
