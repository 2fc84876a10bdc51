package app.zenvodex

import androidx.room.o_2
import com.va.lottery.data.database.pelmeren.PelmerenDatabase_Impl
import dbutil.TableSchema
import dbutil.execSql
import app.db.sqlite.SqlDatabase

class ZenvodexDatabaseCallback(
    val database: PelmerenDatabase_Impl,
) : o_2(
    1,
    "962beba8035c4debc9ce1c0d8040072a",
    "5064486de55d22235105ad2c6be0f392",
) {
    /**
     * The identity hash written here must equal the first hash passed to the superclass, so change
     * both together with the schema.
     */
    override fun a(connection: SqlDatabase) {
        // The columns and types here must match the expected schema built in g, or validation
        // fails on open.
        connection.execSql("CREATE TABLE IF NOT EXISTS `zenvodex_table` (`zenvodex_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zenvodex_string` TEXT NOT NULL, `game_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '962beba8035c4debc9ce1c0d8040072a')")
    }

    override fun b(connection: SqlDatabase) {
        // Dropping the table discards every stored zenvodex.
        connection.execSql("DROP TABLE IF EXISTS `zenvodex_table`")
    }

    override fun c(connection: SqlDatabase) {
    }

    override fun d(connection: SqlDatabase) {
        database.internalInitInvalidationTracker(connection)
    }

    override fun e(connection: SqlDatabase) {
    }

    override fun f(connection: SqlDatabase) {
        androidx.room.util.a_2.a(connection)
    }

    override fun g(connection: SqlDatabase): o_2.a_2 {
        // The expected schema lists the same four columns and types as the CREATE TABLE in a, with
        // no foreign keys or indices.
        val _columnsZenvodexEntity: MutableMap<String, TableSchema.Column> = mutableMapOf()
        _columnsZenvodexEntity.put("zenvodex_id", TableSchema.Column("zenvodex_id", "INTEGER", true, 1, null, 1))
        _columnsZenvodexEntity.put("zenvodex_string", TableSchema.Column("zenvodex_string", "TEXT", true, 0, null, 1))
        _columnsZenvodexEntity.put("game_name", TableSchema.Column("game_name", "TEXT", true, 0, null, 1))
        _columnsZenvodexEntity.put("timestamp", TableSchema.Column("timestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysZenvodexEntity: MutableSet<TableSchema.ForeignKey> = mutableSetOf()
        val _indicesZenvodexEntity: MutableSet<TableSchema.Index> = mutableSetOf()
        val _infoZenvodexEntity: TableSchema = TableSchema("zenvodex_table", _columnsZenvodexEntity, _foreignKeysZenvodexEntity, _indicesZenvodexEntity)
        val _existingZenvodexEntity: TableSchema = TableSchema.read(connection, "zenvodex_table")
        // Any difference from the table on disk returns a failed result whose message shows both
        // the expected and the found schema.
        if (!_infoZenvodexEntity.equals(_existingZenvodexEntity)) {
            return o_2.a_2(false, "zenvodex_table(com.va.lottery.data.database.pelmeren.ZenvodexEntity).\n Expected:\n" + _infoZenvodexEntity + "\n Found:\n" + _existingZenvodexEntity)
        }
        return o_2.a_2(true, null)
    }
}
