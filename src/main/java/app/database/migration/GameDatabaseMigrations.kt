package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the schema migrations for the game database.
 */
object GameDatabaseMigrations {
    
    // Migration from version 1 to 2: Add giid column to primary key
    val MIGRATION_1_TO_2 = Migration1To2()
    
    /**
     * Moves version 1 to 2 by rebuilding game_table, because the primary key changes to (gameID,
     * giid).
     */
    class Migration1To2 : Migration(1, 2) {
        // Rows are copied before the old table is dropped so data survives. Every copied row gets
        // an empty giid, so two version 1 rows sharing a gameID would collide on the new key.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Create new table with updated schema
            database.execSQL("""
                CREATE TABLE IF NOT EXISTS game_table_temp (
                    gameID INTEGER NOT NULL,
                    game_name TEXT NOT NULL,
                    giid TEXT NOT NULL DEFAULT '',
                    timestamp INTEGER NOT NULL,
                    PRIMARY KEY(gameID, giid)
                )
            """)
            
            // Copy existing data with default empty giid
            database.execSQL("""
                INSERT INTO game_table_temp (gameID, game_name, giid, timestamp)
                SELECT gameID, game_name, '' AS giid, timestamp FROM game_table
            """)
            
            // Drop old table
            database.execSQL("DROP TABLE game_table")
            
            // Rename temp table to original name
            database.execSQL("ALTER TABLE game_table_temp RENAME TO game_table")
        }
    }
}
