package com.va.lottery.data.database.pelmeren

import app.zenvodex.ZenvodexDao
import app.zenvodex.ZenvodexRoomDao
import app.zenvodex.ZenvodexDatabaseCallback

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import kotlin.reflect.KClass

class PelmerenDatabase_Impl : PelmerenDatabase() {
  /**
   * The DAO is created once on the first zenvodexDao() call. Later calls return the same instance.
   */
  private val daoLazy: Lazy<ZenvodexDao> = lazy { ZenvodexRoomDao(this) }


  // The open delegate is a class of its own, so it reaches the protected tracker set-up here.
  fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  override fun createOpenDelegate(): RoomOpenDelegate {
    return ZenvodexDatabaseCallback(database = this)
  }

  /**
   * No auto-migration specs are declared, and no auto-migrations are created.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return linkedSetOf()
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList<Migration>()
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = LinkedHashMap<String, String>()
    val viewTables: MutableMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // Only zenvodex_table is tracked. The empty maps mean there are no shadow tables or views.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "zenvodex_table")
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
