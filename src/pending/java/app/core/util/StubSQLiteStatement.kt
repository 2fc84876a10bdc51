/*
 * Implements M0.c_2 with every method throwing NullPointerException, so any call on an instance
 * fails at once. DatabaseUtils.indexOfColumn checks for this type and throws before reading any
 * column.
 */
package app.core.util

class StubSQLiteStatement : M0.c_2 {
    override fun W(): Boolean {
        throw NullPointerException()
    }

    override fun a(index: Int, value: Long) {
        throw NullPointerException()
    }

    /**
     * Even close throws, so use { } on an instance also fails when it closes.
     */
    override fun close() {
        throw NullPointerException()
    }

    override fun d0(index: Int): String {
        throw NullPointerException()
    }

    override fun getColumnCount(): Int {
        throw NullPointerException()
    }

    override fun getColumnName(index: Int): String {
        throw NullPointerException()
    }

    override fun getLong(index: Int): Long {
        throw NullPointerException()
    }

    override fun isNull(index: Int): Boolean {
        throw NullPointerException()
    }

    override fun m0(): Boolean {
        throw NullPointerException()
    }

    override fun r(index: Int, value: String) {
        throw NullPointerException()
    }

    override fun reset() {
        throw NullPointerException()
    }
}
