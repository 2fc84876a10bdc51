/*
 * Implements the open-helper and delegating-helper interfaces without behaviour: the constructor
 * and every method except getDelegate throw a NullPointerException through throw null, and
 * getDelegate returns null.
 */
package app.db;

import androidx.room.DelegatingOpenHelper;

import app.sqlite.SupportDatabase;
import app.sqlite.SupportOpenHelper;

public final class LockedOpenHelperStub implements SupportOpenHelper, DelegatingOpenHelper {

    public LockedOpenHelperStub() {
        throw null;
    }

    @Override
    public final SupportDatabase getDatabase() {
        throw null;
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override // androidx.room.DelegatingOpenHelper
    public final SupportOpenHelper getDelegate() {
        return null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }
}
