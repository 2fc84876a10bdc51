/*
 * A query that supplies its SQL text and binds its own arguments.
 */
package app.sqlite;

public abstract interface SqlQuery {
    abstract void bind(StatementBinder statementBinder);

    abstract String getSql();
}
