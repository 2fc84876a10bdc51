/*
 * Decides whether a version change needs migration and chains registered migrations from start to
 * end in whichever direction applies.
 */
package app.core.util

import androidx.room.RoomDatabase

object MigrationUtils {
    fun isMigrationRequired(
        configuration: androidx.room.b_2,
        currentVersion: Int,
        newVersion: Int
    ): Boolean {
        if (currentVersion > newVersion && configuration.l) {
            // A downgrade with flag l set needs no migration.
            return false
        }
        // Otherwise the result is true only when k is set and m is null or does not contain
        // currentVersion.
        return configuration.k && (configuration.m?.contains(currentVersion) != true)
    }

    fun findMigrationPath(
        migrations: RoomDatabase.d_2,
        start: Int,
        end: Int
    ): List<E0.a_2>? {
        if (start == end) {
            // An equal start and end needs no steps and gives an empty list, not null.
            return emptyList()
        }
        val migrateUp = end > start
        val result = ArrayList<E0.a_2>()
        var current = start
        while (if (migrateUp) current < end else current > end) {
            val targetsAtCurrent = migrations.a[current]
            val (migrationTargets, keys) = (if (migrateUp) {
                // Upward, keys are tried in descending order, so each step jumps to the highest
                // target that is at most end. From 1 with steps to 2 and 3, and a step 3→4, the
                // path to 4 is 1→3→4.
                targetsAtCurrent
                    ?.let { it to it.descendingKeySet() }

            } else {
                // Downward, keys are tried in ascending order, so each step takes the lowest
                // target that is at least end.
                targetsAtCurrent?.let { it to it.keys }
            }) ?: return null
            var next = -1
            for (targetVersion in keys) {
                val shouldAddToPath = if (migrateUp) {
                    targetVersion in (current + 1)..end
                } else {
                    targetVersion in end until current
                }
                if (shouldAddToPath) {
                    next = targetVersion
                    break
                }
            }
            if (next < 0) {
                // A version with no usable step makes the whole path null.
                return null
            }
            val migration = migrationTargets[next]
            result += migration!!
            current = next
        }
        return result
    }
}
