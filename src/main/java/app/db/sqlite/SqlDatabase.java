/*
 * Closable database handle whose one operation turns SQL text into an SqlCursor.
 */
package app.db.sqlite;

public interface SqlDatabase extends AutoCloseable {
    SqlCursor prepare(String sql);
}
