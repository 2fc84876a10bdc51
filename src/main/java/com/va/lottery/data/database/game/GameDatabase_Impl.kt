/*
 * Supplies the concrete Room wiring for GameDatabase: an open delegate given this database, an
 * invalidation tracker watching game_table, and one lazily created GameDao. No auto-migrations or
 * migration spec classes are declared.
 */
package com.va.lottery.data.database.game

import app.data.FlowDataSource
import app.data.GameDao
import app.data.GameDatabaseOpenDelegate

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

class GameDatabase_Impl : GameDatabase() {
  /**
   * Built on the first gameDao() call and reused afterwards, so every caller shares one GameDao
   * instance.
   */
  private val daoLazy: Lazy<FlowDataSource> = lazy { GameDao(this) }


  // The open delegate is a class of its own, so it reaches the protected tracker set-up here.
  fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  override fun createOpenDelegate(): RoomOpenDelegate {
    return GameDatabaseOpenDelegate(database = this)
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return linkedSetOf()
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList<Migration>()
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // game_table is the only table tracked, and the empty maps mean there are no shadow tables or
    // views to follow.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "game_table")
  }

  override fun clearAllTables() {
    // Empties game_table, the only table; the false flag tells performClear there are no foreign
    // keys to handle.
    performClear(false, "game_table")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConverters: MutableMap<KClass<*>, List<KClass<*>>> = linkedMapOf()
    // FlowDataSource is registered with an empty list, so it requires no type converters.
    typeConverters.put(FlowDataSource::class, emptyList())
    return typeConverters
  }

  override fun gameDao(): FlowDataSource = daoLazy.value
}
