package com.syvora.sdk.infrastructure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.IdRes
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.URLEncoder

/**
 * Looks the view up on first use; null when the layout has no view with this id.
 */
internal fun <T : View> Activity.bindViewSafe(@IdRes id: Int): Lazy<T?> = lazy { findViewById<T>(id) }

/**
 * True when some activity on the device can handle the intent.
 */
internal fun Context.canHandleIntent(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null

internal fun String.encodeUtf8(): String = URLEncoder.encode(this, "UTF-8")

/**
 * Turns a when statement into an expression, so the compiler checks that every case is covered.
 */
internal fun <T> T.exhaustive(): T = this

/**
 * Sends without suspending or throwing; false when the channel is closed or full.
 */
internal fun <E> SendChannel<E>.offerSafe(element: E): Boolean = trySend(element).isSuccess

/**
 * Emits each value paired with the one before it (null for the first).
 */
internal fun <T> Flow<T>.pairWithPrevious(): Flow<Pair<T?, T>> = flow {
    var previous: T? = null
    collect { value ->
        emit(previous to value)
        previous = value
    }
}

internal fun Resources.spToPx(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), displayMetrics)
