/*
 * Pairs an SQL string with a step that binds its arguments to a program.
 */
package sqlite

import androidx.sqlite.db.SupportSQLiteProgram

interface SupportQuery {
    val sql: String
    fun bindTo(statement: SupportSQLiteProgram)
}
