/*
 * Wraps one of two actions in a single function object. The kind picks the action, and the
 * receiver and argument are fixed at construction, then cast in each branch. Kind 0 repeats the
 * DAO's insert by hand on the given connection: it binds, steps, checks the change count and only
 * then reads the new row id.
 */
package app.zenvodex

import com.va.lottery.feature.ticket_scanner.LoyaltyWinningTicketUiModel
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import app.core.util.getChangesCount
import app.db.sqlite.SqlDatabase

/**
 * Shared callback: kind 0 inserts a zenvodex and returns its row id,
 * any other kind forwards a loyalty winning ticket to the ticket scanner.
 */
class ZenvodexDispatchLambda(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val connection = input as SqlDatabase
            val dao = receiver as ZenvodexRoomDao
            val insertAdapter = dao.insertAdapter
            val zenvodex = argument as ZenvodexEntity
            // Binding through the DAO's own insert adapter keeps the column order in line with
            // this SQL; an id of 0 becomes NULL, so SQLite picks a new id.
            connection.prepare("INSERT OR REPLACE INTO `zenvodex_table` (`zenvodex_id`,`zenvodex_string`,`game_name`,`timestamp`) VALUES (nullif(?, 0),?,?,?)").use { statement ->
                insertAdapter.bind(statement, zenvodex)
                statement.step()
            }
            // No row changed means nothing was inserted
            if (getChangesCount(connection) == 0) {
                -1L
            } else {
                // The id is read on the same connection right after the insert, so it belongs to
                // the row just written, e.g. 7 when SQLite assigned 7.
                connection.prepare("SELECT last_insert_rowid()").use { statement ->
                    statement.step()
                    statement.getLong(0)
                }
            }
        }
        else -> {
            // A receiver, argument or input of another type throws ClassCastException here, just
            // as it does in the insert branch.
            val scannerMode = argument as PriroNiaFragment.ScannerMode
            val loyaltyTicketModel = input as LoyaltyWinningTicketUiModel
            PriroNiaFragment.handleLoyaltyWinningTicket(
                receiver as PriroNiaFragment,
                scannerMode,
                loyaltyTicketModel,
            )
        }
    }
}
