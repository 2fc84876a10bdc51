package com.va.lottery.data.database.pelmeren

import androidx.room.RoomDatabase
import app.zenvodex.ZenvodexDao

/**
 * This is a Room database, and its table is reached only through zenvodexDao().
 */
abstract class PelmerenDatabase : RoomDatabase() {
    abstract fun zenvodexDao(): ZenvodexDao
}
