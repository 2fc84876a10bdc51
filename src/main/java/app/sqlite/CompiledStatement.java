/*
 * A StatementBinder that can execute, run an update or delete returning an int, or query one long.
 */
package app.sqlite;

public interface CompiledStatement extends StatementBinder {
    void execute();

    int executeUpdateDelete();

    long simpleQueryForLong();
}
