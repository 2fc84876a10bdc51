/*
 * Tells Room how to create, drop, open and validate the one-table schema behind GameDao.
 * createAllTables builds game_table and records the schema hash in room_master_table. onOpen
 * starts the invalidation tracking that lets GameDao.asFlow re-query. onValidateSchema compares
 * the live game_table with the expected layout and reports any difference.
 */
package app.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.va.lottery.data.database.game.GameDatabase_Impl

class GameDatabaseOpenDelegate(val database: GameDatabase_Impl) :
    RoomOpenDelegate(2, "2d153e4a18dc92cef478c950479179a7", "26cac3e98371c2ad7a1a53878a81f6fd") {
    
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `game_table` (`gameID` INTEGER NOT NULL, `game_name` TEXT NOT NULL, `giid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`gameID`, `giid`))"
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // The same hash literal passed as the first hash to the superclass is stored in row 42,
        // where a later open can compare against it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + "2d153e4a18dc92cef478c950479179a7" + "')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only game_table is dropped, and room_master_table stays in place.
        connection.execSQL("DROP TABLE IF EXISTS `game_table`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        this.database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsGame = LinkedHashMap<String, TableInfo.Column>()
        // The fourth argument is the key position: gameID is 1 and giid is 2, matching PRIMARY
        // KEY(gameID, giid), while 0 marks a column outside the key.
        columnsGame.put("gameID", TableInfo.Column("gameID", "INTEGER", true, 1, null, 1))
        columnsGame.put("game_name", TableInfo.Column("game_name", "TEXT", true, 0, null, 1))
        columnsGame.put("giid", TableInfo.Column("giid", "TEXT", true, 2, null, 1))
        columnsGame.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        val foreignKeysGame = LinkedHashSet<TableInfo.ForeignKey>()
        val indicesGame = LinkedHashSet<TableInfo.Index>()
        val infoGame = TableInfo("game_table", columnsGame, foreignKeysGame, indicesGame)
        val existingGame = TableInfo.read(connection, "game_table")
        // Any difference in columns, types, nullability or key order fails validation, and both
        // layouts go into the message.
        if (!infoGame.equals(existingGame)) {
            return RoomOpenDelegate.ValidationResult(
                false, "game_table(com.va.lottery.data.database.game.GameEntity).\n Expected:\n" + infoGame + "\n Found:\n" + existingGame
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null as String?)
    }
}
