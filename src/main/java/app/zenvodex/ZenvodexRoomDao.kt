/*
 * Room DAO for zenvodex_table, built on a RoomDatabase. Inserts and deletes each run in a write
 * transaction through an adapter that binds an entity to a prepared statement. getAll runs
 * read-only and maps each cursor row back to an entity. Every call suspends until the database
 * work finishes.
 */
package app.zenvodex

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date

class ZenvodexRoomDao(
    val __db: RoomDatabase,
) : ZenvodexDao {

    class ZenvodexDeleteAdapter : EntityDeleteOrUpdateAdapter<ZenvodexEntity>() {
        /**
         * Matches on the id alone; if no row has that id, nothing is removed and no error is
         * raised.
         */
        override fun createQuery(): String = "DELETE FROM `zenvodex_table` WHERE `zenvodex_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ZenvodexEntity) {
            statement.bindLong(1 /* id */, entity.id)
        }
    }

    val insertAdapter: EntityInsertAdapter<ZenvodexEntity> =
        object : EntityInsertAdapter<ZenvodexEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `zenvodex_table` (`zenvodex_id`,`zenvodex_string`,`game_name`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ZenvodexEntity) {
                statement.bindLong(1 /* id */, entity.id)
                statement.bindText(2 /* zenvodexString */, entity.zenvodexString)
                statement.bindText(3 /* gameName */, entity.gameName)
                // The Date is stored as its epoch milliseconds; getAll turns it back with
                // Date(long).
                val _tmp: Long = entity.timestamp.time
                statement.bindLong(4 /* timestamp */, _tmp)
            }
        }

    val deleteAdapter: ZenvodexDeleteAdapter = ZenvodexDeleteAdapter()

    override suspend fun insert(entity: ZenvodexEntity): Long =
        performSuspending(__db, false, true) { connection -> insertAdapter.insertAndReturnId(connection, entity) }

    override suspend fun delete(entity: ZenvodexEntity) {
        performSuspending(__db, false, true) { connection -> deleteAdapter.handle(connection, entity) }
    }

    /**
     * Rows come back newest first by timestamp; an empty table gives an empty list.
     */
    override suspend fun getAll(): List<ZenvodexEntity> {
        // The flags ask for a read-only connection with no transaction, which is enough for a
        // single SELECT.
        return performSuspending(__db, true, false) { connection ->
            val _stmt = connection.prepare("SELECT * FROM zenvodex_table ORDER BY timestamp DESC")
            try {
                // Each lookup throws if the column is missing, so a changed schema fails before
                // any row is read.
                val _cursorIndexOfZenvodexId = getColumnIndexOrThrow(_stmt, "zenvodex_id")
                val _cursorIndexOfZenvodexString = getColumnIndexOrThrow(_stmt, "zenvodex_string")
                val _cursorIndexOfGameName = getColumnIndexOrThrow(_stmt, "game_name")
                val _cursorIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                val _result = mutableListOf<ZenvodexEntity>()
                // step returns false after the last row, so an empty table skips the loop and
                // gives an empty list.
                while (_stmt.step()) {
                    _result.add(
                        ZenvodexEntity(
                            _stmt.getLong(_cursorIndexOfZenvodexId),
                            _stmt.getText(_cursorIndexOfZenvodexString),
                            _stmt.getText(_cursorIndexOfGameName),
                            // The stored long is milliseconds since the epoch.
                            Date(_stmt.getLong(_cursorIndexOfTimestamp)),
                        )
                    )
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws.
                _stmt.close()
            }
        }
    }
}
