/*
 * Declares index-based value binding for a closable compiled SQL program.
 */
package sqlite

import java.io.Closeable

interface SQLiteProgram : Closeable {
    fun bindLong(index: Int, value: Long)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
    fun bindString(index: Int, value: String)
}
