package com.pridalor.ui.dashboard.reports.completion

import app.valtatro.CaptureMode

/**
 * Flags the paused position as the offence start (stored with the duration and shown on the time
 * bar), then switches to picking the licence-plate frame.
 */
fun pickReportStart(fragment: SLVideoSteamFragment) {
    fragment.updateProgressFlag(null)
    // The start is flagged first, and only then does plate-frame picking begin.
    fragment.setPlaybackMode(CaptureMode.LICENSE_NUMBER_FRAME)
}
