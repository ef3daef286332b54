/*
 * Declares the closable database handle: transaction control, cursor queries with or without a
 * cancellation signal, raw SQL execution and statement compilation.
 */
package sqlite

import android.database.Cursor
import android.os.CancellationSignal

import java.io.Closeable

interface SupportDatabase : Closeable {
    fun beginTransaction()
    fun endTransaction()
    fun setTransactionSuccessful()
    fun queryWithSignal(query: SupportQuery, cancellationSignal: CancellationSignal): Cursor
    fun beginTransactionNonExclusively()
    fun inTransaction(): Boolean
    fun isOpen(): Boolean
    fun execSQL(sql: String)
    fun yieldIfContendedSafely(): Boolean
    fun compileStatement(sql: String): SQLiteStatement
    fun query(query: SupportQuery): Cursor
}
