package dispatch

import kotlinx.coroutines.CancellableContinuation

// Resumes the continuation without dispatching when run on the handler's thread.
internal class HandlerTask(
  @JvmField val dispatcher: CancellableContinuation<Unit>,
  @JvmField val contexext: NotificationToggleListener
) : Runnable {
  override fun run() {
    // with brings the continuation into scope, since resumeUndispatched is its member extension on
    // the dispatcher.
    with(dispatcher) { contexext.resumeUndispatched(Unit) }
  }
}
