package dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Provides access to Android-specific pre-built coroutine dispatchers backed by
 * [android.os.Handler]/[android.view.Choreographer].
 */

internal object AndroidDispatchers {

  /**
   * The main thread dispatcher
   */
  @JvmField
  val Main: HandlerDispatcher? = try { HandlerContext(createAsyncHandler(Looper.getMainLooper())) } catch (ignored: Throwable) { null }

  /**
   * Cached [Choreographer] instance
   */
  @Volatile private var choreographer: Choreographer?  = null

  @JvmStatic
  fun createAsyncHandler(looper: Looper) = Handler::class.java.run {
    // createAsync is static, hence the null receiver. If the lookup or call throws, the try around
    // Main turns it into a null dispatcher.
    val createAsyncMethod = getDeclaredMethod("createAsync", Looper::class.java)
    createAsyncMethod.invoke(null, looper) as Handler
  }

}
