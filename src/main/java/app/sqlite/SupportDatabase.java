/*
 * Declares a SQLite-style database contract: compiling statements, plain, SqlQuery-based and
 * cancellable queries, transactions, row updates and direct SQL execution. It extends Closeable
 * and also declares a separate closeDatabase.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

public abstract interface SupportDatabase extends Closeable {
    abstract CompiledStatement compileStatement(String sql);

    abstract void beginTransaction();

    /**
     * The default only delegates to closeDatabase; it does not call close.
     */
    default void closeSafely() {
        closeDatabase();
    }

    abstract void closeDatabase();

    abstract Cursor rawQuery(SqlQuery sqlQuery);

    abstract void endTransaction();

    abstract void execSQL(Object[] bindArgs) throws SQLException;

    abstract void executeSql(String sql) throws SQLException;

    abstract boolean inTransaction();

    abstract boolean isOpen();

    abstract boolean isReadOnly();

    abstract Cursor query(String sql);

    abstract Cursor queryWithCancel(SqlQuery sqlQuery, CancellationSignal cancellationSignal);

    abstract void setTransactionSuccessful();

    abstract int updateRows(ContentValues contentValues, Object[] bindArgs);
}
