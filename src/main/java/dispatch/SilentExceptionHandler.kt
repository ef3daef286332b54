/*
 * When placed in a coroutine context under the CoroutineExceptionHandler key, uncaught coroutine
 * failures are passed to this element instead of the default handler.
 */
package dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A no-op [CoroutineExceptionHandler] that swallows uncaught coroutine exceptions.
 */
internal class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
  @Volatile
  private var _preHandler: Any? = this

  /**
   * Both arguments go unused, and nothing is logged or rethrown.
   */
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    // Intentionally ignored
  }
}
