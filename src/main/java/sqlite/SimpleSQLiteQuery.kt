package sqlite

import android.annotation.SuppressLint
import app.db.shared.l_2

/**
 * The query text is exposed unchanged as sql, and it carries no arguments.
 */
class SimpleSQLiteQuery(@JvmField val query: String) : SupportQuery {

    override val sql: String
        get() = query

    /**
     * Nothing is bound because this query has no arguments.
     */
    override fun bindTo(statement: l_2) {}

    object ArgBinder {

        // Binds the arguments to the statement with 1-based indexes; booleans are bound as 1 or 0
        @JvmStatic
        @SuppressLint("SyntheticAccessor")
        fun bind(statement: l_2, args: Array<Any?>?) {
            // A null argument array binds nothing and leaves the statement untouched.
            if (args == null) return
            for ((i, arg) in args.withIndex()) {
                val p = i + 1
                when (arg) {
                    null -> statement.a0(p)
                    is ByteArray -> statement.L(p, arg)
                    is Float -> statement.c(p, arg.toDouble())
                    is Double -> statement.c(p, arg)
                    is Long -> statement.G(p, arg)
                    is Int -> statement.G(p, arg.toLong())
                    is Short -> statement.G(p, arg.toLong())
                    is Byte -> statement.G(p, arg.toLong())
                    is String -> statement.p(p, arg)
                    is Boolean -> statement.G(p, (if (arg) 1 else 0).toLong())
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $p Supported types: Null, ByteArray, Float, " +
                                "Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }
}
