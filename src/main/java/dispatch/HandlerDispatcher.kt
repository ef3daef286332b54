package dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Abstract base class for coroutine dispatchers backed by an Android [android.os.Handler],
 * [android.view.Choreographer], or similar. Extends [MainCoroutineDispatcher] and [Delay]
 * to support immediate dispatch and delayed scheduling.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
sealed class HandlerDispatcher : MainCoroutineDispatcher(), Delay {

}
