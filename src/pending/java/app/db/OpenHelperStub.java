/*
 * Implements the open-helper and delegating-helper interfaces with no working members: each
 * method, getDelegate included, throws a NullPointerException through throw null, while the
 * implicit default constructor completes normally.
 */
package app.db;

import androidx.room.DelegatingOpenHelper;

import app.sqlite.SupportDatabase;
import app.sqlite.SupportOpenHelper;

public final class OpenHelperStub implements SupportOpenHelper, DelegatingOpenHelper {

    @Override
    public final SupportDatabase getDatabase() {
        throw null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override // androidx.room.DelegatingOpenHelper
    public final SupportOpenHelper getDelegate() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        throw null;
    }
}
