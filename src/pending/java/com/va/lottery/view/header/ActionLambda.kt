package com.va.lottery.view.header

import android.view.View
import androidx.sqlite.SQLiteConnection
import app.data.GameDao
import app.data.GameEntity
import app.zenvodex.ZenvodexEntity
import app.zenvodex.ZenvodexRoomDao

// Runs one of several callbacks, chosen by kind, with the captured values.
class ActionLambda(
  val kind: Int,
  val first: Any?,
  val second: Any?,
) : (Any?) -> Any? {
  /**
   * Only kinds 0 and 1 are matched; any other value runs the zenvodex insert. first and second
   * must have the types cast for that kind.
   */
  override fun invoke(arg: Any?): Any? = when (kind) {
    0 -> CommonHeaderView.onCartTapped(
      first as View,
      second as CommonHeaderView,
      arg as View
    )

    1 -> {
      val connection = arg as SQLiteConnection
      val insertAdapter = (first as GameDao).insertAdapter
      val entity = second as GameEntity
      connection.prepare(
        "INSERT OR REPLACE INTO `game_table` (`gameID`,`game_name`,`giid`,`timestamp`) VALUES (?,?,?,?)"
      ).use { statement ->
        insertAdapter.bind(statement, entity)
        // One step runs the insert. A row that clashes on a unique key is replaced.
        statement.step()
      }
      // Both insert branches return Unit.
      Unit
    }

    else -> {
      val connection = arg as SQLiteConnection
      (first as ZenvodexRoomDao).zenvodexAdapter.insert(connection, second as ZenvodexEntity)
      Unit
    }
  }
}
