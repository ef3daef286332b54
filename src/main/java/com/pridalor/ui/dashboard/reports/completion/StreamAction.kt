package com.pridalor.ui.dashboard.reports.completion

/**
 * What a stream screen button does.
 */
enum class StreamAction { Play_Pause, UnMute, Close }
