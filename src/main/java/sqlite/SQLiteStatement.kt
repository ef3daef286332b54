/*
 * Adds update/delete execution returning an Int and insert execution returning a Long.
 */
package sqlite

interface SQLiteStatement : SQLiteProgram {
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
}
