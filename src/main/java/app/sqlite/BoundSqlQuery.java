/*
 * Pairs an SQL string with optional positional arguments and, when bind is called, writes each
 * argument into a StatementBinder according to its runtime type. getSql and bind make up the
 * SqlQuery contract, while the type switch lives in the static BindArgsBinder.bindAll, so any
 * argument array can be bound with it.
 */
package app.sqlite;

public final class BoundSqlQuery implements SqlQuery {

    public final String sql;
    public final Object[] bindArgs;

    /**
     * Leaves bindArgs null, so bind writes nothing to the binder.
     */
    public BoundSqlQuery(String sql) {
        this.sql = sql;
        bindArgs = null;
    }

    public BoundSqlQuery(String sql, Object[] bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final void bind(StatementBinder binder) {
        BindArgsBinder.bindAll(binder, bindArgs);
    }

    @Override
    public final String getSql() {
        return sql;
    }

    public static final class BindArgsBinder {

        public BindArgsBinder() {
        }

        // Binds each argument at its 1-based index.
        public static void bindAll(StatementBinder binder, Object[] args) {
            // A null array binds nothing, and an empty one loops zero times.
            if (args != null) {
                int length = args.length;
                int pos = 0;
                while (pos < length) {
                    Object arg = args[pos];
                    // pos is incremented before the bind calls, so element 0 goes to index 1; for
                    // args {null, "x", true} this binds null at 1, the string at 2 and long 1 at
                    // 3.
                    pos++;
                    if (arg == null) {
                        binder.bindNull(pos);
                    } else if (arg instanceof byte[]) {
                        binder.bindBlob(pos, (byte[]) arg);
                    } else if (arg instanceof Float) {
                        // Float is widened to double, and Integer, Short and Byte below are
                        // widened to long, so the binder only ever sees double and long for
                        // numbers.
                        binder.bindDouble(pos, ((Number) arg).floatValue());
                    } else if (arg instanceof Double) {
                        binder.bindDouble(pos, ((Number) arg).doubleValue());
                    } else if (arg instanceof Long) {
                        binder.bindLong(pos, ((Number) arg).longValue());
                    } else if (arg instanceof Integer) {
                        binder.bindLong(
                                pos,
                                ((Number) arg).intValue());
                    } else if (arg instanceof Short) {
                        binder.bindLong(
                                pos,
                                ((Number) arg).shortValue());
                    } else if (arg instanceof Byte) {
                        binder.bindLong(
                                pos,
                                ((Number) arg).byteValue());
                    } else if (arg instanceof String) {
                        binder.bindString(pos, (String) arg);
                    } else if (arg instanceof Boolean) {
                        binder.bindLong(pos,
                                ((Boolean) arg) ? 1 : 0);
                    } else {
                        // Arguments before the unsupported one are already bound when this throws;
                        // later ones are not.
                        throw new IllegalArgumentException("Cannot bind " +
                                arg +
                                " at index " +
                                pos +
                                " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                    }
                }
            }
        }
    }
}
