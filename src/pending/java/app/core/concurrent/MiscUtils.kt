/*
 * Small argument and thread checks, an accumulator that grows a single value into a list, unsigned
 * Long formatting and conversion, and a hand-written yield for coroutines. The yield reaches
 * internal kotlinx.coroutines members, which the file-level suppression makes accessible, and
 * drives a DispatchedContinuation directly, setting its state and resume mode before each
 * dispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core.concurrent

import android.os.Looper
import app.core.util.checkRadix
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.YieldContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.internal.DispatchedContinuation

object MiscUtils {

	const val defaultValue: Int = 0
	const val defaultCount: Int = 0

	@JvmStatic
	fun newCancellationException(message: String?, cause: Throwable?): CancellationException {
		// java.util.concurrent.CancellationException has no constructor taking a cause, so the
		// cause is attached afterwards with initCause.
		val cancellationException = CancellationException(message)
		cancellationException.initCause(cause)
		return cancellationException
	}

	@JvmStatic
	fun checkArgument2(expression: Boolean, errorMessage: String) {
		require(expression) { errorMessage }
	}

	@JvmStatic
	fun checkNonNegative(backoffAttempts: Int) {
		// Zero passes; negatives throw without a message.
		if (backoffAttempts < 0) {
			throw IllegalArgumentException()
		}
	}

	@JvmStatic
	fun checkNotNull2(nullableArgument: Any?, argName: String) {
		// The exception message is the argument name alone.
		if (nullableArgument == null) {
			throw NullPointerException(argName)
		}
	}

	@JvmStatic
	fun checkMainThread() {
		// A thread with no Looper gets null from myLooper, so it fails the check too; error throws
		// IllegalStateException.
		Looper.myLooper() == Looper.getMainLooper() || error("Must be called from the main thread.")
	}

	@JvmStatic
	fun appendToList(existingList: Any?, newElement: Any?): Any? {
		// null gives newElement itself; an ArrayList is appended in place and returned; any other
		// value becomes a new list of the two. E.g. (null, a) gives a, then (a, b) gives [a, b],
		// then ([a, b], c) mutates that list to [a, b, c].
		return existingList?.run {
			if (this is ArrayList<*>) {
				(this as ArrayList<Any?>).add(newElement)
				this
			} else {
                ArrayList<Any?>(4).apply {
                    add(this@run)
                    add(newElement)
                }
			}
		} ?: newElement
	}

	@JvmStatic
	fun toUnsignedRadixString(radix: Int, value: Long): String {
		// Example with -1 and radix 10: the quotient is 922337203685477580 shl 1, the wrapped
		// product leaves remainder 15, which becomes 5 with the quotient raised to
		// 1844674407370955161, giving 18446744073709551615.
		return if (value < 0) {
			// Negative values are read as unsigned: divide half the value, then correct the remainder
			val quotient = (value ushr 1) / radix shl 1
			val remainder = value - quotient * radix
			val adjustedQuotient: Long
			val adjustedRemainder: Long
			if (remainder >= radix) {
                adjustedRemainder = remainder - radix
                adjustedQuotient = quotient + 1
            } else {
                adjustedQuotient = quotient
                adjustedRemainder = remainder
            }
			checkRadix(radix)
			val quotientText = java.lang.Long.toString(adjustedQuotient, radix)
			checkRadix(radix)
			val remainderText = java.lang.Long.toString(adjustedRemainder, radix)
			quotientText.plus(remainderText)
		} else {
			checkRadix(radix)
			java.lang.Long.toString(value, radix)
		}
	}

	/**
	 * Converts [l], read as an unsigned value, to a [Double].
	 */
	@JvmStatic
	fun bitsToDouble(l: Long): Double {
		// The top 53 bits fit a double exactly, so they are scaled by 2048 and the low 11 bits
		// added; -1 gives about 1.8446744073709552E19.
		return (l ushr 11).toDouble() * 2048 + (l and 0x7FFL)
	}

	/**
	 * Lets other coroutines of the same dispatcher run before the caller continues.
	 */
	@JvmStatic
	@OptIn(InternalCoroutinesApi::class)
	fun yieldCoroutine(continuation: ContinuationImpl): Any {
		val context = continuation.context
		// Throws CancellationException when the coroutine's job is cancelled, so a cancelled
		// caller never yields.
		context.ensureActive()
		val dispatched = continuation.intercepted() as? DispatchedContinuation<*>
		// Without a DispatchedContinuation there is no dispatcher to hand off to, so the call
		// returns Unit at once.
		val result: Any = if (dispatched == null) {
			Unit
		} else {
			val dispatcher = dispatched.dispatcher
			if (dispatcher.isDispatchNeeded(context)) {
				// The state set here is the value the continuation resumes with when the
				// dispatcher runs it.
				dispatched._state = Unit
				dispatched.resumeMode = 1
				dispatcher.dispatchYield(context, dispatched)
				CoroutineSingletons.COROUTINE_SUSPENDED
			} else {
				// The YieldContext lets the dispatcher report, through dispatcherWasUnconfined,
				// that it did not actually queue the continuation.
				val yieldContext = YieldContext()
				val yieldingContext = context.plus(yieldContext)
				dispatched._state = Unit
				dispatched.resumeMode = 1
				dispatcher.dispatchYield(yieldingContext, dispatched)
				if (yieldContext.dispatcherWasUnconfined) {
					// Unconfined dispatcher: the queued unconfined events are run on this thread
					val eventLoop = ThreadLocalEventLoop.eventLoop
					if (!eventLoop.isUnconfinedQueueEmpty) {
						if (eventLoop.isUnconfinedLoopActive) {
							dispatched._state = Unit
							dispatched.resumeMode = 1
							eventLoop.dispatchUnconfined(dispatched)
							CoroutineSingletons.COROUTINE_SUSPENDED
						} else {
							// With no unconfined loop active, this thread runs the continuation
							// and drains the queue itself; the use count is held meanwhile and
							// released in finally even when a task fails.
							eventLoop.incrementUseCount(true)
							try {
								dispatched.run()
								while (eventLoop.processUnconfinedEvent()) {}
							} catch (throwable: Throwable) {
								dispatched.handleFatalException(throwable, null)
							} finally {
								eventLoop.decrementUseCount(true)
							}
							Unit
						}
					} else {
						Unit
					}
				} else {
					CoroutineSingletons.COROUTINE_SUSPENDED
				}
			}
		}
		// COROUTINE_SUSPENDED tells the caller the continuation was handed off; anything else
		// becomes Unit, so the caller continues immediately.
		return if (result == CoroutineSingletons.COROUTINE_SUSPENDED) result else Unit
	}
}
