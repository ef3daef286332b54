package sqlite

import app.db.shared.l_2

/**
 * Pairs SQL text with the step that binds its arguments to a statement.
 */
interface SupportQuery {
    val sql: String
    fun bindTo(statement: l_2)
}
