/*
 * Stores and reads game rows in game_table through Room. Inserts and deletes run as suspending
 * write transactions. Each one hands its SQL and parameter binding to an adapter built once in the
 * constructor. Reads come out as a Flow that Room re-runs whenever the table is invalidated. Rows
 * are keyed by the pair gameID and giid, so insert replaces any existing row with the same pair
 * and delete matches on that pair alone.
 */
package app.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
import kotlinx.coroutines.flow.Flow

class GameDao : FlowDataSource {
    val database: RoomDatabase
    val insertAdapter: EntityInsertAdapter<GameEntity>
    /**
     * DispatchLambda also reads this adapter directly for its deletes.
     */
    val deleteAdapter: GameDeleteAdapter

    class GameDeleteAdapter : EntityDeleteOrUpdateAdapter<GameEntity>() {
        override fun createQuery(): String {
            return "DELETE FROM `game_table` WHERE `gameID` = ? AND `giid` = ?"
        }

        /**
         * Only the two key columns are bound, so a row is deleted even when its name or timestamp
         * differ from the entity's.
         */
        override fun bind(statement: SQLiteStatement, entity: GameEntity) {
            statement.bindLong(1, entity.gameID)
            statement.bindText(2, entity.gameGIID)
        }
    }

    constructor(database: RoomDatabase) {
        this.database = database
        insertAdapter = object : EntityInsertAdapter<GameEntity>() {
            // A row that clashes on the key (gameID, giid) is replaced.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `game_table` (`gameID`,`game_name`,`giid`,`timestamp`) VALUES (?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: GameEntity) {
                statement.bindLong(1, entity.gameID)
                statement.bindText(2, entity.gameName)
                statement.bindText(3, entity.gameGIID)
                // The Date is stored as epoch milliseconds; for example Date(1000) is written as
                // 1000, and asFlow rebuilds it with Date(long).
                var timestamp: Long = entity.timestamp.time
                statement.bindLong(4, timestamp)
            }
        }
        deleteAdapter = GameDeleteAdapter()
    }

    override suspend fun insert(gameEntity: GameEntity) {
        // The block runs as a write, not read-only, inside a transaction.
        performSuspending(database, false, true) { connection ->
            insertAdapter.insert(connection, gameEntity)
        }
    }

    /**
     * Rows come back newest first. The flow re-queries whenever game_table changes.
     */
    override fun asFlow(): Flow<List<GameEntity>> {
        val entities: Array<String> = arrayOf("game_table")
        return createFlow(database, false, entities) { connection ->
            val statement = connection.prepare("SELECT * FROM game_table ORDER BY timestamp DESC")
            try {
                // Column indices are looked up by name once per query run, and a missing column
                // throws instead of reading a wrong index.
                val gameID = getColumnIndexOrThrow(statement, "gameID")
                val gameName = getColumnIndexOrThrow(statement, "game_name")
                val giid = getColumnIndexOrThrow(statement, "giid")
                val timestamp = getColumnIndexOrThrow(statement, "timestamp")
                val list = ArrayList<GameEntity>()
                while (statement.step()) {
                    list.add(
                        GameEntity(
                            statement.getLong(gameID),
                            statement.getText(gameName),
                            statement.getText(giid),
                            Date(statement.getLong(timestamp)),
                        )
                    )
                }
                list
            } finally {
                // The statement is closed even when mapping a row throws, so a failed run does not
                // leave it open.
                statement.close()
            }
        }
    }

    /**
     * Deletes the entity by gameID and giid.
     */
    override suspend fun delete(gameEntity: GameEntity) {
        performSuspending(database, false, true) { connection ->
            deleteAdapter.handle(connection, gameEntity)
        }
    }
}
