package app.db.shared

import java.util.concurrent.atomic.AtomicBoolean

/**
 * An abstract class that handles SQLite statement in thread safe ways.
 * @constructor
 * @property database RoomDatabase
 * @property inUse AtomicBoolean
 * @property cachedStatement Lazy<SupportSQLiteStatement>
 */
abstract class SharedStatement(private val database: androidx.room.RoomDatabase) {
    /**
     * Only one caller at a time may hold the cached statement; this flag marks it taken until
     * release.
     */
    private val inUse = AtomicBoolean(false)
    private val cachedStatement = lazy {
        createStatement()
    }

    /**
     * Retrieves valid SQLite statement
     * @return SupportSQLiteStatement
     */
    fun acquire(): androidx.sqlite.db.SupportSQLiteStatement {
        database.assertNotMainThread()
        // When the cached statement is already held, a fresh statement is compiled so concurrent
        // callers never share one.
        return if (inUse.compareAndSet(false, true)) cachedStatement.value else createStatement()
    }

    /**
     * Creates SQLite statement
     * @return SupportSQLiteStatement
     */
    fun createStatement(): androidx.sqlite.db.SupportSQLiteStatement {
        // The SQL is built before the thread and transaction checks run.
        val query = (createSql())
        database.assertNotMainThread()
        database.assertNotSuspendingTransaction()
        val db = database.openHelper.writableDatabase
        return db.compileStatement(sql = query)
    }

    /**
     * Notifies that statement is no longer needed
     * @param statement SupportSQLiteStatement
     */
    fun release(statement: androidx.sqlite.db.SupportSQLiteStatement) {
        // Only releasing the cached statement frees the flag; extra statements from
        // createStatement are ignored here.
        if (statement === cachedStatement.value) {
            inUse.set(false)
        }
    }

    /**
     * Abstract method that creates SQLite statement
     * @return String
     */
    abstract fun createSql(): String
}
