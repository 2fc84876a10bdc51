/*
 * Declares a Room database whose only DAO accessor returns a FlowDataSource.
 */
package com.va.lottery.data.database.game

import androidx.room.RoomDatabase
import app.data.FlowDataSource

abstract class GameDatabase : RoomDatabase() {
    abstract fun gameDao(): FlowDataSource
}
