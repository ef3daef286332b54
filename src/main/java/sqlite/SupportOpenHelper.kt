package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.io.Closeable
import java.io.File

import v4.c_2
import wc.h_2

interface SupportOpenHelper : Closeable {

    val databaseName: String?

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

   val writableDatabase: SupportDatabase

    override fun close()

    abstract class Callback(@JvmField val version: Int) {

        abstract fun onConfigure(db: c_2)

        abstract fun onCreate(db: c_2)

        abstract fun onUpgrade(db: c_2, oldVersion: Int, newVersion: Int)

        abstract fun onOpen(db: c_2)

        abstract fun onDowngrade(db: c_2, oldVersion: Int, newVersion: Int)

        companion object {
            @JvmStatic
            fun deleteDatabase(databaseFilePath: String) {
                // ":memory:" is SQLite's name for an in-memory database, which has no file to
                // delete.
                if (h_2.F0(databaseFilePath, ":memory:")) return
                // A blank path names no file, so nothing is attempted.
                if (databaseFilePath.trim { it <= ' ' }.isEmpty()) return
                // Deletion is best effort, and callers get no sign that it failed.
                try {
                    // Android's deleteDatabase also removes the journal and WAL files beside the
                    // database.
                    SQLiteDatabase.deleteDatabase(File(databaseFilePath))
                } catch (e: Exception) {
                    // a failed deletion is ignored
                }
            }
        }
    }

    class Configuration(
        @JvmField val context: Context,
        @JvmField val name: String?,
        @JvmField val callback: Callback,
        @JvmField val useNoBackupDirectory: Boolean,
        @JvmField val multiInstanceInvalidation: Boolean
    )

    /**
     * A fun interface, so a lambda can serve as the factory.
     */
    fun interface Factory {
        fun create(configuration: Configuration): SupportOpenHelper
    }
}
