/*
 * Binds typed values to statement parameters by index, as blob, double, long, null or string;
 * binders are also Closeable.
 */
package app.sqlite;

import java.io.Closeable;

public abstract
interface
StatementBinder
extends
Closeable
{
    abstract void bindBlob(int index, byte[] value);

    abstract void bindDouble(int index, double value);

    abstract void bindLong(int index, long value);

    abstract void bindNull(int index);

    abstract void bindString(int index, String value);
}
