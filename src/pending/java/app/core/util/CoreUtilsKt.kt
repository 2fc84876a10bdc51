/*
 * Holds shared top-level helpers: exception reporting for coroutines, a comparison of media-browse
 * paging bundles, Char and radix checks, statement helpers for M0.a_2 connections, and helpers
 * that throw a typed exception. Most functions stand alone. handleCoroutineException calls
 * addSuppressedException both to build its wrapper exception and to attach the diagnostic context,
 * and throwSqlError builds its message before it throws.
 */
@file:JvmName("CoreUtilsKt")

package app.core.util

import android.database.SQLException
import android.os.Bundle
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException

fun createDefaultInstance(): W4.g0_2 = W4.g0_2(null)

/**
 * Does nothing when both arguments are the same instance.
 */
fun addSuppressedException(e: Throwable, exception: Throwable) {
    if (e !== exception) {
        G4.b_2.a.a(e, exception)
    }
}

fun areSamePage(old: Bundle?, new: Bundle?) = when {
    // This branch covers the case where both are null, so new is non-null in the next branch.
    old === new ->
        true

    // A missing bundle counts as equal to one that has neither the PAGE key nor the PAGE_SIZE key,
    // because both keys default to -1. If new holds PAGE=2, the result is false.
    old == null ->
        new!!.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                new.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1

    new == null ->
        old.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                old.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1

    else -> old.getInt("android.media.browse.extra.PAGE", -1) ==
            new.getInt("android.media.browse.extra.PAGE", -1) &&
            old.getInt("android.media.browse.extra.PAGE_SIZE", -1) ==
            new.getInt("android.media.browse.extra.PAGE_SIZE", -1)
}

fun addSecondaryType(
    pair: Pair<P5.a_2, N5.c_2<*>>,
    clazz: KClass<*>
) {
    val factory = pair.second
    val definition = factory.a
    // The definition's e collection gains clazz before the mapping is built and passed to
    // pair.first.c.
    definition.e = definition.e + clazz
    val mapping = B2.p_2.e(clazz, null, factory.a.a)
    pair.first.c(mapping, factory, true)
}

fun checkRadix(radix: Int) {
    // Char.MIN_RADIX..Char.MAX_RADIX is 2..36, so a radix of 1 or 37 throws.
    if (radix !in Char.MIN_RADIX..Char.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(Char.MIN_RADIX, Char.MAX_RADIX)}")
    }
}

fun Char.decimalDigitValue(): Int {
    // Character.digit returns -1 for a non-digit, and it also accepts Unicode decimal digits
    // outside ASCII. '7' gives 7.
    val digit = Character.digit(code, 10)
    if (digit < 0)
        throw IllegalArgumentException("Char $this is not a decimal digit")
    return digit
}

fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    val thisUpper = this.uppercaseChar()
    val otherUpper = other.uppercaseChar()
    // The second comparison catches letters whose uppercase forms differ but which share a
    // lowercase form.
    return thisUpper == otherUpper ||
            thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}

fun M0.a_2.execSql(sql: String) {
    // The use block closes the statement even when m0 throws.
    p0(sql).use { it.m0() }
}

fun getChangesCount(connection: M0.a_2): Int {
    val result = connection.p0("SELECT changes()").use { stmt ->
        stmt.m0()
        // In SQLite, changes() counts the rows changed by the latest INSERT, UPDATE or DELETE on
        // this connection. The Long is narrowed to Int.
        stmt.getLong(0)
    }
    return result.toInt()
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Pass the exception to every registered handler
    for (handler in Y4.g_2.a) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // A failing handler is reported to the thread's uncaught exception handler
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(
                currentThread,
                if (exception === t) exception
                else RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    t
                ).apply { addSuppressedException(this, exception) }
            )
        }
    }
    try {
        // The diagnostic exception carries the coroutine context, and a failure while attaching it
        // must not stop the final report below.
        addSuppressedException(exception, DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
        // Ignored
    }
    val currentThread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}

fun Char.isSpaceOrWhitespace(): Boolean =
    Character.isWhitespace(this) || Character.isSpaceChar(this)

fun <T> iterator(array: Array<T>): Iterator<T> = array.iterator()

fun Map<String, r0.u?>.filterKeysByPredicate(predicate: (String) -> Boolean): ArrayList<String> {
    // Keeps only entries whose value has both b and c false. A null value or a null b throws
    // NullPointerException.
    val filtered = filterValues { !it?.b!! && !it!!.c }
    return filtered.keys.filterTo(ArrayList(), predicate)
}

fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)

    printStackTrace(pw)
    // The flush makes sure everything printed has reached the StringWriter before it is read.
    pw.flush()


    return sw.toString()
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIndexOutOfBounds(message: String) {
    throw IndexOutOfBoundsException(message)
}

fun throwNoSuchElement(message: String) {
    throw NoSuchElementException(message)
}

fun throwSqlError(code: Int, message: String?) {
    // For code 19 and a null message, the text is "Error code: 19".
    val m = buildString {
        append("Error code: $code")
        if (message != null) {
            append(", message: $message")
        }
    }
    throw SQLException(m)
}

fun <T> List<T>.toArrayList(): ArrayList<T> {
    // An ArrayList comes back as the same instance, so the caller's list and the result share
    // later changes.
    if (this is ArrayList<T>) return this
    return ArrayList(this)
}
