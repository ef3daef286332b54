/*
 * Wraps a fixed SQL string as a query whose bindTo binds nothing. A separate helper binds a
 * positional argument array to a program by each value's runtime type. Every value ends up as a
 * null, blob, double, long or string binding.
 */
package sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteProgram

class SimpleSQLiteQuery(@JvmField val query: String) : SupportQuery {

    override val sql: String
        get() = query

    override fun bindTo(statement: SupportSQLiteProgram) {}

    object ArgBinder {

        // Binds the arguments to the statement with 1-based indexes; booleans are bound as 1 or 0
        @JvmStatic
        @SuppressLint("SyntheticAccessor")
        fun bind(statement: SupportSQLiteProgram, args: Array<Any?>?) {
            // A null array binds nothing and returns without error.
            if (args == null) return
            for ((i, arg) in args.withIndex()) {
                // Array index i becomes parameter index i + 1, so args[0] binds at 1 and args[2]
                // at 3.
                val p = i + 1
                // Float widens to Double, and Int, Short and Byte widen to Long. Any other type
                // throws IllegalArgumentException with the value and its position, for example a
                // List at args[1] reports index 2.
                when (arg) {
                    null -> statement.bindNull(p)
                    is ByteArray -> statement.bindBlob(p, arg)
                    is Float -> statement.bindDouble(p, arg.toDouble())
                    is Double -> statement.bindDouble(p, arg)
                    is Long -> statement.bindLong(p, arg)
                    is Int -> statement.bindLong(p, arg.toLong())
                    is Short -> statement.bindLong(p, arg.toLong())
                    is Byte -> statement.bindLong(p, arg.toLong())
                    is String -> statement.bindString(p, arg)
                    is Boolean -> statement.bindLong(p, (if (arg) 1 else 0).toLong())
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $p Supported types: Null, ByteArray, Float, " +
                                "Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }
}
