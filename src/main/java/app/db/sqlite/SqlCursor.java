/*
 * Cursor contract over prepared SQL: parameters are bound by position, rows are stepped with
 * moveToNext, columns are read by index, and reset allows the statement to run again. The cursor
 * is closable.
 */
package app.db.sqlite;

public interface SqlCursor extends AutoCloseable {
    void bindLong(int position, long value);

    void bindString(int position, String value);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int position);

    String getString(int position);

    boolean isNull(int position);

    boolean moveToNext();

    void reset();

    // Reads the first column as a boolean.
    default boolean getBoolean() {
        // Any non-zero value in column 0 of the current row reads as true.
        return getLong(0) != 0;
    }
}
