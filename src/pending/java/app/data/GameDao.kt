package app.data

import adapters.EntityStatementAdapter
import app.db.sqlite.SqlCursor
import app.ui.actions.FragmentLambdaDispatcher
import androidx.room.RoomDatabase
import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import com.va.lottery.view.header.ActionLambda
import converters.DateConverter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * DAO for game_table. Writes go through the statement adapters. Reads are exposed as a flow that
 * re-queries after invalidation.
 */
class GameDao : FlowDataSource {
    val database: RoomDatabase
    val dateConverter: DateConverter
    val insertAdapter: EntityStatementAdapter<GameEntity>
    val deleteAdapter: GameDeleteAdapter

    class GameDeleteAdapter : EntityStatementAdapter<GameEntity>() {
        /**
         * Deletes by the full composite key, so gameID and giid must both match.
         */
        override fun createQuery(): String {
            return "DELETE FROM `game_table` WHERE `gameID` = ? AND `giid` = ?"
        }

        /**
         * Indices are 1-based and match the two placeholders in the order of the query.
         */
        override fun bind(statement: SqlCursor, entity: GameEntity) {
            statement.bindLong(1, entity.gameID)
            statement.bindString(2, entity.gameGIID)
        }
    }

    constructor(database: RoomDatabase) {
        this.database = database
        dateConverter = DateConverter()
        insertAdapter = object : EntityStatementAdapter<GameEntity>() {
            // Binds positions 1 to 4. The Date is stored as epoch milliseconds; for example,
            // Date(1000) binds 1000.
            override fun bind(statement: SqlCursor, entity: GameEntity) {
                statement.bindLong(1, entity.gameID)
                statement.bindString(2, entity.gameName)
                statement.bindString(3, entity.gameGIID)
                var timestamp: Long = entity.timestamp.time
                statement.bindLong(4, timestamp)
            }
        }
        deleteAdapter = GameDeleteAdapter()
    }

    /**
     * COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Otherwise the work
     * finished and Unit is returned.
     */
    override fun fetch(entity: GameEntity, returnType: Continuation<Unit>): Any? {
        var lambda: (Any?) -> Any? = ActionLambda(1, this, entity)
        var obj: Any? =
            androidx.room.util.a_2.d(database, false, true, lambda, returnType)
        if (obj === COROUTINE_SUSPENDED) {
            return obj
        }
        return Unit
    }

    override fun asFlow(): Flow<Array<GameEntity>> {
        val entities: Array<String> = arrayOf("game_table")
        val mapper = FragmentLambdaDispatcher(this, 12)
        // conflate keeps only the latest invalidation, so a burst of writes triggers one re-query
        // while the collector is busy.
        val flow = database.invalidationTracker.a(*entities).conflate()
        return `FlowUtil$createFlow$$inlined$map$1`(flow, database, mapper)
    }

    /**
     * Runs DispatchLambda kind 0, which deletes the entity by gameID and giid.
     */
    override fun refresh(entity: GameEntity, returnType: Continuation<Unit>): Any? {
        var lambda: (Any?) -> Any? = DispatchLambda(0, this, entity)
        var obj: Any? =
            androidx.room.util.a_2.d(database, false, true, lambda, returnType)
        if (obj === COROUTINE_SUSPENDED) {
            return obj
        }
        return Unit
    }
}
