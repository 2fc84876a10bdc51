/*
 * Base for SQLite helpers that read and write one database file, whose path is built from the
 * app's data directory and the database name. The open methods open that file directly with
 * SQLiteDatabase.openDatabase, which bypasses the helper's onCreate and onUpgrade callbacks, and
 * return null on failure. Reads go through getArray, which turns each row into a String or, for
 * several columns, into a list of typed values. Writes go through addItem, which first asks the
 * Storage object whether disk space allows the insert. getArray, clearTable and addItem close the
 * database they use before returning and log exceptions through EventLogger instead of throwing
 * them.
 */
package com.calbeno.xm.sdk.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calbeno.xm.sdk.common.ingestionEventLogging.EventLogger;
import com.calbeno.xm.sdk.common.ingestionEventLogging.model.ErrorEvent;

import java.util.ArrayList;
import java.util.Collections;

public abstract class StorageDatabaseHelper extends SQLiteOpenHelper {

  public static final String CREATE_TABLE_FORMAT = "CREATE TABLE IF NOT EXISTS %s (%s);";
  public static final String FOREIGN_KEY_FORMAT = "FOREIGN KEY (%s) REFERENCES %s (%s) ON DELETE CASCADE";
  public static final String COLUMN_DEFINITION_FORMAT = "%s %s";

  /**
   * Consulted by addItem so that inserts are refused when disk capacity is almost full.
   */
  protected Storage storage;
  /**
   * Absolute path of the database file; both constructors set it and the open methods use it.
   */
  protected String databasePath = null;

  /**
   * Both constructors derive databasePath from the context and database name.
   */
  public StorageDatabaseHelper(Context context, Storage storage, String name, SQLiteDatabase.CursorFactory factory,
      int version) {
    super(context, name, factory, version);
    this.storage = storage;
    this.databasePath = getDatabasePath(context, name);
  }

  public StorageDatabaseHelper(Context context, Storage storage, String name, SQLiteDatabase.CursorFactory factory,
      int version, DatabaseErrorHandler errorHandler) {
    super(context, name, factory, version, errorHandler);
    this.storage = storage;
    this.databasePath = getDatabasePath(context, name);
  }

  /**
   * Picks the Cursor getter by the column's stored type, so one row can yield byte[], Float,
   * Integer, String or null values; integers are read with getInt and reals with getFloat.
   */
  private Object readColumnValue(Cursor cursor, int columnIndex) {
    Object value;

    int columnType = cursor.getType(columnIndex);
    switch(columnType) {
      case Cursor.FIELD_TYPE_BLOB:
        value = cursor.getBlob(columnIndex);
        break;
      case Cursor.FIELD_TYPE_FLOAT:
        value = cursor.getFloat(columnIndex);
        break;
      case Cursor.FIELD_TYPE_INTEGER:
        value = cursor.getInt(columnIndex);
        break;
      case Cursor.FIELD_TYPE_STRING:
        value = cursor.getString(columnIndex);
        break;
      case Cursor.FIELD_TYPE_NULL:
      default:
        value = null;
        break;
    }
    return value;
  }

  /**
   * Single-column form, in which each row becomes that column's value as a String.
   */
  public ArrayList<String> getArray(SQLiteDatabase db, String tableName, String key, String keyValue, String columnName) {
    String[] columnArray = new String[1];
    columnArray[0] = columnName;
    return getArray(db, tableName, key, keyValue, columnArray);
  }

  /**
   * Closes the database passed in before returning, so callers need a fresh handle for each call.
   * Rows come back ordered by the key column. An exception is logged and the rows gathered so far
   * are returned, so an empty list can mean either no rows or a failure.
   */
  public<T> ArrayList<T> getArray(SQLiteDatabase db, String tableName, String key, String keyValue,
      String[] columns) {
    ArrayList<T> results = new ArrayList<>();

    ArrayList<String> columnList = new ArrayList<>();
    Collections.addAll(columnList, columns);

    try {
      String[] safeCols = columnList.toArray(new String[columnList.size()]);

      // Example: key "id" with keyValue "7" gives the selection "id=?" bound to "7". A null
      // keyValue uses the key text itself as the selection, and a null key gives no filter and no
      // ordering.
      String safeKey = key == null ? null : key + (keyValue != null ? "=?" : "");
      String[] safeKeyParams = keyValue != null ? new String[] {keyValue} : null;

      Cursor cursor = db.query(tableName, safeCols, safeKey, safeKeyParams, null, null, key);
      // If reading rows fails, the cursor is closed before the exception is rethrown, and any
      // failure while closing is attached to it as suppressed.
      try {
        if (cursor.getCount() > 0) {
          cursor.moveToFirst();
          do {
            // Several columns give one list per row in column order; a single column gives its
            // String value.
            if(columns.length > 1) {
              addCompoundResult(columns.length, results, cursor);
            } else {
              addResult(results, cursor);
            }
          } while (cursor.moveToNext());
        }
      } catch (Throwable throwable) {
        try {
          cursor.close();
        } catch (Throwable addSuppressed) {
          throwable.addSuppressed(addSuppressed);
        }

        throw throwable;
      }
      cursor.close();
    } catch (Exception ex) {
      EventLogger.logEvent(new ErrorEvent(ex, true));
    } finally {
      if (db != null) {
        db.close();
      }
    }

    return results;
  }

  public<T> void addCompoundResult(int columnsPerResult, ArrayList<T> results, Cursor cursor) {
    ArrayList<Object> currentResult = new ArrayList<>();
    for(int columnIndex = 0; columnIndex < columnsPerResult; columnIndex++) {
      Object currentValue = readColumnValue(cursor, columnIndex);
      currentResult.add(currentValue);
    }
    // Because of this unchecked cast, callers must declare T as a list type when they ask for
    // several columns.
    results.add((T)currentResult);
  }

  public<T> void addResult(ArrayList<T> results, Cursor cursor) {
    String columnValue = cursor.getString(0);
    results.add((T) columnValue);
  }

  /**
   * Example: the database name "events.db" gives the data directory followed by
   * "/databases/events.db".
   */
  private String getDatabasePath(Context context, String databaseName) {
    ApplicationInfo execFields = context.getApplicationInfo();
    return execFields.dataDir + "/databases/" + databaseName;
  }

  /**
   * Returns the new row ID, or -1 when disk capacity is almost full, when the insert fails, or
   * when opening or inserting throws. The database is opened here and closed in finally.
   */
  public long addItem(String tableName, final ContentValues contentValues) {
    SQLiteDatabase db = null;
    long result = -1;
    try {
      if(storage.isDiskCapacityAlmostFull()) {
        return -1;
      }

      db = openWritableDatabase();
      result = db.insert(tableName, null, contentValues);
    } catch (Exception e) {
      EventLogger.logEvent(new ErrorEvent(e, true));
    } finally {
      if (db != null) {
        db.close();
      }
    }

    return result;
  }

  /**
   * The where clause "1" matches every row, so all rows are deleted. The passed database is closed
   * afterwards, and false is returned only if the delete throws.
   */
  public boolean clearTable(SQLiteDatabase db, String tableName) {
    boolean result = true;
    try {
      db.delete(tableName, "1", null);
    } catch (Exception ex) {
      result = false;
      EventLogger.logEvent(new ErrorEvent(ex, true));
    } finally {
      db.close();
    }

    return result;
  }

  /**
   * Builds the same text as FOREIGN_KEY_FORMAT; deleting a referenced row also deletes the rows
   * that point to it.
   */
  public String getForeignKeySQL(String columnName, String referenceTable, String referenceColumn) {
    String result = "FOREIGN KEY (" + columnName + ") REFERENCES " + referenceTable + " (" +
      referenceColumn + ") ON DELETE CASCADE";
    return result;
  }

  /**
   * Builds the same text as CREATE_TABLE_FORMAT; IF NOT EXISTS lets the statement run again on an
   * existing table without error.
   */
  public String getTableCreationSQL(String tableName, String columns) {
    return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + columns + ");";
  }

  /**
   * Returns null after logging if the file cannot be opened, so callers must check for null.
   * NO_LOCALIZED_COLLATORS skips setting up the localized collator.
   */
  public SQLiteDatabase openReadableDatabase() {
    SQLiteDatabase db = null;
    try {
      db = SQLiteDatabase.openDatabase(
        databasePath, null,
        SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    } catch (Exception ex) {
      EventLogger.logEvent(new ErrorEvent(ex, true));
    }

    return db;
  }

  /**
   * Works like openReadableDatabase but opens read-write. When addItem gets a null here, the
   * insert throws and the exception is caught and logged.
   */
  public SQLiteDatabase openWritableDatabase() {
    SQLiteDatabase db = null;
    try {
      db = SQLiteDatabase.openDatabase(
        databasePath, null,
        SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    } catch (Exception ex) {
      EventLogger.logEvent(new ErrorEvent(ex, true));
    }

    return db;
  }
}
