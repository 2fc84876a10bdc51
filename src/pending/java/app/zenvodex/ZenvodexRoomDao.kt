package app.zenvodex

import adapters.EntityAdapter
import androidx.room.RoomDatabase
import com.va.lottery.view.header.ActionLambda
import converters.Converters
import app.games.filter.DispatchingCallback
import sqlite.SqlStatement

class ZenvodexRoomDao(
    val __db: RoomDatabase,
) : ZenvodexDao {

    /**
     * Rows are matched by primary key only, so the entity's other fields play no part in a delete.
     */
    class ZenvodexDeleteAdapter : EntityAdapter<ZenvodexEntity>() {
        override fun createQuery(): String = "DELETE FROM `zenvodex_table` WHERE `zenvodex_id` = ?"

        override fun bind(statement: SqlStatement, entity: ZenvodexEntity) {
            statement.bindLong(1 /* id */, entity.id)
        }
    }

    val converters: Converters = Converters()

    val insertAdapter: EntityAdapter<ZenvodexEntity> =
        object : EntityAdapter<ZenvodexEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `zenvodex_table` (`zenvodex_id`,`zenvodex_string`,`game_name`,`timestamp`) VALUES (nullif(?, 0),?,?,?)"

            override fun bind(statement: SqlStatement, entity: ZenvodexEntity) {
                statement.bindLong(1 /* id */, entity.id)
                statement.bindString(2 /* zenvodexString */, entity.zenvodexString)
                statement.bindString(3 /* gameName */, entity.gameName)
                // The Date is stored as epoch milliseconds; for example, Date(1500) is bound as
                // 1500.
                val _tmp: Long = entity.timestamp.time
                statement.bindLong(4 /* timestamp */, _tmp)
            }
        }

    val deleteAdapter: ZenvodexDeleteAdapter = ZenvodexDeleteAdapter()

    /**
     * Returns the new row id, or -1 when the statement changed no row.
     */
    override suspend fun insert(entity: ZenvodexEntity): Long =
        androidx.room.util.a_2.d(__db, false, true, ZenvodexDispatchLambda(0, this, entity))

    override suspend fun delete(entity: ZenvodexEntity) {
        androidx.room.util.a_2.d(__db, false, true, ActionLambda(2, this, entity))
    }

    override suspend fun getAll(): List<ZenvodexEntity> {
        return androidx.room.util.a_2.d(__db, true, false, DispatchingCallback(this, 8))
    }
}
