package app.zenvodex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * An id of 0 marks an unsaved row; the insert turns it into NULL so SQLite assigns the key.
 */
@Entity(tableName = "zenvodex_table")
data class ZenvodexEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "zenvodex_id")
    val id: Long = 0L,
    @ColumnInfo(name = "zenvodex_string")
    val zenvodexString: String = "",
    @ColumnInfo(name = "game_name")
    val gameName: String = "",
    @ColumnInfo(name = "timestamp")
    val timestamp: Date = Date()
)
