/*
 * Turns a method invocation into a network call. The abstract base stores a request factory, a
 * call factory and a response converter. invoke bundles these with the target instance and the
 * arguments into an InvocationCall and passes it to the subclass's c method. c_2 and b_2 take a
 * Continuation from the end of the argument list, and a_3 returns whatever its CallAdapter builds.
 */
package retrofit2

import app.di4.StateHolder
import kotlin.coroutines.Continuation
import http.CallAdapter
import http.InvocationCall
import http.RequestFactory
import http.ResponseConverter
import http.RetrofitCall
import http.ServiceMethod
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.Call
import okhttp3.ResponseBody
import util.CoroutineUtils

abstract class a_2<ResponseT, ReturnT>(
    requestFactory: RequestFactory,
    callFactory: Call.Factory,
    responseConverter: ResponseConverter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {
    @JvmField
    val a: RequestFactory
    @JvmField
    val b: Call.Factory
    @JvmField
    val c: ResponseConverter<ResponseBody, ResponseT>

    @Suppress("UNCHECKED_CAST")
    final override fun invoke(instance: Any?, args: Array<Any?>): ReturnT {
        // The outer c is the abstract method and the inner c is the converter field. The cast
        // changes nothing for c_2 and b_2, whose ReturnT is Any?.
        return c(InvocationCall(a, instance, args, b, c), args) as ReturnT
    }

    abstract fun c(call: InvocationCall<ResponseT>, args: Array<Any?>): Any?

    class c_2<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: ResponseConverter<ResponseBody, ResponseT>,
        callAdapter: CallAdapter<ResponseT, RetrofitCall<ResponseT>>
    ) : a_2<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        @JvmField
        val d: CallAdapter<ResponseT, RetrofitCall<ResponseT>>

        @Suppress("UNCHECKED_CAST")
        override fun c(call: InvocationCall<ResponseT>, args: Array<Any?>): Any? {
            // adapt and the continuation lookup run before the try, so an empty args array throws
            // straight to the caller instead of reaching the continuation.
            val adapted = d.adapt(call)
            // The continuation is passed as the last argument of a suspend method
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                val cancellable = kotlinx.coroutines.e_2<Any?>(1, CoroutineUtils.intercepted(continuation))
                cancellable.r()
                // Cancel the call when the coroutine is cancelled
                cancellable.b { adapted.cancel() }
                adapted.enqueue(StateHolder(cancellable))
                cancellable.q()
            } catch (e: Exception) {
                KotlinExtensions.c(e, continuation)
                // Returning COROUTINE_SUSPENDED makes the suspend caller wait on its continuation
                // instead of taking a return value, so the exception is handed over together with
                // that continuation.
                COROUTINE_SUSPENDED
            }
        }

        init {
            this.d = callAdapter
        }
    }

    class b_2<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: ResponseConverter<ResponseBody, ResponseT>,
        callAdapter: CallAdapter<ResponseT, RetrofitCall<ResponseT>>,
        isNullable: Boolean
    ) : a_2<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {
        @JvmField
        val d: CallAdapter<ResponseT, RetrofitCall<ResponseT>>
        @JvmField
        val e: Boolean

        @Suppress("UNCHECKED_CAST")
        override fun c(call: InvocationCall<ResponseT>, args: Array<Any?>): Any? {
            val adapted = d.adapt(call)
            // The continuation is passed as the last argument of a suspend method
            val continuation = args[args.size - 1] as Continuation<Any?>
            // Unlike c_2, this catches any Throwable except VirtualMachineError, ThreadDeath and
            // LinkageError, which are rethrown unchanged.
            return try {
                // e holds the isNullable flag from construction. When it is true, the call is cast
                // to RetrofitCall<Unit?> for KotlinExtensions.b; otherwise it goes to
                // KotlinExtensions.a.
                if (e) {
                    KotlinExtensions.b(adapted as RetrofitCall<Unit?>, continuation)
                } else {
                    KotlinExtensions.a(adapted, continuation)
                }
            } catch (c: VirtualMachineError) {
                throw c
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (e: Throwable) {
                KotlinExtensions.c(e, continuation)
                COROUTINE_SUSPENDED
            }
        }

        init {
            this.d = callAdapter
            this.e = isNullable
        }
    }

    class a_3<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: Call.Factory,
        responseConverter: ResponseConverter<ResponseBody, ResponseT>,
        callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : a_2<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
        @JvmField
        val d: CallAdapter<ResponseT, ReturnT>

        override fun c(call: InvocationCall<ResponseT>, args: Array<Any?>): Any? {
            // No continuation is read and nothing is caught here, so any exception from adapt
            // reaches invoke's caller.
            return d.adapt(call)
        }

        init {
            this.d = callAdapter
        }
    }

    /**
     * The base init runs before any subclass init, so a, b and c are already set when a subclass
     * assigns d.
     */
    init {
        this.a = requestFactory
        this.b = callFactory
        this.c = responseConverter
    }
}
