/*
 * Orders migrations by start version and breaks ties by end version, subtracting the Int versions
 * to get the sign.
 */
package app.core.util

class SchemaMigration(
    val startVersion: Int,
    val fromName: String,
    val endVersion: Int,
    val toName: String
) : Comparable<SchemaMigration> {
    override fun compareTo(other: SchemaMigration): Int {
        val result = startVersion - other.startVersion
        if (result == 0) {
            return endVersion - other.endVersion
        }
        return result
    }
}
