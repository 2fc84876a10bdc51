/*
 * Helpers for starting coroutines, awaiting tasks, building user agent text, entry point lookup,
 * segment checks and keyed lookup in paired hash and element arrays. The array helpers share an
 * ArrayHolder: allocateArrays sizes both arrays alike, and findIndexOfElement searches them
 * together.
 */
package app.ui.compose

import android.content.Context
import android.os.Build
import collections.ArrayHolder
import com.google.android.gms.tasks.Task
import contexts.ApplicationLookup
import dispatch.NO_SEGMENT
import dispatch.SegmentNode
import dispatch.resumeCancellable
import entrypoints.EntryPointResolver
import executors.ImmediateExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ConcurrentModificationException
import java.util.concurrent.CancellationException
import search.binarySearch
import tasks.TaskContinuationListener

fun allocateArrays(indices: ArrayHolder, size: Int) {
    indices.indices = IntArray(size)
    indices.elements = arrayOfNulls(size)

}

/**
 * A task that has already finished is handled without suspending: a failure is rethrown, a cancel
 * becomes CancellationException, otherwise the result is returned. An unfinished task suspends
 * until a completion listener on ImmediateExecutor resumes it.
 */
suspend fun <T> awaitTask(task: Task<T>): T =
    if (task.isComplete) when (task.exception) {
        null -> if (task.isCanceled) throw CancellationException("Task $task was cancelled normally.")
        else task.result

        else -> throw task.exception!!
    }
    else suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(ImmediateExecutor, TaskContinuationListener(cont))
    }

/**
 * Output is the base text, then key/value pairs joined by spaces, then the SDK level; {a=1,
 * b=null} on SDK 34 gives "<base> a/1 b android/34".
 */
fun buildUserAgent(from: Map<String, String?>?, currentSDKVersion: io.ably.lib.util.a_2): String {
    val ua = StringBuilder().apply {
        append(io.ably.lib.transport.b_2.b)
        if (!from.isNullOrEmpty()) {
            append(" ")
            val entries = StringBuilder()
            for (key in from.keys) {
                val value = from[key]
                entries.append(key)
                if (value != null) {
                    entries.append("/")
                    entries.append(value)
                }
                entries.append(" ")
            }
            // trim drops the space left after the last pair.
            append(entries.toString().trim())
        }
        val sdkInfo = "android/${Build.VERSION.SDK_INT}"
        append(" $sdkInfo")
    }
    return ua.toString()
}

/**
 * The lookup uses the application context, not the one passed in.
 */
fun <T> getEntryPoint(context: Context, entryPointClass: Class<T>): T =
    EntryPointResolver.resolve(ApplicationLookup.fromContext(context.applicationContext), entryPointClass)

/**
 * NO_SEGMENT marks an absent segment; any other value is cast to SegmentNode.
 */
fun requireSegment(segment: Any?): SegmentNode =
    if (segment === NO_SEGMENT) throw IllegalStateException("Does not contain segment")
    else segment as SegmentNode

fun isEmptySegment(segment: Any?): Boolean =
    segment === NO_SEGMENT

fun findIndexOfElement(
    indices: ArrayHolder,
    key: Any?,
    startIdx: Int,
): Int {
    val size = indices.size
    if (size == 0) return -1
    var initIdx = try {
        binarySearch(indices.size, startIdx, indices.indices)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
    // A negative search result is returned as is, and a direct key match returns at once.
    if (initIdx < 0 || key == indices.elements[initIdx]) return initIdx
    // Entries with the same hash may lie on either side of the one found.
    var end = initIdx + 1
    while (end < size && indices.indices[end] == startIdx) {
        if (key == indices.elements[end]) return end
        end++
    }
    initIdx--
    while (initIdx >= 0 && indices.indices[initIdx] == startIdx) {
        if (key == indices.elements[initIdx]) return initIdx
        initIdx--
    }
    // No match returns the inverse of the first index past the run; with hashes [3,5,5,7] and a
    // hit at 1, a missing key gives inv(3) = -4.
    return end.inv()
}

fun startCoroutineSafely(
    block: suspend Any?.() -> Unit,
    receiver: Any?,
    completion: kotlinx.coroutines.a_2<Unit>,
) {
    try {
        resumeCancellable(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

fun runSuspendSafely(
    block: Continuation<Unit>,
    completion: kotlinx.coroutines.a_2<*>,
) {
    try {
        resumeCancellable(block.intercepted(), Unit)
    } catch (e: Throwable) {
        // Failures are handled as above: completion gets the failure first, then it is rethrown.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
