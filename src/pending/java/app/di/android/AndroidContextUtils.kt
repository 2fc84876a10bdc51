/*
 * Standalone helpers with no shared state: a Context lookup in a Koin scope that turns any failure
 * into Koin's missing-context error, a StringBuilder append that picks the most specific overload,
 * and a WorkSpec conversion.
 */
package app.di.android

import android.content.Context
import kotlin.jvm.functions.Function1
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import work.ViewModelComponentBuilder
import work.WorkSpec

object AndroidContextUtils {

    fun resolveContext(scope: Scope): Context {
        return try {
            scope.b(null, null, Context::class)
        } catch (e: Exception) {
            // Any exception from the lookup is replaced, and the original cause is not attached.
            throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
        }
    }


    fun StringBuilder.appendElement(element: Any?, transform: Function1<Any?, CharSequence>?) {
        // A transform wins over the element's type; a null element with no transform appends the
        // text "null".
        when {
            transform != null -> append(transform.invoke(element))
            element == null -> append(element as CharSequence?)
            element is CharSequence -> append(element)
            element is Char -> append(element)
            else -> append(element.toString())
        }
    }

    fun WorkSpec.toPair(): ViewModelComponentBuilder = ViewModelComponentBuilder(primary, secondary)

}
