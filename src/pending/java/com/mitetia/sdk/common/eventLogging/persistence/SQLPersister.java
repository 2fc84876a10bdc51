/*
 * Stores serialized events as rows of an event ID and its JSON text in one table of a shared
 * SQLite database; the table is chosen by the tableName given at construction. addEvent inserts
 * one row, and empties the table and reports an overflow event once the value returned by addItem
 * reaches a configured limit. addEvents inserts a batch. Removals match rows either by ID or by
 * exact JSON text. onCreate creates all three listed tables, and the upgrade from version 1 to 2
 * empties them.
 */
package com.mitetia.sdk.common.eventLogging.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mitetia.sdk.common.Logging;
import com.mitetia.sdk.common.analytics.events.AnalyticsEvent;
import com.mitetia.sdk.common.analytics.events.ExceptionEvent;
import com.mitetia.sdk.common.analytics.EventDispatcher;
import com.mitetia.sdk.common.constants.LogTags;
import com.mitetia.sdk.common.environment.Environment;
import com.mitetia.sdk.common.environment.EnvironmentKeys;
import com.mitetia.sdk.common.utils.SimplifiedSQLHelper;
import com.mitetia.sdk.common.utils.Storage;

import java.util.ArrayList;
import java.util.Locale;

import text.TextBuilder;

public class SQLPersister extends SimplifiedSQLHelper {
    /**
     * Every table named here is created in onCreate and emptied in onUpgrade, whichever single
     * table this instance writes to.
     */
    private static final String[] DATABASE_TABLES = new String[] {
            "HooverEvents",
            "Events",
            "DiagnosticEvents"
    };

    private static final String DATABASE_NAME = "ForeSee-EventLogging";
    /**
     * Raising this requires a matching branch in onUpgrade, which throws for any version pair
     * other than 1 to 2.
     */
    private static final int DATABASE_VERSION = 2;

    // Each table gets its own basic structure
    protected static final String COLUMN_EVENT_ID = "EventId";
    /**
     * The unique constraint makes inserting an ID that is already present fail, so a duplicate
     * event is rejected rather than stored twice.
     */
    protected static final String COLUMN_EVENT_ID_TYPE = "TEXT not null unique";

    protected static final String COLUMN_EVENT_JSON = "EventJson";
    protected static final String COLUMN_EVENT_JSON_TYPE = "TEXT";


    private final String tableName;


    public SQLPersister(Context context, Storage storage, String tableName) {
        super(context, storage, DATABASE_NAME, null, DATABASE_VERSION);
        this.tableName = tableName;
    }

    private String getTableDescription() {
        // Yields "EventId TEXT not null unique, EventJson TEXT", the column list shared by every
        // table.
        return TextBuilder.start(String.format("%s %s", COLUMN_EVENT_ID, COLUMN_EVENT_ID_TYPE) + ", ")
                .append(String.format("%s %s", COLUMN_EVENT_JSON, COLUMN_EVENT_JSON_TYPE))
                .toString();
    }

    @SuppressWarnings("WeakerAccess")
    private String getTableName() {
        return tableName;
    }

    public boolean addEvent(PersistedData persistedData) {
        ContentValues eventData = new ContentValues();
        eventData.put(COLUMN_EVENT_ID, persistedData.getID());
        eventData.put(COLUMN_EVENT_JSON, persistedData.getJSONData());

        // A negative return counts as a failed insert and makes the method return false. Otherwise
        // the value is compared against the limit read from Environment.
        long eventsInDB = this.addItem(getTableName(), eventData);
        if (eventsInDB >= Environment.getAsLong(EnvironmentKeys.EnvironmentKey.FORESEE_DB_OVERFLOW_LIMIT)) {
            // With a limit of 1000 and a return of 1000, the table is emptied and an overflow
            // event carrying quantity 1000.0 is dispatched, but only when clear reports success.
            // The method still returns true because the insert itself worked.
            if (this.clear())
                EventDispatcher.dispatch(new AnalyticsEvent(AnalyticsEvent.EventType.DatabaseOverflow)
                        .addParam("fs_quantity", (double)eventsInDB));
        }

        return (eventsInDB >= 0);
    }

    public boolean addEvents(ArrayList<PersistedData> persistedDatas){
        boolean result = false;
        try {
            // Checks free disk space before opening the database. When space is short, it returns
            // false without inserting anything.
            if (storage.isDiskCapacityAlmostFull()) {
                Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE, "Disk Almost Full, aborting inserts!");
                return false;
            }
            SQLiteDatabase db = this.getWritableDatabase();
            String where = COLUMN_EVENT_ID + "=?";
            boolean allInserted = true;
            // Inserting continues after a failure. insert returns -1 on failure, and the first
            // such result sets allInserted to false for good. So the result is true only when
            // every row went in, and it is also true for an empty list.
            for (PersistedData persistedData : persistedDatas) {
                ContentValues eventData = new ContentValues();
                eventData.put(COLUMN_EVENT_ID, persistedData.getID());
                eventData.put(COLUMN_EVENT_JSON, persistedData.getJSONData());
                if (db.insert(getTableName(), where, eventData) == -1 && allInserted){
                    allInserted = false;
                }
            }
            result = allInserted;
        } catch (Exception ex) {
            // Any exception leaves result false, even when some rows were already inserted.
            EventDispatcher.dispatch(new ExceptionEvent(ex, true));
        }
        return  result;
    }

    public boolean clear()
    {
        // Empties only this instance's table and leaves the other tables in the shared database
        // untouched.
        SQLiteDatabase db = this.getWritableDatabase();
        return clearTable(db, getTableName());
    }

    public void createTableIfNotExists() {
        try {
            // Uses the same column list as createTables, so a table created here matches one
            // created in onCreate.
            String command = getTableCreationSQL(tableName, getTableDescription());
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(command);
        } catch (Exception ex) {
            EventDispatcher.dispatch(new ExceptionEvent(ex, true));
        }
    }

    public void createTables(SQLiteDatabase db) {
        // Each table is created inside its own try block, so one failing statement does not stop
        // the rest.
        for (String tableName : DATABASE_TABLES) {
            try {
                String command = getTableCreationSQL(tableName, getTableDescription());
                db.execSQL(command);
            } catch (Exception ex) {
                EventDispatcher.dispatch(new ExceptionEvent(ex, true));
            }
        }
    }

    public ArrayList<String> getAllEventsSerialized() {
        Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE, "Retrieving all events from database");
        // Returns only the JSON column of this table's rows as strings; the event IDs are not
        // included.
        return getArray(
            this.getReadableDatabase(),
            getTableName(),
            null,
            null,
            COLUMN_EVENT_JSON
        );
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Locale.CANADA fixes the number formatting in the message regardless of the device
        // locale.
        Logging.log(
                Logging.LogLevel.DEBUG,
                LogTags.PERSISTENCE,
                String.format(
                    Locale.CANADA,
                    "Upgrading %s from v%d to v%d",
                    db.toString(),
                    oldVersion,
                    newVersion
                )
        );

        // Going from version 1 to 2 keeps the tables but deletes all their rows. Any other version
        // pair throws.
        if (oldVersion == 1 && newVersion == 2) { // upgrading to v2
            for (String tableName : DATABASE_TABLES) clearTable(db, tableName);
        } else {
            throw new IllegalArgumentException(
                    "You've added a new version of the database in SQLPersister.java " +
                    "and must implement onUpgrade"
            );
        }
    }

    public boolean removeEvent(PersistedData data) {
        boolean result = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String where = COLUMN_EVENT_ID + "=?";
            // Concatenating with an empty string turns the ID into the text that is compared
            // against EventId.
            String[] whereArgs = new String[]{ data.getID() + "" };
            // delete returns the number of rows removed, so any match counts as success.
            boolean removed = db.delete(getTableName(), where, whereArgs) != 0;
            if (removed) {
                Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE, String.format(Locale.CANADA, "Removed event for %s", data.getID()));
            } else {
                Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE, String.format(Locale.CANADA, "Failed removing event for  %s", data.getID()));
            }
            result = removed;
        } catch (Exception ex) {
            EventDispatcher.dispatch(new ExceptionEvent(ex, true));
        }

        return  result;
    }
    public boolean removeEventStrings(ArrayList<String> jsonEvents) {
        boolean result = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            boolean allRemoved = true;
            // Matches on the full JSON text, so the given string must equal the stored value
            // exactly for its row to be removed.
            String where = COLUMN_EVENT_JSON + "=?";

            for (String jsonEvent : jsonEvents) {
                String[] whereArgs = new String[]{jsonEvent + ""};
                // Once any delete removes nothing, allRemoved stays false for the rest of the
                // loop, while the remaining deletes still run.
                if (db.delete(getTableName(), where, whereArgs) == 0 && allRemoved)
                    allRemoved = false;

                if (allRemoved) {
                    Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE, "Removed event for " + jsonEvent);
                } else {
                    Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE, "Failed removing event for " + jsonEvent);
                }
            }
            result = allRemoved;
        } catch (Exception ex) {
            EventDispatcher.dispatch(new ExceptionEvent(ex, true));
        }

        return  result;
    }

    public boolean removeEvents(ArrayList<PersistedData> persistedDatas) {
        boolean result = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Logs the batch size before deleting. An empty list logs zero and returns true.
            Logging.calbenoLog(
                    Logging.LogLevel.DEBUG,
                    LogTags.PERSISTENCE,
                    String.format(Locale.CANADA, "Removing %d events", persistedDatas.size()));

            boolean allRemoved = true;
            String where = COLUMN_EVENT_ID + "=?";

            for (PersistedData persistedData : persistedDatas) {
                String[] whereArgs = new String[]{ persistedData.getID() + "" };
                // Uses the same accumulation as removeEventStrings, but matches rows by EventId
                // instead of JSON text.
                if (db.delete(getTableName(), where, whereArgs) == 0 && allRemoved)
                    allRemoved = false;

                if (allRemoved)
                    Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE,
                            String.format(Locale.CANADA, "Removed event for %s", persistedData.getID()));
                else
                    Logging.calbenoLog(Logging.LogLevel.DEBUG, LogTags.PERSISTENCE,
                            String.format(Locale.CANADA, "Failed removing event for  %s", persistedData.getID()));
            }
            result = allRemoved;

        } catch (Exception ex) {
            // An exception partway through the loop returns false, even though earlier rows may
            // already be gone.
            EventDispatcher.dispatch(new ExceptionEvent(ex, true));
        }

        return  result;
    }
}
