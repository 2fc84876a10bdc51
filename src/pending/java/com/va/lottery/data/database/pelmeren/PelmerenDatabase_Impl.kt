package com.va.lottery.data.database.pelmeren

import B2.q_2
import E0.a_2
import app.rewards.pager.SwitchAction
import app.zenvodex.ZenvodexDao
import app.zenvodex.ZenvodexDatabaseCallback

import androidx.room.InvalidationTracker
import androidx.room.p_2

import kotlin.reflect.KClass

class PelmerenDatabase_Impl : PelmerenDatabase() {
  /**
   * The DAO is created once on the first zenvodexDao() call. Later calls return the same instance.
   */
  private val daoLazy: Lazy<ZenvodexDao> = lazy(SwitchAction(this, 4))


  override fun createOpenDelegate(): p_2 {
    return ZenvodexDatabaseCallback(database = this)
  }

  /**
   * No auto-migration specs are declared, and no auto-migrations are created.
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
    // Only zenvodex_table is tracked. The empty maps mean there are no shadow tables or views.
    return InvalidationTracker(database = this, shadowTablesMap, viewTables, "zenvodex_table")
  }

  override fun clearAllTables() {
    // This clears the same table the invalidation tracker watches.
    performClear(false, "zenvodex_table")
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val typeConverters: MutableMap<KClass<*>, List<KClass<*>>> = linkedMapOf()
    typeConverters.put(ZenvodexDao::class, emptyList())
    return typeConverters
  }

  override fun zenvodexDao(): ZenvodexDao = daoLazy.value
}
