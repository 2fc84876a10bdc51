/*
 * Single-method source of an SqlDatabase for callers that need a connection.
 */
package app.lottery.actions;

import app.db.sqlite.SqlDatabase;

public interface DatabaseProvider {
    SqlDatabase openDatabase();
}
