package dispatch

import kotlinx.coroutines.CancellableContinuation

// Resumes the continuation without dispatching when run on the handler's thread.
internal class HandlerTask(
  @JvmField val continuation: CancellableContinuation<Unit>,
  @JvmField val dispatcher: HandlerContext
) : Runnable {
  override fun run() {
    // with brings the continuation into scope, since resumeUndispatched is its member extension on
    // the dispatcher.
    with(continuation) { dispatcher.resumeUndispatched(Unit) }
  }
}
