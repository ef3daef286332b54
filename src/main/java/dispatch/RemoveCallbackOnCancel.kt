/*
 * Invoked on cancellation; ignores the cause and removes the queued task from the dispatcher's
 * handler.
 */
package dispatch

internal class RemoveCallbackOnCancel(
  @JvmField val dispatcher: HandlerContext,
  @JvmField val task: Runnable
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    dispatcher.handler.removeCallbacks(task)
  }
}
