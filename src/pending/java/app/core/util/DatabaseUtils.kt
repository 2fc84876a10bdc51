/*
 * Looks up columns on M0.c_2 statements, finds objects stored as view tags by walking up from a
 * view, and moves the "androidx.work.workdb" files to a new directory. Column lookup first tries
 * the plain name and then the backtick-quoted name, and it throws a message listing every
 * available column. setNavControllerTag and findViewTreeOwner share the same tag key, so a value
 * stored by the first is what the second returns.
 */
package app.core.util

import android.content.Context
import android.view.View
import androidx.navigation.NavController
import com.va.lottery.BaseActivity
import com.va.lottery.R
import java.io.File

object DatabaseUtils {

    fun getColumnIndexOrThrow(stmt: M0.c_2, name: String): Int {
        val index = findColumnIndex(stmt, name)
        if (index >= 0) {
            return index
        }
        // This path runs only after both the plain and the quoted lookup fail. Columns a and b
        // with the name "id" give "... Available columns: [a, b]".
        val columnCount = stmt.getColumnCount()
        val columnNames = ArrayList<String>(columnCount)
        for (i in 0 until columnCount) {
            columnNames.add(stmt.getColumnName(i))
        }
        val availableColumns = columnNames.joinToString()
        throw IllegalArgumentException(
            "Column '$name' does not exist. Available columns: [$availableColumns]"
        )
    }

    fun findNavControllerForActivity(activity: BaseActivity): NavController {
        // The host view itself is checked first, so a controller tagged on it wins over any on its
        // parents.
        val view = activity.requireViewById<View>(R.id.lobby_nav_host_fragment)
        // Walks up from the host view to the first view carrying a NavController
        return generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(androidx.navigation.R.id.nav_controller_view_tag) as? NavController }
            .firstOrNull() ?: throw IllegalStateException(
            "Activity $activity does not have a NavController set on ${R.id.lobby_nav_host_fragment}"
        )
    }

    fun findViewTreeOwner(view: View?): H0.f_2? {
        var current = view
        // A null view, or a chain that ends without a tagged owner, gives null. The walk stops
        // when H0.b_2.e returns something that is not a View.
        while (current != null) {
            val owner = current.getTag(2131362921) as? H0.f_2
            if (owner != null) {
                return owner
            }
            current = H0.b_2.e(current) as? View
        }
        return null
    }

    fun migrateWorkDatabase(context: Context) {
        val databasePath = context.getDatabasePath("androidx.work.workdb")
        // The move happens only when the main database file exists in the old location.
        if (databasePath.exists()) {
            androidx.work.j_2.d().a(
                a1.z.a, "Migrating WorkDatabase to the no-backup directory"
            )
            val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
            val newDatabasePath = File(a1.a_2.a.a(context), "androidx.work.workdb")

            // Each extra database file keeps its suffix in the new location
            val migrationPaths = a1.z.b.associate { suffix ->
                File(oldDatabasePath.path + suffix) to File(newDatabasePath.path + suffix)
            } + (oldDatabasePath to newDatabasePath)
            migrationPaths.forEach { (oldFile, newFile) ->
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        androidx.work.j_2.d().g(
                            a1.z.a, "Over-writing contents of $newFile"
                        )
                    }

                    // A failed rename is only logged, and the remaining files are still processed.
                    val renamed = oldFile.renameTo(newFile)
                    androidx.work.j_2.d().a(
                        a1.z.a,
                        if (renamed) "Migrated ${oldFile}to $newFile" else "Renaming $oldFile to $newFile failed"
                    )
                }
            }
        }
    }

    fun buildModule(moduleDeclaration: P5.a_2.() -> Unit): P5.a_2 =
        P5.a_2(0).apply(moduleDeclaration)

    fun setNavControllerTag(view: View, navController: H0.f_2) {
        view.setTag(
            2131362921, navController
        )
    }

    fun findColumnIndex(
        cursor: M0.c_2,
        columnName: String
    ): Int {
        indexOfColumn(cursor, columnName).let { index ->
            if (index >= 0) return index
        }

        // For a column named order, this tries "order" first and then "`order`".
        return indexOfColumn(cursor, "`$columnName`")
    }

    fun indexOfColumn(cursor: M0.c_2, columnName: String): Int {
        // A stub statement throws before any column is read.
        if (cursor is StubSQLiteStatement) {
            throw NullPointerException()
        }
        val length = cursor.getColumnCount()
        // The scan returns the first matching index, or -1 when no column matches.
        for (i in 0 until length) {
            if (columnName == cursor.getColumnName(i)) {
                return i
            }
        }
        return -1
    }
}
