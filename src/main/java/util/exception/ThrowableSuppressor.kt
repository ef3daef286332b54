/*
 * Finds Throwable.addSuppressed(Throwable) once by reflection, in the static initializer of a
 * nested holder. The JVM runs that initializer the first time addSuppressedMethod is read.
 * addSuppressed calls the found method on the cause, or does nothing when no match was found. Both
 * methods are open, so subclasses can replace the suppression call and the AppConfig that
 * createStrategy returns.
 */
package util.exception

import rc.AppConfig
import rc.ReflectiveSuppressStrategy
import java.lang.reflect.Method

open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = SuppressedMethodHolder.addSuppressedMethod
        if (method != null) {
            // Equivalent to cause.addSuppressed(exception). Any exception thrown inside the target
            // reaches the caller wrapped in InvocationTargetException.
            method.invoke(cause, exception)
        }
    }

    open fun createStrategy(): AppConfig {
        return ReflectiveSuppressStrategy()
    }

    class SuppressedMethodHolder private constructor() {
        companion object {
            @JvmField
            val addSuppressedMethod: Method?

            init {
                // getMethods returns public methods only, including inherited ones, in no
                // guaranteed order.
                val throwableMethods: Array<out Method> = Throwable::class.java.methods
                val length = throwableMethods.size
                var index = 0
                var method: Method? = null
                while (true) {
                    if (index >= length) {
                        break
                    }
                    val m = throwableMethods[index]
                    val equals: Boolean = m.name == "addSuppressed"
                    if (equals) {
                        val clazzTypes: Array<Class<*>> = m.parameterTypes
                        // Only a single-parameter overload whose type is exactly Throwable
                        // matches. The first such match ends the loop.
                        val paramType: Class<*>? = if (clazzTypes.size == 1) clazzTypes[0] else null
                        if (paramType == Throwable::class.java) {
                            method = m
                            break
                        }
                    }
                    index++
                }
                // Stays null when no matching method exists, which makes addSuppressed a no-op.
                addSuppressedMethod = method
                var i: Int = 0
                var len: Int  = throwableMethods.size
                while (i < len) {
                    val m = throwableMethods[i]
                    val equals = m.name == "getSuppressed"
                    if (equals) {
                        break
                    }
                    i++
                }
            }
        }
    }
}
