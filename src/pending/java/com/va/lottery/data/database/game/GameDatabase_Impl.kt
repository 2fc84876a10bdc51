package com.va.lottery.data.database.game

import B2.q_2
import E0.a_2
import app.ui.actions.TaskDispatcher
import app.data.FlowDataSource
import app.data.GameDatabaseOpenDelegate

import androidx.room.InvalidationTracker
import androidx.room.p_2

import kotlin.reflect.KClass

class GameDatabase_Impl : GameDatabase() {
  /**
   * The DAO is built on the first gameDao() call and reused after that. Kotlin's default lazy mode
   * synchronizes concurrent first calls.
   */
  private val daoLazy: Lazy<FlowDataSource> = lazy(TaskDispatcher(this, 6))


  override fun createOpenDelegate(): p_2 {
    return GameDatabaseOpenDelegate(database = this)
  }

  /**
   * There are no auto-migrations, so both the spec set and the migration list are empty.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out q_2>> {
    return linkedSetOf()
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out q_2>, q_2>): List<a_2> {
    return ArrayList<a_2>()
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Only game_table is tracked. The empty maps mean there are no shadow tables or views.
    return InvalidationTracker(database = this, shadowTablesMap, viewTables, "game_table")
  }

  override fun clearAllTables() {
    // This clears the same table the invalidation tracker watches.
    performClear(false, "game_table")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConverters: MutableMap<KClass<*>, List<KClass<*>>> = linkedMapOf()
    typeConverters.put(FlowDataSource::class, emptyList())
    return typeConverters
  }

  override fun gameDao(): FlowDataSource = daoLazy.value
}
