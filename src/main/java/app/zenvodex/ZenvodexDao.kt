package app.zenvodex

/** Reads and writes the saved play slips in zenvodex_table. */
interface ZenvodexDao {
    /** Inserts or replaces the slip and returns its row id, or -1 when no row changed. */
    suspend fun insert(entity: ZenvodexEntity): Long

    suspend fun delete(entity: ZenvodexEntity)

    /** All slips, newest first. */
    suspend fun getAll(): List<ZenvodexEntity>
}
