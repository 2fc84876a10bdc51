/*
 * Tells Room how to build, drop and check a single-table database at schema version 1.
 * createAllTables makes zenvodex_table plus Room's master table, which holds the identity hash.
 * onValidateSchema builds the expected table description and compares it with what TableInfo.read
 * finds on the connection, and reports both when they differ. onOpen ties the database's
 * invalidation tracker to the connection, and onPreMigrate clears FTS sync triggers before a
 * migration runs.
 */
package app.zenvodex

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.va.lottery.data.database.pelmeren.PelmerenDatabase_Impl

class ZenvodexDatabaseCallback(
    val database: PelmerenDatabase_Impl,
) : RoomOpenDelegate(
    1,
    "962beba8035c4debc9ce1c0d8040072a",
    "5064486de55d22235105ad2c6be0f392",
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // The columns and types here must match the expected schema built in onValidateSchema, or validation
        // fails on open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `zenvodex_table` (`zenvodex_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zenvodex_string` TEXT NOT NULL, `game_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        // Room reads this table on open to check that the stored schema matches the compiled one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written under id 42 must equal the identity hash given to the constructor, or
        // Room treats the on-disk schema as a different one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '962beba8035c4debc9ce1c0d8040072a')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Dropping the table discards every stored zenvodex.
        connection.execSQL("DROP TABLE IF EXISTS `zenvodex_table`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Without this, Room's invalidation tracker would not watch the connection, and observers
        // of zenvodex_table would not learn about writes.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // This runs before any migration, so stale FTS triggers cannot fire while tables change.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected schema lists the same four columns and types as the CREATE TABLE in createAllTables, with
        // no foreign keys or indices.
        val _columnsZenvodexEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary key position (1 here, 0 for the other
        // columns), default value and origin; any difference from the real table fails the check.
        _columnsZenvodexEntity.put("zenvodex_id", TableInfo.Column("zenvodex_id", "INTEGER", true, 1, null, 1))
        _columnsZenvodexEntity.put("zenvodex_string", TableInfo.Column("zenvodex_string", "TEXT", true, 0, null, 1))
        _columnsZenvodexEntity.put("game_name", TableInfo.Column("game_name", "TEXT", true, 0, null, 1))
        _columnsZenvodexEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysZenvodexEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesZenvodexEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoZenvodexEntity: TableInfo = TableInfo("zenvodex_table", _columnsZenvodexEntity, _foreignKeysZenvodexEntity, _indicesZenvodexEntity)
        // Reads the table as it actually exists on disk, so an old or altered file is compared as
        // found.
        val _existingZenvodexEntity: TableInfo = TableInfo.read(connection, "zenvodex_table")
        if (!_infoZenvodexEntity.equals(_existingZenvodexEntity)) {
            // The message lists the expected and the found descriptions so a mismatch can be
            // diagnosed.
            return RoomOpenDelegate.ValidationResult(false, "zenvodex_table(com.va.lottery.data.database.pelmeren.ZenvodexEntity).\n Expected:\n" + _infoZenvodexEntity + "\n Found:\n" + _existingZenvodexEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
