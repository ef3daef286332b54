package dispatch

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

/**
 * kotlinx-coroutines-android's HandlerContext: a dispatcher that posts to [handler], in the
 * library's shape.
 */
internal class HandlerContext(
  @JvmField val handler: Handler,
  private val invokeImmediately: Boolean = false
) : HandlerDispatcher() {

  /**
   * The immediate variant posts to the same handler. It is built once, and an immediate context is
   * its own immediate.
   */
  override val immediate: HandlerContext =
    if (invokeImmediately) this else HandlerContext(handler, true)

  /**
   * An immediate context runs inline when already on the handler's looper. A plain one always
   * posts, even from that looper.
   */
  override fun isDispatchNeeded(context: CoroutineContext): Boolean =
    !invokeImmediately || Looper.myLooper() != handler.looper

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    handler.post(block)
  }

  override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
    // The task resumes the continuation on the handler's thread once the delay has passed.
    val task = HandlerTask(continuation, this)
    handler.postDelayed(task, timeMillis)
    continuation.invokeOnCancellation(RemoveCallbackOnCancel(this, task))
  }
}
