package app.prefs

import android.os.Handler
import android.os.Looper

/**
 * Counts down totalMs on the main thread in exact 100 ms steps (15300, 15200, ... 100), so a tick
 * lands on every whole second; onFinished follows the last step.
 */
abstract class CountDownTimer(private val totalMs: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMs = totalMs

    private val step = object : Runnable {
        override fun run() {
            // onFinished comes one step after the last tick: 300 ms ticks at 300, 200 and 100,
            // then finishes 100 ms later.
            if (remainingMs <= 0) {
                onFinished()
                return
            }
            onTick(remainingMs)
            // A total not divisible by 100 ends on a short tick: 250 ticks at 250, 150 and 50.
            remainingMs -= 100
            handler.postDelayed(this, 100)
        }
    }

    abstract fun onTick(remainingMs: Long)

    abstract fun onFinished()

    fun start() {
        // Cancelling first keeps a second start from running two step chains at once.
        cancel()
        remainingMs = totalMs
        handler.post(step)
    }

    fun cancel() {
        // Drops the pending step, so after cancel neither onTick nor onFinished runs.
        handler.removeCallbacks(step)
    }
}
