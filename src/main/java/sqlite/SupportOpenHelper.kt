/*
 * Describes how a database is opened. A factory builds a helper from a configuration holding the
 * context, an optional name, a lifecycle callback and two flags. The helper then hands out a
 * writable database. Callback subclasses supply the configure, create, upgrade, open and downgrade
 * hooks for one version number.
 */
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.io.Closeable
import java.io.File

import androidx.sqlite.db.SupportSQLiteDatabase

interface SupportOpenHelper : Closeable {

    val databaseName: String?

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

   val writableDatabase: SupportDatabase

    override fun close()

    /**
     * The version is fixed when the callback is built. The upgrade and downgrade hooks receive the
     * old and new version numbers.
     */
    abstract class Callback(@JvmField val version: Int) {

        abstract fun onConfigure(db: SupportSQLiteDatabase)

        abstract fun onCreate(db: SupportSQLiteDatabase)

        abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

        abstract fun onOpen(db: SupportSQLiteDatabase)

        abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

        companion object {
            @JvmStatic
            fun deleteDatabase(databaseFilePath: String) {
                // The in-memory name, matched case-insensitively, has no file, so nothing is
                // deleted.
                if (databaseFilePath.equals(":memory:", ignoreCase = true)) return
                // Blank paths are skipped, since this trim drops every character at or below the
                // space character.
                if (databaseFilePath.trim { it <= ' ' }.isEmpty()) return
                try {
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

    fun interface Factory {
        fun create(configuration: Configuration): SupportOpenHelper
    }
}
